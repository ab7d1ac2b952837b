// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.api.world.RTGWorld, not part of the mod.
package rtg.api.world;

import net.minecraft.world.World;

/** A world as RTG's terrains see it: its seed drives a smooth 2D gradient noise in [-1, 1]. */
public class RTGWorld {
    private final World world;
    private final long seed;

    public RTGWorld(World world) {
        this(world, world.func_72905_C());
    }

    /** Host: a world-less noise source for a given seed. */
    public RTGWorld(long seed) {
        this(null, seed);
    }

    private RTGWorld(World world, long seed) {
        this.world = world;
        this.seed = seed;
    }

    public World world() {
        return world;
    }

    public long seed() {
        return seed;
    }

    /** Gradient noise at (x, y) in [-1, 1], 0 at every integer lattice point. */
    public float noise(double x, double y) {
        int x0 = (int) Math.floor(x), y0 = (int) Math.floor(y);
        double fx = x - x0, fy = y - y0;
        double u = fade(fx), v = fade(fy);
        double a = grad(x0, y0, fx, fy), b = grad(x0 + 1, y0, fx - 1, fy);
        double c = grad(x0, y0 + 1, fx, fy - 1), d = grad(x0 + 1, y0 + 1, fx - 1, fy - 1);
        double top = a + (b - a) * u, bottom = c + (d - c) * u;
        return (float) Math.max(-1, Math.min(1, (top + (bottom - top) * v) * 1.4142));
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private double grad(int ix, int iy, double dx, double dy) {
        long h = seed ^ (ix * 0x9E3779B97F4A7C15L) ^ (iy * 0xC2B2AE3D27D4EB4FL);
        h ^= h >>> 33;
        h *= 0xFF51AFD7ED558CCDL;
        h ^= h >>> 33;
        double angle = (h & 0xFFFF) / 65536.0 * Math.PI * 2;
        return Math.cos(angle) * dx + Math.sin(angle) * dy;
    }
}
