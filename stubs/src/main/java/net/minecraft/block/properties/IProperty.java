// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.properties.IProperty, not part of the mod.
package net.minecraft.block.properties;

import java.util.Collection;

/** A named block state property with its allowed values. */
public interface IProperty<T extends Comparable<T>> {
    String func_177701_a();

    Collection<T> func_177700_c();

    Class<T> func_177699_b();

    String func_177702_a(T value);
}
