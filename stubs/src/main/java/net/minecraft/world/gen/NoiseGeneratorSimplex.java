// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.NoiseGeneratorSimplex, not part of the mod.
package net.minecraft.world.gen;

import java.util.Random;

/** 2D simplex noise over a permutation table shuffled from the given random; values roughly in [-1, 1]. */
public class NoiseGeneratorSimplex {
    private static final int[][] GRAD = {{1, 1}, {-1, 1}, {1, -1}, {-1, -1}, {1, 0}, {-1, 0}, {1, 0}, {-1, 0},
            {0, 1}, {0, -1}, {0, 1}, {0, -1}};
    private static final double F2 = 0.5 * (Math.sqrt(3.0) - 1.0);
    private static final double G2 = (3.0 - Math.sqrt(3.0)) / 6.0;
    private final int[] perm = new int[512];
    public double field_151612_a;
    public double field_151610_b;
    public double field_151611_c;

    public NoiseGeneratorSimplex() {
        this(new Random());
    }

    public NoiseGeneratorSimplex(Random random) {
        field_151612_a = random.nextDouble() * 256.0;
        field_151610_b = random.nextDouble() * 256.0;
        field_151611_c = random.nextDouble() * 256.0;
        for (int i = 0; i < 256; i++) {
            perm[i] = i;
        }
        for (int i = 0; i < 256; i++) {
            int j = random.nextInt(256 - i) + i;
            int t = perm[i];
            perm[i] = perm[j];
            perm[j] = t;
            perm[i + 256] = perm[i];
        }
    }

    private static int floor(double v) {
        return v > 0 ? (int) v : (int) v - 1;
    }

    private double corner(int gi, double x, double y) {
        double t = 0.5 - x * x - y * y;
        if (t < 0) {
            return 0.0;
        }
        t *= t;
        return t * t * (GRAD[gi][0] * x + GRAD[gi][1] * y);
    }

    /** Noise value at (x, y). */
    public double func_151605_a(double x, double y) {
        double s = (x + y) * F2;
        int i = floor(x + s);
        int j = floor(y + s);
        double t = (i + j) * G2;
        double x0 = x - (i - t);
        double y0 = y - (j - t);
        int i1 = x0 > y0 ? 1 : 0;
        int j1 = x0 > y0 ? 0 : 1;
        double x1 = x0 - i1 + G2;
        double y1 = y0 - j1 + G2;
        double x2 = x0 - 1.0 + 2.0 * G2;
        double y2 = y0 - 1.0 + 2.0 * G2;
        int ii = i & 255;
        int jj = j & 255;
        double n = corner(perm[ii + perm[jj]] % 12, x0, y0)
                + corner(perm[ii + i1 + perm[jj + j1]] % 12, x1, y1)
                + corner(perm[ii + 1 + perm[jj + 1]] % 12, x2, y2);
        return 70.0 * n;
    }
}
