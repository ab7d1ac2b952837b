/*
 * Builds small test worlds from a flat chunk generator and a BiomeProvider over the given biomes,
 * loads enough chunks for the game to populate a fixed 64x64 square, then counts or inspects what
 * the mod's decorators placed there. The long world method is the core builder. With pattern true
 * it stamps every generated chunk with fixed water, stone, leaf and log blocks, so decorators that
 * need such targets find them; unpatterned worlds stay plain flat. populated does the chunk
 * loading, count and the scan loops read the populated square, and firstQueued reads the deferred
 * structure queue kept in per-world storage. Configs are loaded before a world is built and are
 * restored after each test.
 */
package rennevo.byg.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockSand;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraft.world.gen.IChunkGenerator;

import rennevo.byg.TestHost;
import rennevo.byg.blocks.BlockIvy;
import rennevo.byg.registry.ModBiomes;
import rennevo.byg.registry.ModBlocks;
import rennevo.byg.worldgen.DeferredStructureManager;
import rennevo.byg.worldgen.WorldGenLeaningSpire;

/**
 * J25-J29: the registered world generator and the biomes' decorators place their features in populated chunks
 * of a flat world whose chunks each hold a pond, a stone floor with a birch trunk row, a leaf roof and a jungle trunk.
 */
public class DecorationTest {
    @Before
    public void start() throws Exception {
        TestHost.start();
    }

    @After
    public void restoreConfig() {
        TestHost.restoreConfig();
    }

    static WorldServer world(Biome biome, final int groundY) throws Exception {
        return world(groundY, true, 128, biome);
    }

