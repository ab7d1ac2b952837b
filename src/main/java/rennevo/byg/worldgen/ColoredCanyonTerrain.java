/*
 * Builds canyon terrain one column per call: raise finds the column's ground, asks wallHeight for
 * a wall height, then stacks colour bands, a red sand cap and occasional tufts. wallHeight
 * combines domain-warped simplex noise for main and side canyons with a plateau level rounded to
 * LEDGE steps. edgeFade gives a per-column factor, cached for the last chunk, that weakens canyon
 * contrast and plateau height near other biomes. The noise generators are rebuilt whenever the
 * world seed changes, which also clears the fade cache.
 */
package rennevo.byg.worldgen;

import java.util.Random;

import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockSand;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.NoiseGeneratorSimplex;

/**
 * Raises banded terracotta canyon walls on top of the existing ground of the biome.
 * A noise stack shapes winding canyons, plateaus and wobbling bands, and a
 * distance-to-foreign-biome fade lowers the walls towards the biome's edge.
 */
public final class ColoredCanyonTerrain {

    /** Distance in blocks from another biome at which walls reach full height. */
    private static final int EDGE_FADE = 24;
    /** Margin, in 4-block biome cells, sampled around the chunk for the fade. */
    private static final int EDGE_CELLS = 6;

    /**
     * Height step: wallHeight returns multiples of this, and a wall must be at least this tall
     * before tufts are added.
     */
    private static final int LEDGE = 4;
    private static final IBlockState TOP = Blocks.field_150354_m.func_176223_P().func_177226_a(BlockSand.field_176504_a, BlockSand.EnumType.RED_SAND);
    private static final IBlockState TUFT = clay(EnumDyeColor.ORANGE);
    /**
     * Twenty-entry palette cycled by band: one fixed entry, then runs of 3 orange, 7 yellow, 4
     * brown, 3 red and 2 white clay.
     */
    private static final IBlockState[] BANDS = bands();

    private final Biome biome;
    private long seed;
    private boolean seeded;
    private NoiseGeneratorSimplex warpX;
    private NoiseGeneratorSimplex warpZ;
    private NoiseGeneratorSimplex mainCanyon;
    private NoiseGeneratorSimplex mainWidth;
    private NoiseGeneratorSimplex sideCanyon;
    private NoiseGeneratorSimplex sideMask;
    private NoiseGeneratorSimplex ragged;
    private NoiseGeneratorSimplex plateau;
    private NoiseGeneratorSimplex bandWobble;
    private NoiseGeneratorSimplex tufts;

    private int fadeDimension;
    private int fadeChunkX;
    private int fadeChunkZ;
    private boolean fadeCached;
    /**
     * Fade values of the cached chunk, indexed localX + localZ * 16; edgeFade returns this same
     * array, so its contents are overwritten by the next uncached chunk.
     */
    private final double[] fade = new double[256];
    private Biome[] cells;

    public ColoredCanyonTerrain(Biome biome) {
        this.biome = biome;
    }

    /** Raises a banded canyon wall above the existing ground of the column. */
    public void raise(World world, ChunkPrimer primer, int swappedX, int swappedZ) {
        seed(world.func_72905_C());

        // The incoming coordinates have their in-chunk parts swapped.
        int x = (swappedX & ~15) + (swappedZ & 15);
        int z = (swappedZ & ~15) + (swappedX & 15);
        // Worked example: swappedX 35 and swappedZ 18 give x = 32 + 2 = 34 and z = 16 + 3 = 19, so
        // localX is 2 and localZ is 3.
        int localX = x & 15;
        int localZ = z & 15;
        // Scans down from 255 past open blocks to the highest non-open one; a column that stays
        // open down to y 0 gets no wall.
        int ground = 255;
        while (ground > 0 && isOpen(primer.func_177856_a(localX, ground, localZ))) {
            ground--;
        }
        if (ground <= 0) {
            return;
        }

        // x >> 4 and z >> 4 are chunk coordinates, so all columns of one chunk share a single
        // cached fade computation.
        double edge = edgeFade(world, x >> 4, z >> 4)[localX + localZ * 16];
        int height = wallHeight(x, z, edge);
        if (height <= 0) {
            return;
        }

        int seaLevel = world.func_181545_F();
        // Small rounded offset from slow noise that shifts which band each y receives, so band
        // lines are not perfectly flat.
        int wobble = (int) Math.round(bandWobble.func_151605_a(x / 70.0, z / 70.0) * 1.4);
        // Capped at 250 so that the cap block and up to two tufts stay at or below y 252.
        int top = Math.min(250, ground + height);
        // Bands start at the ground block itself, replacing it, and the layer index counts from
        // sea level, so bands line up across columns whose ground differs.
        for (int y = ground; y < top; y++) {
            primer.func_177855_a(localX, y, localZ, band(y - seaLevel + wobble));
        }
        primer.func_177855_a(localX, top, localZ, TOP);

        // Fine noise picks tufts: above 0.55 one block, above 0.8 a second on top, and only on
        // walls at least LEDGE tall.
        double tuft = tufts.func_151605_a(x / 2.5, z / 2.5);
        if (height >= LEDGE && tuft > 0.55) {
            primer.func_177855_a(localX, top + 1, localZ, TUFT);
            if (tuft > 0.8) {
                primer.func_177855_a(localX, top + 2, localZ, TUFT);
            }
        }
    }

