// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.feature.WorldGenMinable, not part of the mod.
package net.minecraft.world.gen.feature;

import java.util.Random;

import com.google.common.base.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * An ore vein: blobs of the ore state strung along a random segment, replacing the blocks the predicate
 * accepts (stone by default).
 */
public class WorldGenMinable extends WorldGenerator {
    private final IBlockState oreBlock;
    private final int numberOfBlocks;
    private final Predicate<IBlockState> predicate;

    public WorldGenMinable(IBlockState state, int blockCount) {
        // The default predicate here accepts every stone variant; Minecraft's default stone
        // predicate also requires a natural variant, so polished granite, diorite and andesite are
        // replaced here but not in Minecraft.
        this(state, blockCount, s -> s != null && s.func_177230_c() == Blocks.field_150348_b);
    }

    public WorldGenMinable(IBlockState state, int blockCount, Predicate<IBlockState> predicate) {
        this.oreBlock = state;
        this.numberOfBlocks = blockCount;
        this.predicate = predicate;
    }

    @Override
    public boolean func_180709_b(World world, Random rand, BlockPos position) {
        // The angle is drawn with nextDouble here, where Minecraft draws nextFloat, so the same
        // seed lays veins elsewhere than in Minecraft.
        double angle = rand.nextDouble() * Math.PI;
        double half = numberOfBlocks / 8.0;
        double x0 = position.func_177958_n() + 8 + Math.sin(angle) * half;
        double x1 = position.func_177958_n() + 8 - Math.sin(angle) * half;
        double z0 = position.func_177952_p() + 8 + Math.cos(angle) * half;
        double z1 = position.func_177952_p() + 8 - Math.cos(angle) * half;
        double y0 = position.func_177956_o() + rand.nextInt(3) - 2;
        double y1 = position.func_177956_o() + rand.nextInt(3) - 2;
        for (int i = 0; i < numberOfBlocks; i++) {
            double t = (double) i / numberOfBlocks;
            double cx = x0 + (x1 - x0) * t, cy = y0 + (y1 - y0) * t, cz = z0 + (z1 - z0) * t;
            // Minecraft computes the radius as ((sin(PI t) + 1) * d + 1) / 2, with d the random
            // draw times numberOfBlocks / 16; this stub multiplies (sin + 1) by (d + 1), so its
            // blobs grow by sin(PI t) / 2 at each step.
            double radius = (Math.sin(Math.PI * t) + 1.0) * (rand.nextDouble() * numberOfBlocks / 16.0 + 1.0) / 2.0;
            for (int x = (int) Math.floor(cx - radius); x <= (int) Math.floor(cx + radius); x++) {
                for (int y = (int) Math.floor(cy - radius); y <= (int) Math.floor(cy + radius); y++) {
                    for (int z = (int) Math.floor(cz - radius); z <= (int) Math.floor(cz + radius); z++) {
                        double dx = (x + 0.5 - cx) / radius, dy = (y + 0.5 - cy) / radius, dz = (z + 0.5 - cz) / radius;
                        if (dx * dx + dy * dy + dz * dz >= 1.0 || y < 0 || y > 255) {
                            continue;
                        }
                        BlockPos pos = new BlockPos(x, y, z);
                        IBlockState state = world.func_180495_p(pos);
                        if (state.func_177230_c().isReplaceableOreGen(state, world, pos, predicate)) {
                            world.func_180501_a(pos, oreBlock, 2);
                        }
                    }
                }
            }
        }
        return true;
    }
}
