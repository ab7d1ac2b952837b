// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.material.MapColor, not part of the mod.
package net.minecraft.block.material;

/** A colour blocks show on maps. */
public class MapColor {
    public static final MapColor field_151660_b = new MapColor(0); // air
    public static final MapColor field_151663_o = new MapColor(0x8F7748); // wood
    public static final MapColor field_151650_B = new MapColor(0x664C33); // brown
    public static final MapColor field_151645_D = new MapColor(0x993333); // red
    public static final MapColor field_151669_i = new MapColor(0x007C00); // foliage

    public final int field_76291_p;

    public MapColor(int colour) {
        this.field_76291_p = colour;
    }
}
