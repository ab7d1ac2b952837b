// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.BlockRenderLayer, not part of the mod.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT;
}
