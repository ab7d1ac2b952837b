// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.api.RTGAPI, not part of the mod.
package rtg.api;

public class RTGAPI {
}
