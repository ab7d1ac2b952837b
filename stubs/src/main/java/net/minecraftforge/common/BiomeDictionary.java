// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.common.BiomeDictionary, not part of the mod.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.biome.Biome;

/** Tags biomes with named types and answers which biomes have which types. */
public class BiomeDictionary {
    private static final Map<Biome, Set<Type>> typesOf = new HashMap<Biome, Set<Type>>();
    private static final Map<Type, Set<Biome>> biomesOf = new HashMap<Type, Set<Biome>>();

    /**
     * Any biome is accepted here, unlike Forge, which refuses to add types to a biome that is not
     * in the biome registry.
     */
    public static synchronized void addTypes(Biome biome, Type... types) {
        for (Type type : types) {
            typesOf.computeIfAbsent(biome, b -> new LinkedHashSet<Type>()).add(type);
            biomesOf.computeIfAbsent(type, t -> new LinkedHashSet<Biome>()).add(biome);
        }
    }

    public static synchronized boolean hasType(Biome biome, Type type) {
        Set<Type> types = typesOf.get(biome);
        return types != null && types.contains(type);
    }

    public static synchronized boolean hasAnyType(Biome biome) {
        Set<Type> types = typesOf.get(biome);
        return types != null && !types.isEmpty();
    }

    public static synchronized Set<Type> getTypes(Biome biome) {
        Set<Type> types = typesOf.get(biome);
        return types == null ? Collections.<Type>emptySet() : Collections.unmodifiableSet(new LinkedHashSet<Type>(types));
    }

    public static synchronized Set<Biome> getBiomes(Type type) {
        Set<Biome> biomes = biomesOf.get(type);
        return biomes == null ? Collections.<Biome>emptySet() : Collections.unmodifiableSet(new LinkedHashSet<Biome>(biomes));
    }

    /** A biome type, looked up or created by name. */
    public static final class Type {
        private static final Map<String, Type> byName = new HashMap<String, Type>();

        public static final Type HOT = getType("HOT"), COLD = getType("COLD"), SPARSE = getType("SPARSE"), DENSE = getType("DENSE"),
                WET = getType("WET"), DRY = getType("DRY"), SAVANNA = getType("SAVANNA"), CONIFEROUS = getType("CONIFEROUS"),
                JUNGLE = getType("JUNGLE"), SPOOKY = getType("SPOOKY"), DEAD = getType("DEAD"), LUSH = getType("LUSH"),
                NETHER = getType("NETHER"), END = getType("END"), MUSHROOM = getType("MUSHROOM"), MAGICAL = getType("MAGICAL"),
                RARE = getType("RARE"), OCEAN = getType("OCEAN"), RIVER = getType("RIVER"), WATER = getType("WATER"),
                MESA = getType("MESA"), FOREST = getType("FOREST"), PLAINS = getType("PLAINS"), MOUNTAIN = getType("MOUNTAIN"),
                HILLS = getType("HILLS"), SWAMP = getType("SWAMP"), SANDY = getType("SANDY"), SNOWY = getType("SNOWY"),
                WASTELAND = getType("WASTELAND"), BEACH = getType("BEACH"), VOID = getType("VOID");

        private final String name;

        private Type(String name) {
            this.name = name;
        }

        /**
         * The subTypes argument is ignored in this stub, unlike Forge, which stores them with the
         * type, so here no type (WATER included) has subtypes.
         */
        public static Type getType(String name, Type... subTypes) {
            synchronized (byName) {
                return byName.computeIfAbsent(name.toUpperCase(java.util.Locale.ROOT), Type::new);
            }
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
