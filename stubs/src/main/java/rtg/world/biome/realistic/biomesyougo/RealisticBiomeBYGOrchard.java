// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGOrchard, not part of the mod.
package rtg.world.biome.realistic.biomesyougo;

public class RealisticBiomeBYGOrchard {
}
