/*
 * Registers the mod's biomes with GeographiCraft when that mod is loaded. GeographiCraft takes a
 * config-backed package and asks it for fresh BYGSettings. Each BYGSettings scans Forge's ICY,
 * COOL, WARM and DESERT biome lists and turns each biome whose name part equals byg into a
 * weighted element under the matching climate. Two boolean settings then decide whether these
 * biomes are active.
 */
package rennevo.byg.compat;

import climateControl.api.BiomePackage;
import climateControl.api.BiomePackageRegistry;
import climateControl.api.BiomeSettings;
import climateControl.api.Climate;

import com.Zeno410Utils.Mutable;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.common.BiomeManager.BiomeEntry;
import net.minecraftforge.common.BiomeManager.BiomeType;
import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class GeographiCraftCompat
{
  private static final Logger LOGGER = LogManager.getLogger("byg");
  private static final String MOD_ID = "geographicraft";

  private GeographiCraftCompat() {
  }

  public static void init() {
    if (Loader.isModLoaded(MOD_ID)) {
      // The package is registered only when the mod is present.
      BYGPackage.register();
    }
  }

  static final class BYGPackage extends BiomePackage
  {
    BYGPackage() {
      super("biomesyougoInCC.cfg");
    }

    static void register() {
      BiomePackageRegistry.instance.register(new BYGPackage());
      // The count comes from a second, throwaway settings object, so it reflects the biome lists
      // at the moment of this call.
      LOGGER.info("Added {} biomes to GeographiCraft", new BYGSettings().elements().size());
    }

    @Override
    public BiomeSettings freshBiomeSetting() {
      return new BYGSettings();
    }
  }

  static final class BYGSettings extends BiomeSettings
  {
    /**
     * Maps Forge biome types to GeographiCraft climate names; types missing from this map are
     * never scanned.
     */
    private static final Map<BiomeType, String> CLIMATES = new EnumMap<>(BiomeType.class);

    static {
      CLIMATES.put(BiomeType.ICY, Climate.SNOWY.name);
      CLIMATES.put(BiomeType.COOL, Climate.COOL.name);
      CLIMATES.put(BiomeType.WARM, Climate.WARM.name);
      CLIMATES.put(BiomeType.DESERT, Climate.HOT.name);
    }

    /**
     * Master switch read by biomesAreActive; onNewWorld overwrites it from biomesInNewWorlds.
     */
    private final Mutable<Boolean> biomesFromConfig = climateControlCategory.
        booleanSetting("BiomesYouGoOn", "", true);
    private final Mutable<Boolean> biomesInNewWorlds = climateControlCategory.
        booleanSetting(startBiomesName("BYG"), "Use biome in new worlds and dimensions", true);

    BYGSettings() {
      super("BYGBiome");
      for (Map.Entry<BiomeType, String> climate : CLIMATES.entrySet()) {
        for (BiomeEntry entry : BiomeManager.getBiomes(climate.getKey())) {
          ResourceLocation name = entry.biome.getRegistryName();
          if (name != null && "byg".equals(name.func_110624_b())) {
            // The weight is scaled by 1.25 and rounded, so 10 gives 12.5, which rounds to 13.
            int incidence = Math.round(entry.field_76292_a * 1.25F);
            // Biomes that can have a beach use the shorter Element call; the rest pass an extra
            // "none" argument.
            if (hasBeach(entry.biome))
              new Element(this, displayName(name), incidence, false, climate.getValue(), name.toString());
            else
              new Element(this, displayName(name), incidence, false, climate.getValue(), name.toString(), "none");
          }
        }
      }
    }

    /**
     * False when the biome has any of the MOUNTAIN, SWAMP or MESA dictionary types.
     */
    private static boolean hasBeach(Biome biome) {
      return !BiomeDictionary.hasType(biome, BiomeDictionary.Type.MOUNTAIN) &&
                 !BiomeDictionary.hasType(biome, BiomeDictionary.Type.SWAMP) &&
                 !BiomeDictionary.hasType(biome, BiomeDictionary.Type.MESA);
    }

    private static String displayName(ResourceLocation name) {
      String path = name.func_110623_a();
      // Drops a byg_ prefix, then capitalises each underscore-separated word and joins them with
      // spaces, so byg_dead_sea becomes Dead Sea.
      if (path.startsWith("byg_"))
        path = path.substring(4);
      StringBuilder builder = new StringBuilder();
      for (String word : path.split("_")) {
        if (builder.length() > 0)
          builder.append(' ');
        builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
      }
      return builder.toString();
    }

    @Override
    public void onNewWorld() {
      // Resets the active flag from the new-worlds setting whenever a new world starts.
      biomesFromConfig.set(biomesInNewWorlds);
    }

    @Override
    public boolean biomesAreActive() {
      return biomesFromConfig.value();
    }
  }
}
