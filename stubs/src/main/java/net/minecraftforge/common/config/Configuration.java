// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Configuration (host, not part of the mod).
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A .cfg file of categories holding typed entries:
 * <pre>
 * general {
 *     # comment
 *     I:count=3
 *     S:names &lt;
 *         a
 *      &gt;
 * }
 * </pre>
 * Entries missing from the file or unreadable take their defaults and mark the file changed.
 */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        load();
    }

    /**
     * A missing file stays absent until save in this stub, unlike Forge, which creates an empty
     * file when loading.
     */
    public void load() {
        categories.clear();
        if (!file.exists()) {
            return;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Deque<String> path = new ArrayDeque<>();
        Property list = null;
        List<String> values = new ArrayList<>();
        for (String raw : lines) {
            String line = raw.trim();
            if (list != null) {
                if (line.equals(">")) {
                    list.values = values.toArray(new String[0]);
                    list = null;
                } else {
                    values.add(line);
                }
            } else if (line.endsWith("{")) {
                path.addLast(unquote(line.substring(0, line.length() - 1)));
            } else if (line.equals("}")) {
                path.removeLast();
            } else if (line.length() > 2 && line.charAt(1) == ':' && !line.startsWith("#")) {
                Map<String, Property> category = category(String.join(".", path));
                String rest = line.substring(2);
                if (rest.endsWith("<")) {
                    list = new Property(unquote(rest.substring(0, rest.length() - 1)), line.charAt(0), true, null);
                    values.clear();
                    category.put(list.name, list);
                } else {
                    int eq = rest.indexOf('=');
                    String name = unquote(rest.substring(0, eq));
                    category.put(name, new Property(name, line.charAt(0), false, new String[] {rest.substring(eq + 1)}));
                }
            }
        }
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            out.append('\n').append(quote(category.getKey())).append(" {\n");
            for (Property prop : category.getValue().values()) {
                if (prop.comment != null) {
                    for (String line : prop.comment.split("\n")) {
                        out.append("    # ").append(line).append('\n');
                    }
                }
                out.append("    ").append(prop.type).append(':').append(quote(prop.name));
                if (prop.isList) {
                    out.append(" <\n");
                    for (String value : prop.values) {
                        out.append("        ").append(value).append('\n');
                    }
                    out.append("     >\n\n");
                } else {
                    out.append('=').append(prop.values[0]).append("\n\n");
                }
            }
            out.append("}\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    public boolean hasChanged() {
        return changed;
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, 'S', false, comment, defaultValue);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, 'I', false, comment, Integer.toString(defaultValue));
    }

    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category, key, 'D', false, comment, Double.toString(defaultValue));
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, 'B', false, comment, Boolean.toString(defaultValue));
    }

    public Property get(String category, String key, String[] defaultValues, String comment) {
        return get(category, key, 'S', true, comment, defaultValues);
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(category, name, defaultValue, comment + " [default: " + defaultValue + "]").getString();
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return get(category, name, defaultValue, comment + " [default: " + defaultValue + "]").getBoolean();
    }

    /** Values outside min..max are clamped into it. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        int value = get(category, name, defaultValue, comment + range(minValue, maxValue, defaultValue)).getInt();
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        // Floats are stored as D: entries in this stub, unlike Forge, which keeps them as S:
        // strings. A float entry written by Forge therefore fails the type check in get and falls
        // back to its default.
        float value = (float) get(category, name, (double) defaultValue, comment + range(minValue, maxValue, defaultValue)).getDouble();
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return get(category, name, defaultValues, comment + " [default: " + Arrays.toString(defaultValues) + "]").getStringList();
    }

    private Property get(String category, String key, char type, boolean isList, String comment, String... defaults) {
        Map<String, Property> entries = category(category);
        Property prop = entries.get(key);
        if (prop == null || prop.type != type || prop.isList != isList || !prop.isValid()) {
            prop = new Property(key, type, isList, defaults.clone());
            entries.put(key, prop);
            changed = true;
        }
        prop.comment = comment;
        return prop;
    }

    private Map<String, Property> category(String name) {
        return categories.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private static String range(Object min, Object max, Object defaultValue) {
        return " [range: " + min + " ~ " + max + ", default: " + defaultValue + "]";
    }

    private static String quote(String name) {
        return name.matches("[A-Za-z0-9_.-]+") ? name : '"' + name + '"';
    }

    private static String unquote(String name) {
        name = name.trim();
        return name.startsWith("\"") && name.endsWith("\"") && name.length() > 1 ? name.substring(1, name.length() - 1) : name;
    }
}
