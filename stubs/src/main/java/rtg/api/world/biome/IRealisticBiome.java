// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.api.world.biome.IRealisticBiome, not part of the mod.
package rtg.api.world.biome;

public interface IRealisticBiome {
}
