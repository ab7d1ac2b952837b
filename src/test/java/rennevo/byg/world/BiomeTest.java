/*
 * Starts the mod and checks its four biome objects from ModBiomes against the game's biome
 * registry, Forge's BiomeManager lists and BiomeDictionary. It also checks their colours at the
 * origin, the tree generators each one picks, and witch spawn weights under two configs. trees
 * draws from a biome's tree picker 200 times with a Random seeded with 1, so the set of class
 * names is the same on every run. witchWeight sums the monster spawn weights whose entity class is
 * exactly EntityWitch.
 */
package rennevo.byg.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biome.SpawnListEntry;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;

import rennevo.byg.TestHost;
import rennevo.byg.biome.BiomeWeepingWitchForest;
import rennevo.byg.registry.ModBiomes;
import rennevo.byg.worldgen.treegenerator.GiantOakTreeGenerator;
import rennevo.byg.worldgen.treegenerator.HawthornTreeGenerator;
import rennevo.byg.worldgen.treegenerator.RowanTreeGenerator;
import rennevo.byg.worldgen.treegenerator.WeepingWitchTreeGenerator;

/** J23: the four biome classes are registered, listed, coloured and pick their trees; witches by config. */
public class BiomeTest {
    @After
    public void restoreConfig() {
        TestHost.restoreConfig();
    }

    private static Set<String> trees(Biome biome) {
        Set<String> names = new HashSet<String>();
        Random random = new Random(1);
        for (int i = 0; i < 200; i++) {
            names.add(biome.func_150567_a(random).getClass().getSimpleName());
        }
        return names;
    }

    /**
     * For example, two witch entries of 20 and 5 give 25, whatever other mobs are listed.
     */
    private static int witchWeight(Biome biome) {
        int weight = 0;
        for (SpawnListEntry entry : biome.func_76747_a(EnumCreatureType.MONSTER)) {
            weight += entry.field_76300_b == EntityWitch.class ? entry.field_76292_a : 0;
        }
        return weight;
    }

    @Test
    public void biomesAreRegisteredColouredAndPickTheirTrees() throws Exception {
        TestHost.start();
        Biome[] biomes = {ModBiomes.byg_tropical_islands, ModBiomes.byg_weeping_witch_forest, ModBiomes.byg_whispering_woods, ModBiomes.byg_woodlands};
        // Full-alpha colour values, one per biome, in the same order as biomes.
        int[] grass = {0xFF5CB242, 0xFF30673D, 0xFF287D32, 0xFF4C763C};
        for (int i = 0; i < biomes.length; i++) {
            Biome biome = biomes[i];
            assertEquals(biome, Biome.field_185377_q.func_82594_a(biome.getRegistryName()));
            boolean listed = false;
            // Scans every BiomeManager type; appearing in any one list is enough.
            for (BiomeManager.BiomeType type : BiomeManager.BiomeType.values()) {
                for (BiomeManager.BiomeEntry entry : BiomeManager.getBiomes(type)) {
                    listed |= entry.biome == biome;
                }
            }
            assertTrue(listed && BiomeDictionary.hasAnyType(biome));
            // Both colour methods at the origin must return the listed value for this biome.
            assertEquals(grass[i], biome.func_180627_b(BlockPos.field_177992_a));
            assertEquals(grass[i], biome.func_180625_c(BlockPos.field_177992_a));
        }
        assertTrue(BiomeDictionary.hasType(ModBiomes.byg_weeping_witch_forest, BiomeDictionary.Type.SPOOKY));
        assertEquals(new HashSet<String>(java.util.Arrays.asList("CustomTree")), trees(ModBiomes.byg_tropical_islands));
        // Two draws from separate unseeded Randoms compare equal, so this forest's pick does not
        // vary with the random.
        assertEquals(ModBiomes.byg_weeping_witch_forest.func_150567_a(new Random()), ModBiomes.byg_weeping_witch_forest.func_150567_a(new Random()));
        assertTrue(ModBiomes.byg_weeping_witch_forest.func_150567_a(new Random()) instanceof WeepingWitchTreeGenerator);
        Set<String> woods = trees(ModBiomes.byg_whispering_woods);
        // Exactly three kinds, one of them the game's own WorldGenTrees.
        assertTrue(woods.contains(HawthornTreeGenerator.class.getSimpleName()) && woods.contains(RowanTreeGenerator.class.getSimpleName())
                && woods.contains("WorldGenTrees") && woods.size() == 3);
        Set<String> woodlands = trees(ModBiomes.byg_woodlands);
        // Woodlands only needs these two kinds to be present; others may appear.
        assertTrue(woodlands.contains(GiantOakTreeGenerator.class.getSimpleName()) && woodlands.contains("WorldGenTrees"));
    }

    @Test
    public void witchesSpawnInTheWeepingWitchForestOnlyWhenTheConfigAllows() throws Exception {
        TestHost.start();
        assertEquals(25, witchWeight(ModBiomes.byg_weeping_witch_forest));
        TestHost.loadConfig("biomes {\n    B:daytimeWitchesInWeepingWitchForest=false\n}\n");
        // The check reads a newly built forest after the config load, not the registered one.
        assertEquals(5, witchWeight(new BiomeWeepingWitchForest()));
    }
}
