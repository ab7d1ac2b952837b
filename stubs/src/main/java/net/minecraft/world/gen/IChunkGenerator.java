// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.IChunkGenerator, not part of the mod.
package net.minecraft.world.gen;

import net.minecraft.world.chunk.Chunk;

/** Makes and populates the chunks of one world. */
public interface IChunkGenerator {
    /** Generates the terrain of chunk (x, z). */
    Chunk func_185932_a(int x, int z);

    /** Populates chunk (x, z): biome decoration, world generators and the populate events. */
    void func_185931_b(int x, int z);
}
