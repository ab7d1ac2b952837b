// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.feature.WorldGenerator, not part of the mod.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A feature placed into the world at a position. */
public abstract class WorldGenerator {
    private final boolean doBlockNotify;

    public WorldGenerator() {
        this(false);
    }

    public WorldGenerator(boolean notify) {
        this.doBlockNotify = notify;
    }

    public abstract boolean func_180709_b(World world, Random rand, BlockPos position);

    /** Resets per-use settings before a feature is placed (nothing by default). */
    public void func_175904_e() {
    }

    /** Sets a block, notifying neighbours (flags 3) when the generator was built with notify, else flags 2. */
    protected void func_175903_a(World world, BlockPos pos, IBlockState state) {
        world.func_180501_a(pos, state, doBlockNotify ? 3 : 2);
    }
}