    private int wallHeight(int x, int z, double edge) {
        // Zero fade means the column lies by another biome, so no wall is raised there.
        if (edge <= 0.0) {
            return 0;
        }
        // Domain warp: canyon noise is sampled at positions shifted by 20 times the warp noise,
        // which bends the canyons.
        double px = x + 20.0 * warpX.func_151605_a(x / 90.0, z / 90.0);
        double pz = z + 20.0 * warpZ.func_151605_a(x / 90.0, z / 90.0);

        double width = 0.13 + 0.07 * (mainWidth.func_151605_a(x / 220.0, z / 220.0) + 1.0) * 0.5;
        double main = Math.abs(mainCanyon.func_151605_a(px / 120.0, pz / 120.0)) / width;
        // Side canyons use finer noise; wherever sideMask exceeds -0.1 the added term raises side
        // and suppresses side canyons there.
        double side = Math.abs(sideCanyon.func_151605_a(px / 48.0, pz / 48.0)) / 0.13
                + Math.max(0.0, sideMask.func_151605_a(x / 170.0, z / 170.0) + 0.1) * 6.0;
        // The minimum lets either canyon cut the wall; the 0.35 + 0.65 * edge factor lowers the
        // value near biome edges so more of it falls under 1, and ragged noise roughens the rims.
        double canyon = Math.min(main, side) * (0.35 + 0.65 * edge)
                + 0.25 * ragged.func_151605_a(x / 4.5, z / 4.5);

        // Inside a canyon no wall is raised; the floor stays at the existing ground.
        double rise = smooth(clamp((canyon - 1.0) / 0.8));
        // rise ramps from 0 at canyon 1.0 to 1 at 1.8, eased by smooth; for example canyon 1.4
        // gives t 0.5 and rise 0.5.
        if (rise <= 0.0) {
            return 0;
        }
        // Plateau height, rounded to whole ledges.
        double level = (22.0 + 7.0 * plateau.func_151605_a(x / 150.0, z / 150.0)) * (0.3 + 0.7 * smooth(edge))
                + 2.0 * ragged.func_151605_a(x / 40.0, z / 40.0);
        // Worked example: level 23.1 rounds to 6 ledges, full 24; with rise 0.6 the wall is
        // floor(14.4 / 4) * 4 = 12.
        double full = Math.round(level / LEDGE) * LEDGE;
        return (int) (Math.floor(full * rise / LEDGE) * LEDGE);
    }

