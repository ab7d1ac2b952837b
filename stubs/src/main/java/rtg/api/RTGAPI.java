// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.api.RTGAPI, not part of the mod.
package rtg.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.biome.Biome;
import rtg.api.world.biome.IRealisticBiome;

/** RTG's biome map: each Biome with the realistic profile that shapes its terrain. */
public class RTGAPI {
    public static final Map<Biome, IRealisticBiome> RTG_BIOMES = new LinkedHashMap<>();

    /** Host: the profile for a biome, or null when RTG holds none. */
    public static IRealisticBiome getRTGBiome(Biome biome) {
        return RTG_BIOMES.get(biome);
    }
}
