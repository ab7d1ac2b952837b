// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.math.BlockPos, not part of the mod.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z)); }
    public BlockPos(Vec3i v) { this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }
    public BlockPos(Vec3d v) { this(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public BlockPos(Entity e) { this(e.field_70165_t, e.field_70163_u, e.field_70161_v); }

    /**
     * On a MutableBlockPos, a zero offset returns that mutable position itself in this stub, while
     * Minecraft's mutable class always returns an immutable copy from its offsets.
     */
    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
    }
    public BlockPos func_177963_a(double dx, double dy, double dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos func_177971_a(Vec3i v) { return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }
    public BlockPos func_177973_b(Vec3i v) { return func_177982_a(-v.func_177958_n(), -v.func_177956_o(), -v.func_177952_p()); }
    public BlockPos func_177967_a(EnumFacing f, int n) {
        return func_177982_a(f.func_82601_c() * n, f.func_96559_d() * n, f.func_82599_e() * n);
    }
    public BlockPos func_177972_a(EnumFacing f) { return func_177967_a(f, 1); }
    public BlockPos func_177984_a() { return func_177981_b(1); }
    public BlockPos func_177981_b(int n) { return func_177967_a(EnumFacing.UP, n); }
    public BlockPos func_177977_b() { return func_177979_c(1); }
    public BlockPos func_177979_c(int n) { return func_177967_a(EnumFacing.DOWN, n); }
    public BlockPos func_177978_c() { return func_177972_a(EnumFacing.NORTH); }
    public BlockPos func_177964_d(int n) { return func_177967_a(EnumFacing.NORTH, n); }
    public BlockPos func_177968_d() { return func_177972_a(EnumFacing.SOUTH); }
    public BlockPos func_177970_e(int n) { return func_177967_a(EnumFacing.SOUTH, n); }
    public BlockPos func_177976_e() { return func_177972_a(EnumFacing.WEST); }
    public BlockPos func_177985_f(int n) { return func_177967_a(EnumFacing.WEST, n); }
    public BlockPos func_177974_f() { return func_177972_a(EnumFacing.EAST); }
    public BlockPos func_177965_g(int n) { return func_177967_a(EnumFacing.EAST, n); }
    public BlockPos func_185334_h() { return this; }
    /** Packs the position into a long: 26 bits x, 12 bits y, 26 bits z. */
    public long func_177986_g() { return ((long) x & 0x3FFFFFF) << 38 | ((long) y & 0xFFF) << 26 | ((long) z & 0x3FFFFFF); }
    public static BlockPos func_177969_a(long packed) {
        return new BlockPos((int) (packed << 0 >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
    }

    /** Every position in the box spanned by the two corners, as immutable positions. */
    public static Iterable<BlockPos> func_177980_a(BlockPos a, BlockPos b) {
        // This stub builds every position up front, with z changing fastest, then y, then x;
        // Minecraft walks the box lazily with x fastest, then y, then z.
        java.util.List<BlockPos> all = new java.util.ArrayList<>();
        for (int ix = Math.min(a.x, b.x); ix <= Math.max(a.x, b.x); ix++)
            for (int iy = Math.min(a.y, b.y); iy <= Math.max(a.y, b.y); iy++)
                for (int iz = Math.min(a.z, b.z); iz <= Math.max(a.z, b.z); iz++)
                    all.add(new BlockPos(ix, iy, iz));
        return all;
    }

    /** The same box walked with one mutable position. */
    public static Iterable<MutableBlockPos> func_177975_b(BlockPos a, BlockPos b) {
        // Each element is its own object in this stub, so a kept element keeps its place, unlike
        // Minecraft, which moves one shared position at every step.
        java.util.List<MutableBlockPos> all = new java.util.ArrayList<>();
        for (BlockPos p : func_177980_a(a, b)) all.add(new MutableBlockPos(p));
        return all;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { this(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos(BlockPos p) { this(p.func_177958_n(), p.func_177956_o(), p.func_177952_p()); }

        public MutableBlockPos func_181079_c(int nx, int ny, int nz) { x = nx; y = ny; z = nz; return this; }
        public MutableBlockPos func_189532_c(double nx, double ny, double nz) {
            return func_181079_c(MathHelper.func_76128_c(nx), MathHelper.func_76128_c(ny), MathHelper.func_76128_c(nz));
        }
        public MutableBlockPos func_189533_g(Vec3i v) { return func_181079_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }
        public MutableBlockPos func_189536_c(EnumFacing f) { return func_189534_c(f, 1); }
        public MutableBlockPos func_189534_c(EnumFacing f, int n) {
            return func_181079_c(x + f.func_82601_c() * n, y + f.func_96559_d() * n, z + f.func_82599_e() * n);
        }
        public void func_185336_p(int ny) { y = ny; }
        @Override public BlockPos func_185334_h() { return new BlockPos(this); }
    }
}
