// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): climateControl.api.BiomePackageRegistry, not part of the mod.
package climateControl.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Holds the registered biome packages; the host asks each for fresh settings per new world. */
public class BiomePackageRegistry {
    public static final BiomePackageRegistry instance = new BiomePackageRegistry();

    private final List<BiomePackage> packages = new ArrayList<>();

    public void register(BiomePackage biomePackage) {
        packages.add(biomePackage);
    }

    /** Host: the packages in registration order. */
    public List<BiomePackage> packages() {
        return Collections.unmodifiableList(packages);
    }

    /** Host: fresh settings of every package, each told a new world starts. */
    public List<BiomeSettings> freshSettingsForNewWorld() {
        List<BiomeSettings> result = new ArrayList<>();
        for (BiomePackage biomePackage : packages) {
            BiomeSettings settings = biomePackage.freshBiomeSetting();
            settings.onNewWorld();
            result.add(settings);
        }
        return result;
    }
}
