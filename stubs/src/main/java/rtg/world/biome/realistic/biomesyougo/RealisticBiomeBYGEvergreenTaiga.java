// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGEvergreenTaiga, not part of the mod.
package rtg.world.biome.realistic.biomesyougo;

import net.minecraft.world.biome.Biome;
import rtg.world.biome.realistic.RealisticBiomeBase;

public class RealisticBiomeBYGEvergreenTaiga extends RealisticBiomeBase {
    public RealisticBiomeBYGEvergreenTaiga(Biome biome) {
        super(biome, 68F, 14F, 4F);
    }
}
