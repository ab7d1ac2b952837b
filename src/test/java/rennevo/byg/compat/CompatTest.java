/*
 * Checks the mod's hooks into other mods loaded by TestHost. RTG gets biome profiles and terrain,
 * GeographiCraft biome settings and switches, Fishes! spawn weights and crowd limits, Oceanic
 * Expanse dead coral reefs, and CQR keeps trees away from regions and dungeons. BIOMES counts the
 * public fields of ModBiomes, and the tests expect that number of biome entries. Log checks read
 * logs/test.log from the working directory.
 */
package rennevo.byg.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

import climateControl.api.BiomePackageRegistry;
import climateControl.api.BiomeSettings;
import com.bluefire.fishesrise.entity.EntityBoneTrout;
import com.bluefire.fishesrise.entity.EntityFishbones;
import com.bluefire.fishesrise.entity.EntityFossor;
import com.bluefire.fishesrise.entity.EntityGuulfish;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityGuardian;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import rennevo.byg.TestHost;
import rennevo.byg.registry.ModBiomes;
import rennevo.byg.worldgen.treegenerator.HawthornTreeGenerator;
import rtg.api.RTGAPI;
import rtg.api.world.RTGWorld;
import team.cqr.cqrepoured.world.structure.generation.WorldDungeonGenerator;
import team.cqr.cqrepoured.world.structure.protection.ProtectedRegion;
import team.cqr.cqrepoured.world.structure.protection.ProtectedRegionManager;

/** J33-J37: the compat hooks with RTG, GeographiCraft, Fishes!, Oceanic Expanse and CQR loaded by the host. */
public class CompatTest {
    /**
     * Every public field of ModBiomes counts toward this number. The RTG loop casts each one to
     * Biome.
     */
    private static final int BIOMES = ModBiomes.class.getFields().length;

    @Test
    public void rtgProfilesAndFrozenPonds() throws Exception {
        TestHost.start();
        WorldServer world = TestHost.player(TestHost.newServer(ModBiomes.byg_weeping_witch_forest)).func_71121_q();
        for (Field field : ModBiomes.class.getFields()) {
            // Each biome's RTG profile must wrap the very same Biome object.
            assertSame(field.get(null), RTGAPI.getRTGBiome((Biome) field.get(null)).baseBiome());
        }
        // Dead sea: BYGTerrain at a noise lattice point is 63 + 17 x -1 plus half of 120 x 0.1 hills.
        assertEquals(52F, RTGAPI.getRTGBiome(ModBiomes.byg_dead_sea).getTerrain().generateNoise(new RTGWorld(7L), 0, 0, 1F, 1F), 1e-4);
        // Bayou has a terrain other than the mod's BYGTerrain.
        assertFalse(RTGAPI.getRTGBiome(ModBiomes.byg_bayou).getTerrain() instanceof RTGCompat.BYGTerrain);
        // The summary line must name every biome, and no line about a missing terrain may appear.
        assertTrue(log().contains("Added " + BIOMES + " biomes to Realistic Terrain Generation"));
        assertFalse(log().contains("No Realistic Terrain Generation terrain"));

        // The water at 324, 130, 324 falls in chunk 20, 20. Loading its three neighbours to the
        // plus side lets that chunk be populated, and the assertion expects that pass to freeze
        // the pond.
        world.func_72964_e(20, 20);
        BlockPos pond = new BlockPos(324, 130, 324);
        world.func_180501_a(pond, Blocks.field_150355_j.func_176223_P(), 2);
        world.func_72964_e(21, 20);
        world.func_72964_e(20, 21);
        world.func_72964_e(21, 21);
        assertSame(Blocks.field_150432_aD, world.func_180495_p(pond).func_177230_c());
    }

