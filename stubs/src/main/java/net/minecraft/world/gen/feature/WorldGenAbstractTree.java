// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.feature.WorldGenAbstractTree, not part of the mod.
package net.minecraft.world.gen.feature;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A tree feature: which blocks a tree may grow into, and soil handling. */
public abstract class WorldGenAbstractTree extends WorldGenerator {
    public WorldGenAbstractTree(boolean notify) {
        super(notify);
    }

    /** Whether a tree may grow into a block of this type: air, leaves, wood, grass and dirt. */
    protected boolean func_150523_a(Block blockType) {
        Material material = blockType.func_176223_P().func_185904_a();
        return material == Material.field_151579_a || material == Material.field_151584_j
                || material == Material.field_151575_d || blockType == Blocks.field_150349_c
                || blockType == Blocks.field_150346_d;
    }

    /** Whether the block at pos may be replaced by the tree. */
    public boolean isReplaceable(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        return block.isAir(state, world, pos) || block.isLeaves(state, world, pos) || func_150523_a(block);
    }

    /** Turns the soil under a trunk into dirt. */
    protected void func_175921_a(World world, BlockPos pos) {
        if (world.func_180495_p(pos).func_177230_c() != Blocks.field_150346_d) {
            func_175903_a(world, pos, Blocks.field_150346_d.func_176223_P());
        }
    }
}
