// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.state.IBlockState, not part of the mod.
package net.minecraft.block.state;

public interface IBlockState {
}
