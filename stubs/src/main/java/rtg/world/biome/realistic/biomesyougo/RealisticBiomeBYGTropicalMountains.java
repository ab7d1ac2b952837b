// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGTropicalMountains, not part of the mod.
package rtg.world.biome.realistic.biomesyougo;

import net.minecraft.world.biome.Biome;
import rtg.world.biome.realistic.RealisticBiomeBase;

public class RealisticBiomeBYGTropicalMountains extends RealisticBiomeBase {
    public RealisticBiomeBYGTropicalMountains(Biome biome) {
        super(biome, 90F, 60F, 8F);
    }
}