    static WorldServer world(final int groundY, final boolean pattern, int cell, Biome... biomes) throws Exception {
        // Seed 7 for both the world and the provider keeps placement repeatable. cell goes to the
        // provider with the biome list, and the two-biome tests pass smaller values than the 128
        // used for single-biome worlds.
        final WorldServer world = new WorldServer(new MinecraftServer(TestHost.GAME_DIR), 0, 7L, new BiomeProvider(7L, Arrays.asList(biomes), cell), null);
        return populated(world, new ChunkGeneratorFlat(world, groundY) {
            @Override
            public Chunk func_185932_a(int x, int z) {
                Chunk chunk = super.func_185932_a(x, z);
                if (!pattern) {
                    return chunk;
                }
                IBlockState birch = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b, BlockPlanks.EnumType.BIRCH);
                // For each cell (i, j) of the chunk's low 8x8 quarter this places water at groundY
                // and one block below, stone 8 blocks further in x, and leaves from groundY+4 to
                // +6 at 8 blocks further in z. It also places a birch log 12 further in x that
                // climbs one block per i.
                for (int i = 0; i < 8; i++) {
                    for (int j = 0; j < 8; j++) {
                        BlockPos corner = new BlockPos(x * 16 + i, groundY, z * 16 + j);
                        chunk.func_177436_a(corner, Blocks.field_150355_j.func_176223_P());
                        chunk.func_177436_a(corner.func_177977_b(), Blocks.field_150355_j.func_176223_P());
                        chunk.func_177436_a(corner.func_177982_a(8, 0, 0), Blocks.field_150348_b.func_176223_P());
                        for (int y = 4; y < 7; y++) {
                            chunk.func_177436_a(corner.func_177982_a(0, y, 8), Blocks.field_150362_t.func_176223_P());
                        }
                        chunk.func_177436_a(corner.func_177982_a(12, 1 + i, j), birch);
                    }
                    // An eight-block jungle log column at local (12, 12), starting at groundY+1.
                    // The ivy check below expects ivy to face a log.
                    chunk.func_177436_a(new BlockPos(x * 16 + 12, groundY + 1 + i, z * 16 + 12), birch.func_177226_a(BlockOldLog.field_176301_b, BlockPlanks.EnumType.JUNGLE));
                }
                return chunk;
            }
        });
    }

    /** The world with the generator, its chunks from -1 to 4 on each axis loaded, which populates the 64x64 square from the corner. */
    static WorldServer populated(WorldServer world, IChunkGenerator generator) {
        // The generator is set before any chunk loads, so every chunk below comes from it.
        world.setChunkGenerator(generator);
        // The ring beyond chunks 0 to 3 is loaded because a chunk is populated only once its
        // neighbours are loaded.
        for (int x = -1; x < 5; x++) {
            for (int z = -1; z < 5; z++) {
                world.func_72964_e(x, z);
            }
        }
        return world;
    }

    /** How many blocks of the kind lie in the populated 64x64 square, from y 40 up. */
    static int count(World world, Block block) {
        int count = 0;
        // Checks 64 x 64 x 61 = 249,856 positions per call, from y 40 to 100.
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(0, 40, 0), new BlockPos(63, 100, 63))) {
            count += world.func_180495_p(pos).func_177230_c() == block ? 1 : 0;
        }
        return count;
    }

    @Test
    public void vanillaBiomesGetTheirPlants() throws Exception {
        // Each row holds a biome, then the blocks that must appear at least once in a patterned
        // world of that biome at ground 64.
        Object[][] expected = {
            {Biomes.field_76772_c, ModBlocks.angelica},
            // lily pads and petal blocks come from the shipped templates alone
            {Biomes.SWAMPLAND, ModBlocks.red_orchid, ModBlocks.reed, ModBlocks.cattails, ModBlocks.blanket_weed, Blocks.field_150392_bi},
            {Biomes.FLOWER_FOREST, ModBlocks.rose, ModBlocks.petal_block},
            {Biomes.BIRCH_FOREST, ModBlocks.pink_anemone, ModBlocks.shelf_fungi},
            {Biomes.ROOFED_FOREST, ModBlocks.black_rose, ModBlocks.weeping_milk_cap, ModBlocks.black_puff},
            {Biomes.TAIGA, ModBlocks.crocus},
            {Biomes.EXTREME_HILLS, ModBlocks.alpine_bellflower, ModBlocks.stone_pebbles, ModBlocks.stone_spike},
            {Biomes.MESA, ModBlocks.dead_grass},
            {Biomes.DESERT, ModBlocks.golden_spined_cactus},
            {Biomes.JUNGLE, ModBlocks.begonia, ModBlocks.ivy},
        };
        for (Object[] row : expected) {
            World world = world((Biome) row[0], 64);
            for (int i = 1; i < row.length; i++) {
                // The registry name is the failure message, naming the missing block.
                assertTrue(((Block) row[i]).getRegistryName().toString(), count(world, (Block) row[i]) > 0);
            }
            // ivy faces the jungle trunk it climbs
            for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(0, 40, 0), new BlockPos(63, 100, 63))) {
                IBlockState state = world.func_180495_p(pos);
                if (state.func_177230_c() == ModBlocks.ivy) {
                    // The neighbour one step along the ivy's FACING must be the log block, which
                    // the jungle log column supplies.
                    assertEquals(pos.toString(), Blocks.field_150364_r, world.func_180495_p(pos.func_177972_a(state.func_177229_b(BlockIvy.FACING))).func_177230_c());
                }
            }
        }
    }

    @Test
    public void vanillaDecorationFollowsGroupsBiomeListsDensityAndFeatureSwitches() throws Exception {
        // One load sets four things: plains decoration off, the jungles group's biome list to
        // plains only, desert density 0, and the mini_cactus feature off. Each check below
        // isolates one of these.
        TestHost.loadConfig("vanilla_biomes {\n    plains {\n        B:enabled=false\n    }\n    jungles {\n        S:biomes <\n            plains\n         >\n    }\n"
                + "    deserts {\n        D:density=0.0\n    }\n}\nworldgen_features {\n    B:mini_cactus=false\n}\n");
        World plains = world(Biomes.field_76772_c, 64);
        assertEquals(0, count(plains, ModBlocks.angelica));
        // Plains gets begonia because it is now in the jungles list, while its own angelica stays
        // off.
        assertTrue(count(plains, ModBlocks.begonia) > 0);
        // Jungle is no longer in its own group's list, so it gets no begonia.
        assertEquals(0, count(world(Biomes.JUNGLE, 64), ModBlocks.begonia));
        assertEquals(0, count(world(Biomes.DESERT, 64), ModBlocks.golden_spined_cactus));
        World mesa = world(Biomes.MESA, 64);
        // Mesa still gets dead grass, so only the mini cactus feature is off, not the biome's
        // decoration.
        assertTrue(count(mesa, ModBlocks.dead_grass) > 0);
        assertEquals(0, count(mesa, ModBlocks.mini_cactus));
    }

    @Test
    public void stoneBrushlandsGetPavementTorsAndShrubsOnlyInsideThatBiome() throws Exception {
        World world = world(64, false, 32, ModBiomes.byg_stone_brushlands, Biomes.field_76772_c);
        // Per-biome tallies: index 0 counts rock at y 64, index 1 counts rock above 64, and index
        // 2 counts shrub blocks.
        int[] inside = new int[3];
        int[] outside = new int[3];
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(0, 64, 0), new BlockPos(63, 90, 63))) {
            IBlockState state = world.func_180495_p(pos);
            Block block = state.func_177230_c();
            int[] tally = world.func_180494_b(pos) == ModBiomes.byg_stone_brushlands ? inside : outside;
            boolean rock = block == Blocks.field_150348_b || block == Blocks.field_150347_e || block == Blocks.field_150341_Y;
            tally[0] += rock && pos.func_177956_o() == 64 ? 1 : 0;
            tally[1] += rock && pos.func_177956_o() > 64 ? 1 : 0;
            // The leaf form must match that exact state, so other leaf states are not counted.
            tally[2] += block == Blocks.field_150330_I || state == Blocks.field_150362_t.func_176223_P().func_177226_a(BlockLeaves.field_176236_b, false) ? 1 : 0;
        }
        assertTrue(Arrays.toString(inside), inside[0] > 0 && inside[1] > 0 && inside[2] > 0);
        // All zeros outside means no feature crosses the biome border.
        assertEquals("[0, 0, 0]", Arrays.toString(outside));

        // A leaning spire: its tip stands above and to the side of its foot.
        BlockPos foot = world.func_175645_m(new BlockPos(300, 0, 40));
        // The spire is generated directly with Random seed 2 at x 300, well outside the populated
        // square, and generate must report success.
        assertTrue(new WorldGenLeaningSpire().func_180709_b(world, new Random(2), foot));
        BlockPos tip = foot;
        for (BlockPos pos : BlockPos.func_177980_a(foot.func_177982_a(-6, 0, -6), foot.func_177982_a(6, 12, 6))) {
            // Keeps the highest stone-material block in the 13x13x13 box above the foot; on equal
            // height, the later block in iteration order wins.
            tip = world.func_180495_p(pos).func_185904_a() == Material.field_151576_e && pos.func_177956_o() >= tip.func_177956_o() ? pos : tip;
        }
        // Subtracting the squared height difference from the squared distance leaves the
        // horizontal part. For example, a tip 7 up and 2 across in x gives 49 + 4 - 49 = 4, which
        // passes the >= 2 check. The tip must also be at least 6 blocks up.
        assertTrue(tip.toString(), tip.func_177956_o() >= foot.func_177956_o() + 6 && tip.func_177951_i(foot) - Math.pow(tip.func_177956_o() - foot.func_177956_o(), 2) >= 2);
    }

    @Test
    public void colouredCanyonsRaiseBandedWallsFadingAtTheEdge() throws Exception {
        World world = world(64, false, 40, ModBiomes.byg_colored_canyons, Biomes.field_76772_c);
        int[] near = new int[2], far = new int[2];
        int plainsWalls = 0;
        Set<IBlockState> bands = new HashSet<IBlockState>();
        for (int x = 0; x < 256; x++) {
            for (int z = 0; z < 256; z++) {
                BlockPos top = new BlockPos(x, 64, z);
                // Climbs from y 64 while the block is either band block, collecting each distinct
                // state; wall is the number of blocks climbed. For example, bands at 64 to 69 stop
                // top at 70 and give a wall of 6.
                while (world.func_180495_p(top).func_177230_c() == Blocks.field_150405_ch || world.func_180495_p(top).func_177230_c() == Blocks.field_150406_ce) {
                    bands.add(world.func_180495_p(top));
                    top = top.func_177984_a();
                }
                int wall = top.func_177956_o() - 64;
                if (world.func_180494_b(top) != ModBiomes.byg_colored_canyons) {
                    plainsWalls += wall;
                    continue;
                }
                if (wall > 0) {
                    // top is the first non-band block above the wall, and it must be red sand.
                    assertEquals(BlockSand.EnumType.RED_SAND, world.func_180495_p(top).func_177229_b(BlockSand.field_176504_a));
                    // the wall stands on its own column's surface, not on grass laid after it
                    assertNotEquals(Blocks.field_150349_c, world.func_180495_p(new BlockPos(x, 63, z)).func_177230_c());
                }
                // Finds the distance to the nearest other biome along the four axis directions,
                // trying d from 0 to 39; 99 means none was found. At d 0, all four offsets test
                // the column itself.
                int edge = 99;
                for (int d = 0; d < 40 && edge == 99; d++) {
                    for (int[] o : new int[][] {{d, 0}, {-d, 0}, {0, d}, {0, -d}}) {
                        edge = world.func_180494_b(new BlockPos(x + o[0], 0, z + o[1])) != ModBiomes.byg_colored_canyons ? d : edge;
                    }
                }
                // mean wall height within 10 blocks of the plains and over 30 blocks away
                int[] tally = edge < 10 ? near : edge > 30 ? far : null;
                if (tally != null) {
                    tally[0]++;
                    tally[1] += wall;
                }
            }
        }
        assertEquals(0, plainsWalls);
        // near[1] < near[0] means a mean wall height under 1 near the edge. far[1] > far[0] * 5
        // means a mean over 5 more than 30 blocks in, or where no edge was found.
        assertTrue(Arrays.toString(near) + Arrays.toString(far), near[1] < near[0] && far[1] > far[0] * 5);
        assertEquals(6, bands.size());
    }

    @Test
    public void deadSeaGetsVeinsSinkholesDepositsCavesAndAShipwreck() throws Exception {
        World shore = world(64, false, 128, ModBiomes.byg_dead_sea);
        assertTrue(count(shore, Blocks.field_189880_di) > 0);
        int chests = 0;
        // Every chest from y 40 to 64 in the square must carry the shipwreck loot table, and that
        // table must ship as a resource.
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(0, 40, 0), new BlockPos(63, 64, 63))) {
            if (shore.func_180495_p(pos).func_177230_c() == Blocks.field_150486_ae) {
                assertEquals(new ResourceLocation("byg", "chests/dead_sea_shipwreck"), ((TileEntityChest) shore.func_175625_s(pos)).func_184276_b());
                chests++;
            }
        }
        assertTrue(chests > 0 && getClass().getResource("/assets/byg/loot_tables/chests/dead_sea_shipwreck.json") != null);
        // Mineral sand is checked in a patterned world with ground 63.
        assertTrue(count(world(63, true, 128, ModBiomes.byg_dead_sea), ModBlocks.mineral_sand) > 0);

        World sea = world(50, false, 128, ModBiomes.byg_dead_sea);
        for (Block block : new Block[] {ModBlocks.mineral_sand, ModBlocks.rich_mineral_sand, ModBlocks.rocky_stone, Blocks.field_150365_q}) {
            assertTrue(block.getRegistryName().toString(), count(sea, block) > 0);
        }
        NBTTagCompound wreck = firstQueued(sea);
        assertEquals("DEAD_SEA_SHIPWRECK", wreck.func_74779_i("kind"));
        // Once its reach is populated a tick builds it: planks sunk into the seabed, a chest on their middle given the loot.
        BlockPos origin = BlockPos.func_177969_a(wreck.func_74763_f("origin"));
        // origin >> 4 turns block coordinates into chunk coordinates, and a 7x7 area of chunks
        // around the origin is loaded. For example, origin x 200 is chunk 12, so chunks 9 to 15
        // are loaded.
        for (int x = (origin.func_177958_n() >> 4) - 3; x <= (origin.func_177958_n() >> 4) + 3; x++) {
            for (int z = (origin.func_177952_p() >> 4) - 3; z <= (origin.func_177952_p() >> 4) + 3; z++) {
                sea.func_72964_e(x, z);
            }
        }
        for (int i = 0; i < 10; i++) {
            sea.func_72835_b();
        }
        // Walks down from y 60 to the chest, stopping at y 40 if none is found.
        BlockPos chest = new BlockPos(origin.func_177958_n(), 60, origin.func_177952_p());
        while (sea.func_180495_p(chest).func_177230_c() != Blocks.field_150486_ae && chest.func_177956_o() > 40) {
            chest = chest.func_177977_b();
        }
        assertEquals(ModBlocks.maple_planks, sea.func_180495_p(chest.func_177977_b()).func_177230_c());
        assertEquals(new ResourceLocation("byg", "chests/dead_sea_shipwreck"), ((TileEntityChest) sea.func_175625_s(chest)).func_184276_b());

        // A percent of 0 must leave no rich mineral sand in a freshly built sea world.
        TestHost.loadConfig("biomes {\n    I:deadSeaRichMineralPercent=0\n}\n");
        assertEquals(0, count(world(50, false, 128, ModBiomes.byg_dead_sea), ModBlocks.rich_mineral_sand));
    }

    /** The first deferred structure queued as rows of 24 chunks from the corner get populated. */
    static NBTTagCompound firstQueued(World world) {
        WorldSavedData queue = null;
        // Loads one x column of 24 chunks at a time and stops once per-world storage holds the
        // queue. For example, a queue that appears during column 5 leaves columns 6 to 23
        // unloaded.
        for (int x = 0; x < 24 && queue == null; x++) {
            for (int z = 0; z < 24; z++) {
                world.func_72964_e(x, z);
            }
            queue = world.getPerWorldStorage().func_75742_a(DeferredStructureManager.class, "byg_deferred_structures");
        }
        // Writes the saved data into a fresh compound and returns entry 0 of its entries list of
        // compounds (tag type 10).
        return queue.func_189551_b(new NBTTagCompound()).func_150295_c("entries", 10).func_150305_b(0);
    }

    @Test
    public void stonePillarSavannaGetsMoundsAndQueuesAPillarMesa() throws Exception {
        World world = world(64, false, 128, ModBiomes.byg_stone_pillar_savanna);
        // Plain savanna gets none of these blocks, so the ones found come from the mod's biome.
        assertTrue(count(world, Blocks.field_150405_ch) > 0);
        assertEquals(0, count(world(64, false, 128, Biomes.SAVANNA), Blocks.field_150405_ch));
        assertEquals("STONE_PILLAR_MESA", firstQueued(world).func_74779_i("kind"));
    }
}
