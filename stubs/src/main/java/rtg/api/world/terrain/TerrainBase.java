// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.api.world.terrain.TerrainBase, not part of the mod.
package rtg.api.world.terrain;

public class TerrainBase {
}
