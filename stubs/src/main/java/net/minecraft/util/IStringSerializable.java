// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.IStringSerializable, not part of the mod.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
