// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.ChunkGeneratorSettings, not part of the mod.
package net.minecraft.world.gen;

/** Ore settings of a world: vein size, veins per chunk and height range for each ore (overworld defaults). */
public class ChunkGeneratorSettings {
    public int field_177789_I = 33, dirtCount = 10, dirtMin = 0, dirtMax = 256;
    public int field_177785_M = 33, gravelCount = 8, gravelMin = 0, gravelMax = 256;
    public int field_177796_Q = 33, graniteCount = 10, graniteMin = 0, graniteMax = 80;
    public int field_177792_U = 33, dioriteCount = 10, dioriteMin = 0, dioriteMax = 80;
    public int field_177800_Y = 33, andesiteCount = 10, andesiteMin = 0, andesiteMax = 80;
    public int field_177844_ac = 17, coalCount = 20, coalMin = 0, coalMax = 128;
    public int field_177848_ag = 9, ironCount = 20, ironMin = 0, ironMax = 64;
    public int field_177828_ak = 9, goldCount = 2, goldMin = 0, goldMax = 32;
    public int field_177836_ao = 8, redstoneCount = 8, redstoneMin = 0, redstoneMax = 16;
    public int field_177814_as = 8, diamondCount = 1, diamondMin = 0, diamondMax = 16;
    /** Lapis is spread around a centre height rather than evenly. */
    public int field_177822_aw = 7, lapisCount = 1, lapisCenter = 16, lapisSpread = 16;
}
