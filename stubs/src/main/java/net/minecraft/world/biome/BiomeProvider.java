// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.biome.BiomeProvider, not part of the mod.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

/**
 * Lays a world's biomes out in square cells of cellSize blocks; each cell's biome is picked from the given
 * list by a hash of the world seed and the cell coordinates.
 */
public class BiomeProvider {
    private final long seed;
    private final List<Biome> biomes;
    private final int cellSize;

    /** Host constructor. */
    public BiomeProvider(long seed, List<Biome> biomes, int cellSize) {
        if (biomes.isEmpty() || cellSize < 1) {
            throw new IllegalArgumentException("need biomes and a positive cell size");
        }
        this.seed = seed;
        this.biomes = new ArrayList<Biome>(biomes);
        this.cellSize = cellSize;
    }

    public List<Biome> getBiomeList() {
        return biomes;
    }

    /** Biome of the column at block (x, z). */
    public Biome biomeAt(int x, int z) {
        long cx = Math.floorDiv(x, cellSize);
        long cz = Math.floorDiv(z, cellSize);
        long h = seed ^ (cx * 0x9E3779B97F4A7C15L) ^ (cz * 0xC2B2AE3D27D4EB4FL);
        h ^= h >>> 33;
        h *= 0xFF51AFD7ED558CCDL;
        h ^= h >>> 33;
        h *= 0xC4CEB9FE1A85EC53L;
        h ^= h >>> 33;
        return biomes.get((int) Math.floorMod(h, (long) biomes.size()));
    }

    public Biome func_180631_a(BlockPos pos) {
        return func_180300_a(pos, null);
    }

    public Biome func_180300_a(BlockPos pos, Biome defaultBiome) {
        Biome biome = biomeAt(pos.func_177958_n(), pos.func_177952_p());
        return biome == null ? defaultBiome : biome;
    }

    /** Biomes of width x height 4-block cells starting at cell (x, z), row by row; each cell reads its centre. */
    public Biome[] func_76937_a(Biome[] out, int x, int z, int width, int height) {
        if (out == null || out.length < width * height) {
            out = new Biome[width * height];
        }
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                out[i + j * width] = biomeAt((x + i) * 4 + 2, (z + j) * 4 + 2);
            }
        }
        return out;
    }

    /** Biomes of width x height block columns starting at block (x, z), row by row. */
    public Biome[] func_76933_b(Biome[] out, int x, int z, int width, int height) {
        if (out == null || out.length < width * height) {
            out = new Biome[width * height];
        }
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                out[i + j * width] = biomeAt(x + i, z + j);
            }
        }
        return out;
    }
}
