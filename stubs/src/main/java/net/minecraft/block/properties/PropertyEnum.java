// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.properties.PropertyEnum, not part of the mod.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    private final List<T> values = new ArrayList<>();

    /**
     * Vanilla rejects two values with the same name and defines equality by name and values; this
     * stub does neither.
     */
    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowed) {
        super(name, valueClass);
        values.addAll(allowed);
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
        return func_177708_a(name, clazz, Predicates.<T>alwaysTrue());
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177708_a(String name, Class<T> clazz, Predicate<T> filter) {
        List<T> allowed = new ArrayList<>();
        for (T value : clazz.getEnumConstants()) if (filter.apply(value)) allowed.add(value);
        return new PropertyEnum<>(name, clazz, allowed);
    }

    public Collection<T> func_177700_c() {
        return values;
    }

    public String func_177702_a(T value) {
        return value.func_176610_l();
    }
}
