// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): climateControl.api.BiomeSettings, not part of the mod.
package climateControl.api;

public class BiomeSettings {
}
