// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.properties.PropertyHelper, not part of the mod.
package net.minecraft.block.properties;

/** Base of the property types: name and value class. */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final String name;
    private final Class<T> valueClass;

    protected PropertyHelper(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String func_177701_a() {
        return name;
    }

    public Class<T> func_177699_b() {
        return valueClass;
    }

    @Override
    public String toString() {
        return name + "=" + func_177700_c();
    }
}
