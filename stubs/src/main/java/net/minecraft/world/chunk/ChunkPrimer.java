// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.chunk.ChunkPrimer, not part of the mod.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

/** The block states of one 16x256x16 chunk while it is being generated; unset positions read as air. */
public class ChunkPrimer {
    private final IBlockState[] states = new IBlockState[16 * 256 * 16];

    private static int index(int x, int y, int z) {
        return (x << 12) | (z << 8) | y;
    }

    public IBlockState func_177856_a(int x, int y, int z) {
        IBlockState state = states[index(x, y, z)];
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public void func_177855_a(int x, int y, int z, IBlockState state) {
        states[index(x, y, z)] = state;
    }

    /** Highest y in the column whose state is not air, or -1. */
    public int func_186138_a(int x, int z) {
        for (int y = 255; y >= 0; --y) {
            IBlockState state = states[index(x, y, z)];
            if (state != null && state.func_177230_c() != Blocks.field_150350_a) {
                return y;
            }
        }
        return -1;
    }
}