    /**
     * Per-column factor in [0, 1] for the given chunk: 0 within 4 blocks of another
     * biome's cell centre, 1 from {@link #EDGE_FADE} blocks away. Distances are taken
     * to the centres of the 4-block biome cells around the chunk. The last chunk's
     * result is cached.
     */
    private double[] edgeFade(World world, int chunkX, int chunkZ) {
        int dimension = world.field_73011_w.getDimension();
        if (fadeCached && fadeDimension == dimension && fadeChunkX == chunkX && fadeChunkZ == chunkZ) {
            return fade;
        }
        int size = 16;
        // The window starts EDGE_CELLS cells before the chunk: 6 cells, the chunk's 4, and 6 more
        // make 16 per axis, reaching 24 blocks on each side.
        int cellX0 = chunkX * 4 - EDGE_CELLS;
        int cellZ0 = chunkZ * 4 - EDGE_CELLS;
        cells = world.func_72959_q().func_76937_a(cells, cellX0, cellZ0, size, size);
        for (int localZ = 0; localZ < 16; localZ++) {
            for (int localX = 0; localX < 16; localX++) {
                double blockX = chunkX * 16 + localX + 0.5;
                double blockZ = chunkZ * 16 + localZ + 0.5;
                // Starting at EDGE_FADE squared means a column with no foreign cell nearer than 24
                // blocks gets fade 1.
                double nearest = EDGE_FADE * EDGE_FADE;
                for (int cz = 0; cz < size; cz++) {
                    for (int cx = 0; cx < size; cx++) {
                        if (cells[cx + cz * size] == biome) {
                            continue;
                        }
                        // Cells span 4 blocks, so a cell centre lies at cell * 4 + 2, measured
                        // against the block's centre at + 0.5.
                        double dx = (cellX0 + cx) * 4 + 2 - blockX;
                        double dz = (cellZ0 + cz) * 4 + 2 - blockZ;
                        nearest = Math.min(nearest, dx * dx + dz * dz);
                    }
                }
                // Maps distance 4 to 0 and 24 to 1 linearly; a nearest foreign cell 14 blocks away
                // gives (14 - 4) / 20 = 0.5.
                fade[localX + localZ * 16] = clamp((Math.sqrt(nearest) - 4.0) / (EDGE_FADE - 4.0));
            }
        }
        fadeDimension = dimension;
        fadeChunkX = chunkX;
        fadeChunkZ = chunkZ;
        fadeCached = true;
        return fade;
    }

    private void seed(long worldSeed) {
        if (seeded && seed == worldSeed) {
            return;
        }
        // Generators come from one Random in fixed order, so reordering them or inserting one
        // changes the terrain for every seed.
        Random random = new Random(worldSeed ^ 0x6a11c0L);
        warpX = new NoiseGeneratorSimplex(random);
        warpZ = new NoiseGeneratorSimplex(random);
        mainCanyon = new NoiseGeneratorSimplex(random);
        mainWidth = new NoiseGeneratorSimplex(random);
        sideCanyon = new NoiseGeneratorSimplex(random);
        sideMask = new NoiseGeneratorSimplex(random);
        ragged = new NoiseGeneratorSimplex(random);
        plateau = new NoiseGeneratorSimplex(random);
        bandWobble = new NoiseGeneratorSimplex(random);
        tufts = new NoiseGeneratorSimplex(random);
        seed = worldSeed;
        seeded = true;
        // Clearing the cache here keeps a new world from reusing the previous world's fade for the
        // same dimension and chunk.
        fadeCached = false;
    }

    private static boolean isOpen(IBlockState state) {
        Material material = state.func_185904_a();
        return material == Material.field_151579_a || material == Material.field_151586_h;
    }

    private static IBlockState band(int layer) {
        // Layers below zero all get the fixed state; from 0 the palette repeats every 20 layers,
        // so layer 8 is yellow.
        if (layer < 0) {
            return Blocks.field_150405_ch.func_176223_P();
        }
        return BANDS[layer % BANDS.length];
    }

    private static IBlockState[] bands() {
        // The run lengths below sum to exactly 20, filling the array; changing one requires
        // resizing it.
        IBlockState[] bands = new IBlockState[20];
        int i = 0;
        bands[i++] = Blocks.field_150405_ch.func_176223_P();
        i = fill(bands, i, 3, clay(EnumDyeColor.ORANGE));
        i = fill(bands, i, 7, clay(EnumDyeColor.YELLOW));
        i = fill(bands, i, 4, clay(EnumDyeColor.BROWN));
        i = fill(bands, i, 3, clay(EnumDyeColor.RED));
        fill(bands, i, 2, clay(EnumDyeColor.WHITE));
        return bands;
    }

    private static int fill(IBlockState[] bands, int from, int count, IBlockState state) {
        for (int i = 0; i < count; i++) {
            bands[from + i] = state;
        }
        return from + count;
    }

    private static IBlockState clay(EnumDyeColor color) {
        return Blocks.field_150406_ce.func_176223_P().func_177226_a(BlockColored.field_176581_a, color);
    }

    private static double clamp(double value) {
        return value < 0.0 ? 0.0 : value > 1.0 ? 1.0 : value;
    }

    /**
     * Cubic ease with smooth(0) = 0, smooth(1) = 1 and zero slope at both ends, so heights start
     * and stop rising gently.
     */
    private static double smooth(double t) {
        return t * t * (3.0 - 2.0 * t);
    }
}
