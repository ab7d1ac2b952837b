// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGAlliumFields, not part of the mod.
package rtg.world.biome.realistic.biomesyougo;

import net.minecraft.world.biome.Biome;
import rtg.world.biome.realistic.RealisticBiomeBase;

public class RealisticBiomeBYGAlliumFields extends RealisticBiomeBase {
    public RealisticBiomeBYGAlliumFields(Biome biome) {
        super(biome, 65F, 6F, 3F);
    }
}
