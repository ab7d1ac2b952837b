// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.math.Vec3i, not part of the mod.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
    protected int x, y, z;

    public Vec3i(int x, int y, int z) {
        this.x = x; this.y = y; this.z = z;
    }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }

    public double func_177954_c(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_177951_i(Vec3i o) { return func_177954_c(o.x, o.y, o.z); }

    public double func_177957_d(double px, double py, double pz) {
        return func_177954_c(px - 0.5D, py - 0.5D, pz - 0.5D);
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof Vec3i)) return false;
        Vec3i v = (Vec3i) o;
        return v.x == x && v.y == y && v.z == z;
    }

    @Override public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override public int compareTo(Vec3i o) {
        return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x);
    }

    /**
     * This stub prints "[1, 2, 3]", unlike Minecraft, which uses Guava's helper and prints
     * "BlockPos{x=1, y=2, z=3}" for a BlockPos.
     */
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
