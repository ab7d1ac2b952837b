// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.state.BlockFaceShape, not part of the mod.
package net.minecraft.block.state;

public enum BlockFaceShape {
    SOLID, CENTER, MIDDLE_POLE, UNDEFINED
}
