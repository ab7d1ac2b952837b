// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.api.world.biome.IRealisticBiome, not part of the mod.
package rtg.api.world.biome;

import net.minecraft.world.biome.Biome;
import rtg.api.world.terrain.TerrainBase;

public interface IRealisticBiome {
    Biome baseBiome();

    TerrainBase initTerrain();

    /** The profile's terrain, built by initTerrain on first use. */
    TerrainBase getTerrain();
}