    @Test
    public void geographiCraftElementsAndSwitches() throws Exception {
        TestHost.start();
        // The first package's settings hold one element per mod biome, keyed by biome id in the
        // map below.
        BiomeSettings settings = BiomePackageRegistry.instance.freshSettingsForNewWorld().get(0);
        assertEquals(BIOMES, settings.elements().size());
        Map<String, BiomeSettings.Element> elements = new HashMap<>();
        for (BiomeSettings.Element element : settings.elements()) {
            elements.put(element.biomeName, element);
        }
        BiomeSettings.Element deadSea = elements.get("byg:byg_dead_sea");
        BiomeSettings.Element bog = elements.get("byg:byg_bog");
        // The dead sea has incidence 6, climate HOT and a beach, and the bog has incidence 13,
        // climate COOL and no beach.
        assertEquals(Arrays.asList("Dead Sea", 6, "HOT", true), Arrays.asList(deadSea.name, deadSea.incidence, deadSea.climate, deadSea.hasBeach()));
        assertEquals(Arrays.asList("Bog", 13, "COOL", false), Arrays.asList(bog.name, bog.incidence, bog.climate, bog.hasBeach()));
        assertTrue(settings.biomesAreActive());
        // Switching off the BYG start-biomes setting and then calling onNewWorld must make the
        // package's biomes inactive.
        settings.climateControlCategory.booleanSetting(BiomeSettings.startBiomesName("BYG")).set(false);
        settings.onNewWorld();
        assertFalse(settings.biomesAreActive());
    }

    @Test
    public void fishesReplaceGuardiansCapCrowdsAndDespawn() throws Exception {
        TestHost.start();
        EntityPlayerMP player = TestHost.player(TestHost.newServer(ModBiomes.byg_dead_sea));
        Map<Class<?>, Integer> weights = new HashMap<>();
        // Maps each monster class in the dead sea to its spawn weight. Guardians must be gone, and
        // the four Fishes! mobs must have weights 20, 12, 2 and 2.
        for (Biome.SpawnListEntry spawn : ModBiomes.byg_dead_sea.func_76747_a(EnumCreatureType.MONSTER)) {
            weights.put(spawn.field_76300_b, spawn.field_76292_a);
        }
        assertFalse(weights.containsKey(EntityGuardian.class));
        assertEquals(Arrays.asList(20, 12, 2, 2), Arrays.asList(weights.get(EntityFishbones.class),
                weights.get(EntityBoneTrout.class), weights.get(EntityGuulfish.class), weights.get(EntityFossor.class)));

        WorldServer world = player.func_71121_q();
        world.func_72877_b(18000L); // midnight: mobs spawn in the dark
        // The crowd point is 200 blocks along x from the player, so the spawn tries happen far
        // from them.
        float x = (float) player.field_70165_t + 200, z = (float) player.field_70161_v;
        float y = world.func_175645_m(new BlockPos(x, 0, z)).func_177956_o();
        // Six fish at one point make a crowd. A seventh there is refused, while one 40 blocks
        // further along z is allowed and gets the byg:dead_sea_spawn tag.
        for (int i = 0; i < 6; i++) {
            EntityFishbones crowd = new EntityFishbones(world);
            crowd.func_70107_b(x, y, z);
            world.func_72838_d(crowd);
        }
        assertFalse(world.trySpawnCreature(new EntityFishbones(world), x, y, z));
        EntityFishbones tagged = new EntityFishbones(world);
        assertTrue(world.trySpawnCreature(tagged, x, y, z + 40));
        assertTrue(tagged.getEntityData().func_74767_n("byg:dead_sea_spawn"));
        // Far from the player the tagged fish despawns; the untagged crowd stays.
        world.func_72835_b();
        assertTrue(tagged.field_70128_L);
        // The six untagged fish are still inside a box reaching one block each way from the crowd
        // point.
        assertEquals(6, world.func_72872_a(EntityFishbones.class, new AxisAlignedBB(x - 1, y - 1, z - 1, x + 1, y + 1, z + 1)).size());
    }

    @Test
    public void oceanicExpanseCoralReefsWithoutSeaLife() throws Exception {
        TestHost.start();
        Set<String> water = new HashSet<>();
        // Collects the registry names of the water creatures. The only one allowed is oe:drowned.
        for (Biome.SpawnListEntry spawn : ModBiomes.byg_dead_sea.func_76747_a(EnumCreatureType.WATER_CREATURE)) {
            water.add(String.valueOf(EntityRegistry.getEntry(spawn.field_76300_b).getRegistryName()));
        }
        assertEquals(new HashSet<>(Arrays.asList("oe:drowned")), water);

        // A dead sea under water: population builds its reefs from the collected dead corals.
        WorldServer world = new WorldServer(new MinecraftServer(TestHost.GAME_DIR), 0, 7L,
                new BiomeProvider(7L, Arrays.asList(ModBiomes.byg_dead_sea), 128), null);
        world.setChunkGenerator(new ChunkGeneratorFlat(world, 50));
        Set<String> corals = new HashSet<>();
        // Scans 64 by 64 columns, four by four chunks, from y 50 to 62 for blocks in the oe
        // namespace.
        for (int x = 0; x < 64; x++) {
            for (int z = 0; z < 64; z++) {
                for (int y = 50; y < 63; y++) {
                    IBlockState state = world.func_180495_p(new BlockPos(x, y, z));
                    ResourceLocation id = state.func_177230_c().getRegistryName();
                    if ("oe".equals(id.func_110624_b())) {
                        // Drops the path's first lowercase word and its underscore, so
                        // abc_coral_dead becomes coral_dead. A state with in_water=false gets "
                        // dry", so the expected set, which has no dry names, also requires every
                        // coral to be in water.
                        corals.add(id.func_110623_a().replaceAll("^[a-z]+_", "") + (state.toString().contains("in_water=false") ? " dry" : ""));
                    }
                }
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("coral_block_dead", "coral_dead", "coral_fan_dead")), corals);
    }

