// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGWhisperingWoods, not part of the mod.
package rtg.world.biome.realistic.biomesyougo;

import net.minecraft.world.biome.Biome;
import rtg.world.biome.realistic.RealisticBiomeBase;

public class RealisticBiomeBYGWhisperingWoods extends RealisticBiomeBase {
    public RealisticBiomeBYGWhisperingWoods(Biome biome) {
        super(biome, 68F, 14F, 4F);
    }
}
