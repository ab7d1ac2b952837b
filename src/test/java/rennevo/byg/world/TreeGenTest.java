/*
 * Checks tree generators in four mod biomes on flat, decorated worlds whose func_184138_a override
 * records the flags of every log placed. Decoration must grow each biome's trees with flags 2|16,
 * and a config switch removes the palm trees. A hawthorn is refused next to a log or under a stone
 * wall, unless it is grown through grow(), which then places logs with flag 2 alone. The last test
 * measures the four trunk columns of the dead frozen oak.
 */
package rennevo.byg.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;

import rennevo.byg.TestHost;
import rennevo.byg.registry.ModBiomes;
import rennevo.byg.registry.ModBlocks;
import rennevo.byg.worldgen.treegenerator.DeadFrozenOakTreeGenerator;
import rennevo.byg.worldgen.treegenerator.HawthornTreeGenerator;

/** J24: each biome's decoration grows its trees with the site checks; sapling-style growth places with default flags. */
public class TreeGenTest {
    /** Flags each log was set with. */
    private final Set<Integer> logFlags = new HashSet<Integer>();

    @Before
    public void start() throws Exception {
        TestHost.start();
    }

    @After
    public void restoreConfig() {
        // Undoes any loadConfig from a test, so the palm switch in the first test does not carry
        // into the others.
        TestHost.restoreConfig();
    }

