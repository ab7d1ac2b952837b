// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.fml.common.registry.GameRegistry, not part of the mod.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

/** Holds the registered world generators and runs them, lightest weight first, when a chunk is populated. */
public class GameRegistry {
    private static final List<IWorldGenerator> generators = new ArrayList<IWorldGenerator>();
    private static final List<Integer> weights = new ArrayList<Integer>();

    public static synchronized void registerWorldGenerator(IWorldGenerator generator, int weight) {
        int i = 0;
        while (i < weights.size() && weights.get(i) <= weight) {
            i++;
        }
        generators.add(i, generator);
        weights.add(i, weight);
    }

    /** Host: runs every generator for the chunk, each with a random seeded from the world seed and chunk position. */
    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        long worldSeed = world.func_72905_C();
        Random seeds = new Random(worldSeed);
        long xSeed = seeds.nextLong() | 1L;
        long zSeed = seeds.nextLong() | 1L;
        long chunkSeed = (xSeed * chunkX + zSeed * chunkZ) ^ worldSeed;
        List<IWorldGenerator> copy;
        synchronized (GameRegistry.class) {
            copy = new ArrayList<IWorldGenerator>(generators);
        }
        Random random = new Random();
        for (IWorldGenerator generator : copy) {
            random.setSeed(chunkSeed);
            generator.generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
        }
    }

    /** Host: the registered generators in run order. */
    public static synchronized List<IWorldGenerator> getWorldGenerators() {
        return new ArrayList<IWorldGenerator>(generators);
    }
}
