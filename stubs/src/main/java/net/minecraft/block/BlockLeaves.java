// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockLeaves, not part of the mod.
package net.minecraft.block;

public class BlockLeaves {
}
