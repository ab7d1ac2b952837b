// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGPrairie, not part of the mod.
package rtg.world.biome.realistic.biomesyougo;

import net.minecraft.world.biome.Biome;
import rtg.world.biome.realistic.RealisticBiomeBase;

public class RealisticBiomeBYGPrairie extends RealisticBiomeBase {
    public RealisticBiomeBYGPrairie(Biome biome) {
        super(biome, 65F, 6F, 3F);
    }
}
