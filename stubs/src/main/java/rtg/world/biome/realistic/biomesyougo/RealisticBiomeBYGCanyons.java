// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGCanyons, not part of the mod.
package rtg.world.biome.realistic.biomesyougo;

import net.minecraft.world.biome.Biome;
import rtg.world.biome.realistic.RealisticBiomeBase;

public class RealisticBiomeBYGCanyons extends RealisticBiomeBase {
    public RealisticBiomeBYGCanyons(Biome biome) {
        super(biome, 75F, 24F, 6F);
    }
}
