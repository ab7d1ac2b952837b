// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): climateControl.api.BiomePackage, not part of the mod.
package climateControl.api;

/** A mod's contribution: the config file it is stored under and a factory for fresh settings. */
public abstract class BiomePackage {
    private final String configFileName;

    protected BiomePackage(String configFileName) {
        this.configFileName = configFileName;
    }

    public String configFileName() {
        return configFileName;
    }

    public abstract BiomeSettings freshBiomeSetting();
}
