// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.fml.common.IWorldGenerator, not part of the mod.
package net.minecraftforge.fml.common;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;

/** A generator run once for every chunk populated (registered with GameRegistry.registerWorldGenerator). */
public interface IWorldGenerator {
    void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider);
}
