// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.feature.WorldGenTrees, not part of the mod.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A small oak: 4 to 6 logs on grass or dirt with a two-layer leaf crown and a cap. */
public class WorldGenTrees extends WorldGenAbstractTree {
    public WorldGenTrees(boolean notify) {
        super(notify);
    }

    @Override
    public boolean func_180709_b(World world, Random rand, BlockPos position) {
        int height = 4 + rand.nextInt(3);
        int x = position.func_177958_n(), y = position.func_177956_o(), z = position.func_177952_p();
        if (y < 1 || y + height + 1 > 255) {
            return false;
        }
        for (int dy = 0; dy <= height + 1; dy++) {
            int r = dy == 0 ? 0 : (dy >= height - 1 ? 2 : 1);
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (!isReplaceable(world, new BlockPos(x + dx, y + dy, z + dz))) {
                        return false;
                    }
                }
            }
        }
        BlockPos below = position.func_177977_b();
        Block soil = world.func_180495_p(below).func_177230_c();
        // Only grass or dirt is taken as soil here, where Minecraft asks the soil block whether it
        // can sustain a sapling.
        if (soil != Blocks.field_150349_c && soil != Blocks.field_150346_d) {
            return false;
        }
        func_175921_a(world, below);
        IBlockState leaves = Blocks.field_150362_t.func_176223_P();
        for (int dy = height - 3; dy <= height; dy++) {
            int r = dy >= height - 1 ? 1 : 2;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    boolean corner = Math.abs(dx) == r && Math.abs(dz) == r;
                    if (corner && (dy == height || rand.nextInt(2) == 0)) {
                        continue;
                    }
                    BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
                    IBlockState here = world.func_180495_p(pos);
                    // Vines are not replaced by leaves here; Minecraft also lets leaves grow into
                    // vine blocks.
                    if (here.func_177230_c().isAir(here, world, pos) || here.func_177230_c().isLeaves(here, world, pos)) {
                        func_175903_a(world, pos, leaves);
                    }
                }
            }
        }
        IBlockState log = Blocks.field_150364_r.func_176223_P();
        for (int dy = 0; dy < height; dy++) {
            func_175903_a(world, new BlockPos(x, y + dy, z), log);
        }
        return true;
    }
}