    private WorldServer world(Biome biome) throws Exception {
        WorldServer world = new WorldServer(new MinecraftServer(TestHost.GAME_DIR), 0, 7L, new BiomeProvider(7L, Arrays.asList(biome), 128), null) {
            @Override
            public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
                if (newState.func_177230_c() instanceof BlockLog) {
                    logFlags.add(flags);
                }
            }
        };
        // DecorationTest.populated receives the world and a flat generator, and its result is the
        // world each test works on.
        return DecorationTest.populated(world, new ChunkGeneratorFlat(world, 64));
    }

    private static List<IBlockState> logs(World world) {
        List<IBlockState> logs = new ArrayList<IBlockState>();
        // Scans x and z 0..63 for y 65 to 90; a log at y 65 is kept only when it passes the 2x2
        // trunk test below.
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(0, 65, 0), new BlockPos(63, 90, 63))) {
            IBlockState state = world.func_180495_p(pos);
            // A log on field_150349_c with the same state diagonally at (1, 0, 1) and a different
            // state at func_177976_e is kept with its axis, so axis-specific checks can only match
            // such a trunk corner.
            if (state.func_177230_c() instanceof BlockLog && world.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150349_c
                    && world.func_180495_p(pos.func_177982_a(1, 0, 1)) == state && world.func_180495_p(pos.func_177976_e()) != state) {
                logs.add(state); // a 2x2 trunk's north-west log
            } else if (state.func_177230_c() instanceof BlockLog && pos.func_177956_o() > 65) {
                // Any other log above y 65 is kept with axis NONE, so checks compare only the wood
                // type and ignore how the log lies.
                logs.add(state.func_177226_a(BlockLog.field_176299_a, BlockLog.EnumAxis.NONE));
            }
        }
        return logs;
    }

    private static IBlockState log(BlockPlanks.EnumType type, BlockLog.EnumAxis axis) {
        return Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b, type).func_177226_a(BlockLog.field_176299_a, axis);
    }

    @Test
    public void eachBiomeGrowsItsTreesInWorldGeneration() throws Exception {
        assertTrue(logs(world(ModBiomes.byg_tropical_islands)).contains(log(BlockPlanks.EnumType.JUNGLE, BlockLog.EnumAxis.NONE)));
        assertTrue(logs(world(ModBiomes.byg_weeping_witch_forest)).contains(log(BlockPlanks.EnumType.OAK, BlockLog.EnumAxis.NONE)));
        // After the first two biomes, every log the decoration placed used flags 2|16, that is 18,
        // and no other value.
        assertEquals(new HashSet<Integer>(Arrays.asList(2 | 16)), logFlags);
        List<IBlockState> woods = logs(world(ModBiomes.byg_whispering_woods));
        assertTrue(woods.contains(log(BlockPlanks.EnumType.BIRCH, BlockLog.EnumAxis.NONE)) && woods.contains(log(BlockPlanks.EnumType.OAK, BlockLog.EnumAxis.NONE)));
        // Axis Y can only come from the 2x2 trunk case in logs(), since all other logs are stored
        // with axis NONE, so woodlands must grow such a trunk.
        assertTrue(logs(world(ModBiomes.byg_woodlands)).contains(log(BlockPlanks.EnumType.OAK, BlockLog.EnumAxis.Y)));

        // With palmContent off, the same tropical islands world grows no jungle logs.
        TestHost.loadConfig("content {\n    B:palmContent=false\n}\n");
        assertFalse(logs(world(ModBiomes.byg_tropical_islands)).contains(log(BlockPlanks.EnumType.JUNGLE, BlockLog.EnumAxis.NONE)));
    }

    /** A hawthorn grown as a sapling would grow it. */
    private static final class Sapling extends HawthornTreeGenerator {
        boolean sapling(World world, BlockPos pos) {
            // Runs the normal generate call inside grow(), the path this test treats as sapling
            // growth.
            return grow(() -> func_180709_b(world, new Random(3), pos));
        }
    }

    @Test
    public void sitesNearTreesOrUnderRockWallsAreRefusedExceptInSaplingGrowth() throws Exception {
        World world = world(ModBiomes.byg_woodlands);
        BlockPos site = world.func_175645_m(new BlockPos(200, 0, 40));
        // A log one block to the side of the surface site makes it a site next to a tree.
        world.func_180501_a(site.func_177974_f(), Blocks.field_150364_r.func_176223_P(), 2);
        assertFalse(new HawthornTreeGenerator().func_180709_b(world, new Random(3), site));
        assertEquals(Blocks.field_150350_a, world.func_180495_p(site).func_177230_c());
        // Clears the flags from that log and from decoration, so the next assert sees only the
        // sapling-style growth.
        logFlags.clear();
        assertTrue(new Sapling().sapling(world, site));
        // Sapling-style growth accepts the same site and places its logs with flag 2 alone,
        // without the 16 seen in decoration.
        assertEquals(new HashSet<Integer>(Arrays.asList(2)), logFlags);

        // open lies at x 214, z 40, inside chunk 13, 2, which is loaded first.
        world.func_72964_e(13, 2);
        BlockPos open = site.func_177982_a(14, 0, 0);
        // A ten-block field_150348_b column, three blocks off from open on x and z, is the rock
        // wall that makes the site refused.
        for (int y = 0; y < 10; y++) {
            world.func_180501_a(open.func_177982_a(3, y, 3), Blocks.field_150348_b.func_176223_P(), 2);
        }
        assertFalse(new HawthornTreeGenerator().func_180709_b(world, new Random(3), open));
    }

    @Test
    public void deadFrozenOakBuildsItsStaggeredTrunk() throws Exception {
        World world = world(ModBiomes.byg_woodlands);
        BlockPos site = world.func_175645_m(new BlockPos(280, 0, 40));
        assertTrue(new DeadFrozenOakTreeGenerator().func_180709_b(world, new Random(5), site));
        int[] heights = new int[4];
        // i & 1 and i >> 1 pick the four trunk columns: i from 0 to 3 gives offsets (0,0), (1,0),
        // (0,1) and (1,1); each height counts frozen_oak_log blocks upward until the first other
        // block.
        for (int i = 0; i < 4; i++) {
            BlockPos pos = site.func_177982_a(i & 1, 0, i >> 1);
            while (world.func_180495_p(pos).func_177230_c() == ModBlocks.frozen_oak_log) {
                heights[i]++;
                pos = pos.func_177984_a();
            }
        }
        // The columns step down from the first: with heights[0] = 18, column 1 must be 17, column
        // 2 16 or 17, and column 3 from 13 to 15; on failure the message prints all four heights.
        assertTrue(Arrays.toString(heights), heights[0] >= 15 && heights[0] <= 20 && heights[1] == heights[0] - 1
                && heights[2] >= heights[0] - 2 && heights[2] <= heights[0] - 1 && heights[3] >= heights[0] - 5 && heights[3] <= heights[0] - 3);
    }
}
