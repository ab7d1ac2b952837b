// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): climateControl.api.BiomeSettings, not part of the mod.
package climateControl.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.Zeno410Utils.Mutable;

/** One package's biome settings: named settings in categories and the biome elements it offers. */
public abstract class BiomeSettings {
    private final String name;
    private final List<Element> elements = new ArrayList<>();
    public final Category climateControlCategory = new Category("climatecontrol");

    protected BiomeSettings(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public List<Element> elements() {
        return Collections.unmodifiableList(elements);
    }

    public static String startBiomesName(String group) {
        return "Start" + group + "Biomes";
    }

    public void onNewWorld() {
    }

    public boolean biomesAreActive() {
        return true;
    }

    /** A group of named settings, each with its comment and default. */
    public static class Category {
        private final String name;
        private final Map<String, Mutable<Boolean>> booleans = new LinkedHashMap<>();
        private final Map<String, String> comments = new LinkedHashMap<>();

        public Category(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }

        public Mutable<Boolean> booleanSetting(String key, String comment, boolean defaultValue) {
            Mutable<Boolean> setting = booleans.get(key);
            if (setting == null) {
                setting = new Mutable<>(defaultValue);
                booleans.put(key, setting);
                comments.put(key, comment);
            }
            return setting;
        }

        /** Host: a boolean setting by key, or null. */
        public Mutable<Boolean> booleanSetting(String key) {
            return booleans.get(key);
        }
    }

    /** A biome offered to a climate with an incidence; beach "none" means no beach next to it. */
    public static class Element {
        public final String name;
        public final int incidence;
        public final boolean hasVillages;
        public final String climate;
        public final String biomeName;
        public final String beach;

        public Element(BiomeSettings settings, String name, int incidence, boolean hasVillages, String climate,
                String biomeName) {
            this(settings, name, incidence, hasVillages, climate, biomeName, null);
        }

        public Element(BiomeSettings settings, String name, int incidence, boolean hasVillages, String climate,
                String biomeName, String beach) {
            this.name = name;
            this.incidence = incidence;
            this.hasVillages = hasVillages;
            this.climate = climate;
            this.biomeName = biomeName;
            this.beach = beach;
            settings.elements.add(this);
        }

        public boolean hasBeach() {
            return !"none".equals(beach);
        }

        @Override
        public String toString() {
            return name + "(" + biomeName + ", " + climate + ", " + incidence + ")";
        }
    }
}
