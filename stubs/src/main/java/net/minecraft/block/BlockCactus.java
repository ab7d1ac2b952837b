// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockCactus, not part of the mod.
package net.minecraft.block;

public class BlockCactus {
}
