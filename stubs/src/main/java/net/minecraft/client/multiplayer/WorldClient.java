// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.multiplayer.WorldClient, not part of the mod.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.IChunkGenerator;

/** The client's copy of a world (remote), built from chunks like the server's. */
public class WorldClient extends World {
    public WorldClient(int dimension, long seed, BiomeProvider biomes, IChunkGenerator generator) {
        super(true, dimension, seed, biomes, generator);
    }
}
