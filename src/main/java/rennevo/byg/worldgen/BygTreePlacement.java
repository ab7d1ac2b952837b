/*
 * Shared checks for placing trees during world generation. allowTrees asks Forge's decorate event
 * whether tree decoration may run for a chunk. hasRoom rejects a footprint if a tree column stands
 * in the 3 by 3 square around the centre, if more than a quarter of sampled columns hold trees, or
 * if hasRockWall finds ground far above the centre; hasTreeColumn only looks for any tree column.
 * Tree columns are judged by the block just under the column's height position.
 */
package rennevo.byg.worldgen;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

public final class BygTreePlacement {

    // How far out, in blocks, the open-ground checks look from a tree's centre column.
    private static final int TRUNK_RADIUS = 1;
    /**
     * Footprint scans sample every second column in x and z rather than every column.
     */
    private static final int SAMPLE_STEP = 2;
    /**
     * hasRoom allows at most one blocked sample in this many.
     */
    private static final int MAX_BLOCKED_SHARE = 4;

    // A tall rock wall around the footprint means the ground is carved up.
    private static final int MAX_ROCK_RISE = 8;
    /**
     * The rock-wall scan reaches this many blocks past the footprint on every side.
     */
    private static final int ROCK_MARGIN = 2;

    private BygTreePlacement() {
    }

    /** Whether the terrain-gen decorate event allows trees to be placed here. */
    public static boolean allowTrees(World world, Random random, BlockPos chunkOrigin) {
        return TerrainGen.decorate(world, random, new ChunkPos(chunkOrigin), chunkOrigin,
                DecorateBiomeEvent.Decorate.EventType.TREE);
    }

    /**
     * Whether the footprint has room for a tree: no other tree standing right by the
     * trunk, few trees across the footprint, and no tall rock wall around it.
     */
    public static boolean hasRoom(World world, int centreX, int centreZ, int minX, int maxX, int minZ, int maxZ) {
        for (int x = centreX - TRUNK_RADIUS; x <= centreX + TRUNK_RADIUS; x++) {
            for (int z = centreZ - TRUNK_RADIUS; z <= centreZ + TRUNK_RADIUS; z++) {
                if (isTreeColumn(world, x, z)) {
                    return false;
                }
            }
        }
        // Worked example: a 9 by 9 footprint sampled every 2 blocks gives 25 samples; 6 tree
        // columns pass since 24 <= 25, while 7 fail since 28 > 25.
        int sampled = 0;
        int blocked = 0;
        for (int x = minX; x <= maxX; x += SAMPLE_STEP) {
            for (int z = minZ; z <= maxZ; z += SAMPLE_STEP) {
                sampled++;
                if (isTreeColumn(world, x, z)) {
                    blocked++;
                }
            }
        }
        // hasRockWall only runs once the share test has passed, since && stops at the first false.
        return blocked * MAX_BLOCKED_SHARE <= sampled && !hasRockWall(world, centreX, centreZ, minX, maxX, minZ, maxZ);
    }

    /** Whether any loaded tree column sits within the given bounds. */
    public static boolean hasTreeColumn(World world, int minX, int maxX, int minZ, int maxZ) {
        for (int x = minX; x <= maxX; x += SAMPLE_STEP) {
            for (int z = minZ; z <= maxZ; z += SAMPLE_STEP) {
                if (world.func_175667_e(new BlockPos(x, 64, z)) && isTreeColumn(world, x, z)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasRockWall(World world, int centreX, int centreZ, int minX, int maxX, int minZ, int maxZ) {
        // Rise is measured against the centre column's surface, so any sampled column more than
        // MAX_ROCK_RISE above it in the widened area rejects the site.
        int centreSurface = terrainSurfaceY(world, centreX, centreZ);
        for (int x = minX - ROCK_MARGIN; x <= maxX + ROCK_MARGIN; x += SAMPLE_STEP) {
            for (int z = minZ - ROCK_MARGIN; z <= maxZ + ROCK_MARGIN; z += SAMPLE_STEP) {
                // Columns failing this check at y 64 are skipped and never count as a wall.
                if (!world.func_175667_e(new BlockPos(x, 64, z))) {
                    continue;
                }
                if (terrainSurfaceY(world, x, z) - centreSurface > MAX_ROCK_RISE) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The y of the highest solid block in the column, skipping wood and leaves so trees don't count as terrain. */
    private static int terrainSurfaceY(World world, int blockX, int blockZ) {
        // Starts at the column's height position and walks down one block at a time; if no
        // matching solid block is found above y 0 the result is 0.
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(blockX, world.func_175645_m(new BlockPos(blockX, 0, blockZ)).func_177956_o(), blockZ);
        while (cursor.func_177956_o() > 0) {
            IBlockState state = world.func_180495_p(cursor);
            Material material = state.func_185904_a();
            if (material.func_76220_a() && material != Material.field_151575_d && material != Material.field_151584_j && material != Material.field_151570_A) {
                return cursor.func_177956_o();
            }
            cursor.func_181079_c(blockX, cursor.func_177956_o() - 1, blockZ);
        }
        return 0;
    }

    private static boolean isTreeColumn(World world, int blockX, int blockZ) {
        // Only the single block just below the height position is tested, so the column counts
        // only if that top block has one of the two matching materials.
        BlockPos top = world.func_175645_m(new BlockPos(blockX, 0, blockZ)).func_177977_b();
        Material material = world.func_180495_p(top).func_185904_a();
        return material == Material.field_151584_j || material == Material.field_151575_d;
    }
}
