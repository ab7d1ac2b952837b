// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Property (host, not part of the mod).
package net.minecraftforge.common.config;

/** One config entry: a type letter (B, I, D, S), one value or a list of values, and its comment. */
public class Property {
    final String name;
    final char type;
    final boolean isList;
    String[] values;
    String comment;

    Property(String name, char type, boolean isList, String[] values) {
        this.name = name;
        this.type = type;
        this.isList = isList;
        this.values = values;
    }

    boolean isValid() {
        try {
            for (String value : values) {
                if (type == 'I') {
                    Integer.parseInt(value);
                } else if (type == 'D') {
                    Double.parseDouble(value);
                } else if (type == 'B' && !value.equals("true") && !value.equals("false")) {
                    return false;
                }
            }
            return isList || values.length == 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String getName() {
        return name;
    }

    public String getString() {
        return values[0];
    }

    public int getInt() {
        return Integer.parseInt(values[0]);
    }

    public double getDouble() {
        return Double.parseDouble(values[0]);
    }

    public boolean getBoolean() {
        return Boolean.parseBoolean(values[0]);
    }

    public String[] getStringList() {
        return values.clone();
    }
}
