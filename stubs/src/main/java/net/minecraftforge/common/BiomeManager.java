// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.common.BiomeManager, not part of the mod.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import net.minecraft.init.Biomes;
import net.minecraft.world.biome.Biome;

/** The weighted biome lists per climate used by world types, plus spawn, village and stronghold biomes. */
public class BiomeManager {
    public enum BiomeType { DESERT, WARM, COOL, ICY }

    private static final EnumMap<BiomeType, List<BiomeEntry>> biomes = new EnumMap<BiomeType, List<BiomeEntry>>(BiomeType.class);
    public static final List<Biome> spawnBiomes = new ArrayList<Biome>();
    public static final List<Biome> strongHoldBiomes = new ArrayList<Biome>();
    public static final List<Biome> villageBiomes = new ArrayList<Biome>();
    public static final List<Biome> oceanBiomes = new ArrayList<Biome>();

    static {
        for (BiomeType type : BiomeType.values()) {
            biomes.put(type, new ArrayList<BiomeEntry>());
        }
        addBiome(BiomeType.DESERT, new BiomeEntry(Biomes.DESERT, 30));
        addBiome(BiomeType.DESERT, new BiomeEntry(Biomes.SAVANNA, 20));
        addBiome(BiomeType.DESERT, new BiomeEntry(Biomes.field_76772_c, 10));
        addBiome(BiomeType.WARM, new BiomeEntry(Biomes.FOREST, 10));
        addBiome(BiomeType.WARM, new BiomeEntry(Biomes.ROOFED_FOREST, 10));
        addBiome(BiomeType.WARM, new BiomeEntry(Biomes.EXTREME_HILLS, 10));
        addBiome(BiomeType.WARM, new BiomeEntry(Biomes.field_76772_c, 10));
        addBiome(BiomeType.WARM, new BiomeEntry(Biomes.BIRCH_FOREST, 10));
        addBiome(BiomeType.WARM, new BiomeEntry(Biomes.SWAMPLAND, 10));
        addBiome(BiomeType.COOL, new BiomeEntry(Biomes.FOREST, 10));
        addBiome(BiomeType.COOL, new BiomeEntry(Biomes.EXTREME_HILLS, 10));
        addBiome(BiomeType.COOL, new BiomeEntry(Biomes.TAIGA, 10));
        addBiome(BiomeType.COOL, new BiomeEntry(Biomes.field_76772_c, 10));
        addBiome(BiomeType.ICY, new BiomeEntry(Biomes.ICE_PLAINS, 30));
        addBiome(BiomeType.ICY, new BiomeEntry(Biomes.COLD_TAIGA, 10));
        // Only OCEAN is listed here, unlike Forge, which also starts the list with DEEP_OCEAN and
        // FROZEN_OCEAN.
        oceanBiomes.add(Biomes.OCEAN);
    }

    public static synchronized boolean addBiome(BiomeType type, BiomeEntry entry) {
        return biomes.get(type).add(entry);
    }

    /** Removes every entry of entry's biome from the type's list. */
    public static synchronized boolean removeBiome(BiomeType type, BiomeEntry entry) {
        // Entries match by biome here, unlike Forge, which removes only the given entry object.
        return biomes.get(type).removeIf(e -> e.biome == entry.biome);
    }

    /** A copy of the type's weighted list. */
    public static synchronized List<BiomeEntry> getBiomes(BiomeType type) {
        // The copy is mutable here, unlike Forge, which returns an immutable list.
        return new ArrayList<BiomeEntry>(biomes.get(type));
    }

    public static synchronized void addSpawnBiome(Biome biome) {
        if (!spawnBiomes.contains(biome)) {
            spawnBiomes.add(biome);
        }
    }

    public static synchronized void removeSpawnBiome(Biome biome) {
        spawnBiomes.remove(biome);
    }

    public static synchronized void addStrongholdBiome(Biome biome) {
        if (!strongHoldBiomes.contains(biome)) {
            strongHoldBiomes.add(biome);
        }
    }

    public static synchronized void addVillageBiome(Biome biome, boolean canSpawn) {
        if (canSpawn && !villageBiomes.contains(biome)) {
            villageBiomes.add(biome);
        } else if (!canSpawn) {
            villageBiomes.remove(biome);
        }
    }

    /** A biome with its weight in a climate list. */
    public static class BiomeEntry {
        /**
         * BiomeEntry does not extend WeightedRandom.Item in this stub, unlike Forge, so the weight
         * is a plain field of its own here.
         */
        public final Biome biome;
        public int field_76292_a;

        public BiomeEntry(Biome biome, int weight) {
            this.biome = biome;
            this.field_76292_a = weight;
        }
    }
}
