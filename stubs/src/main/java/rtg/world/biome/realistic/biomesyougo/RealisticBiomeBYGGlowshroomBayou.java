// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGGlowshroomBayou, not part of the mod.
package rtg.world.biome.realistic.biomesyougo;

import net.minecraft.world.biome.Biome;
import rtg.world.biome.realistic.RealisticBiomeBase;

public class RealisticBiomeBYGGlowshroomBayou extends RealisticBiomeBase {
    public RealisticBiomeBYGGlowshroomBayou(Biome biome) {
        super(biome, 62F, 2F, 2F);
    }
}