    @Test
    public void cqrRegionsAndDungeonsKeepTreesAway() throws Exception {
        World world = TestHost.player(TestHost.newServer(Biomes.field_76772_c)).func_71121_q();
        // The tower spans x and z 100 to 140 and y 60 to 70. The checks below set the margin. A
        // point 8 blocks west of the region and 8 blocks beyond its far z edge, 4 above its top,
        // is near. One 9 blocks west, or 5 above the top, is not.
        ProtectedRegionManager.getOrCreate(world).addProtectedRegion(new ProtectedRegion("tower", new BlockPos(100, 60, 100), new BlockPos(140, 70, 140)));
        WorldDungeonGenerator.planDungeon(world, 40, 40, "castle");
        assertTrue(CQRCompat.isNearDungeon(world, new BlockPos(92, 74, 148)));
        assertFalse(CQRCompat.isNearDungeon(world, new BlockPos(91, 74, 120)));
        assertFalse(CQRCompat.isNearDungeon(world, new BlockPos(120, 75, 120)));
        // The planned castle is also avoided. The first point counts as near it, and the second,
        // 32 blocks further along z, does not.
        assertTrue(CQRCompat.isNearDungeon(world, new BlockPos(680, 64, 648)));
        assertFalse(CQRCompat.isNearDungeon(world, new BlockPos(680, 64, 680)));
        TestHost.loadConfig("compat {\n B:avoidCqrDungeons=false\n}\n");
        // With avoidCqrDungeons off, even a point inside the tower region is not near.
        assertFalse(CQRCompat.isNearDungeon(world, new BlockPos(120, 64, 120)));
        TestHost.restoreConfig();

        // Loads chunks 5 to 14 by 5 to 8, blocks 80 to 239 on x and 80 to 143 on z, which covers
        // both tree sites.
        for (int cx = 5; cx < 15; cx++) {
            for (int cz = 5; cz < 9; cz++) {
                world.func_72964_e(cx, cz);
            }
        }
        HawthornTreeGenerator tree = new HawthornTreeGenerator();
        // With the same seed, the hawthorn refuses the site inside the tower and grows at x 200,
        // outside it.
        assertFalse(tree.func_180709_b(world, new Random(1), world.func_175645_m(new BlockPos(120, 0, 120))));
        assertTrue(tree.func_180709_b(world, new Random(1), world.func_175645_m(new BlockPos(200, 0, 120))));

        // A failing region switches the compat off with one log line.
        ProtectedRegionManager.getOrCreate(world).addProtectedRegion(new ProtectedRegion("broken", BlockPos.field_177992_a, BlockPos.field_177992_a) {
            @Override
            public BlockPos getEndPos() {
                throw new IllegalStateException("region unloaded");
            }
        });
        assertFalse(CQRCompat.isNearDungeon(world, new BlockPos(300, 64, 300)));
        // After the failure, even the point inside the tower is not near, so the check is switched
        // off as a whole.
        assertFalse(CQRCompat.isNearDungeon(world, new BlockPos(120, 64, 120)));
        // Splitting on the message gives two parts when it occurs once, so the two calls logged
        // only one line.
        assertEquals(2, log().split("Disabling Chocolate Quest Repoured").length);
    }

    private static String log() throws Exception {
        // Reads the whole test log as UTF-8 text, from a path relative to the working directory.
        return new String(Files.readAllBytes(new File("logs/test.log").toPath()), "UTF-8");
    }
}
