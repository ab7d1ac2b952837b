// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.api.world.RTGWorld, not part of the mod.
package rtg.api.world;

public class RTGWorld {
}
