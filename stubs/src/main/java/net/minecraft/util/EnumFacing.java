// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.EnumFacing, not part of the mod.
package net.minecraft.util;

import java.util.Iterator;
import java.util.Random;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

    public static final EnumFacing[] field_82609_l = values();
    /** Horizontal facings by horizontal index: south, west, north, east. */
    public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

    private final int index, opposite, horizontalIndex, dx, dy, dz;
    private final String name;
    private final Axis axis;

    EnumFacing(int index, int opposite, int horizontalIndex, String name, Axis axis, int dx, int dy, int dz) {
        this.index = index; this.opposite = opposite; this.horizontalIndex = horizontalIndex;
        this.name = name; this.axis = axis; this.dx = dx; this.dy = dy; this.dz = dz;
    }

    public int func_176745_a() { return index; }
    public int func_176736_b() { return horizontalIndex; }
    public Axis func_176740_k() { return axis; }
    public EnumFacing func_176734_d() { return field_82609_l[opposite]; }
    public int func_82601_c() { return dx; }
    public int func_96559_d() { return dy; }
    public int func_82599_e() { return dz; }
    @Override public String func_176610_l() { return name; }
    @Override public String toString() { return name; }

    /** Clockwise seen from above (north, east, south, west). */
    public EnumFacing func_176746_e() {
        if (axis == Axis.Y) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return field_176754_o[(horizontalIndex + 1) & 3];
    }

    public EnumFacing func_176735_f() {
        if (axis == Axis.Y) throw new IllegalStateException("Unable to get CCW facing of " + this);
        return field_176754_o[(horizontalIndex + 3) & 3];
    }

    public static EnumFacing func_82600_a(int i) { return field_82609_l[Math.abs(i % field_82609_l.length)]; }
    public static EnumFacing func_176731_b(int i) { return field_176754_o[Math.abs(i % field_176754_o.length)]; }
    public static EnumFacing func_176733_a(double yaw) { return func_176731_b(net.minecraft.util.math.MathHelper.func_76128_c(yaw / 90.0D + 0.5D) & 3); }
    public static EnumFacing func_176741_a(Random r) { return field_82609_l[r.nextInt(field_82609_l.length)]; }

    public static EnumFacing func_176739_a(String name) {
        // This stub matches only the exact lower-case name, unlike Minecraft, which lower-cases
        // the argument first, so "NORTH" gives null here but north in the game.
        for (EnumFacing f : field_82609_l) if (f.name.equals(name)) return f;
        return null;
    }

    public enum Axis implements Predicate<EnumFacing>, IStringSerializable {
        X("x", Plane.HORIZONTAL), Y("y", Plane.VERTICAL), Z("z", Plane.HORIZONTAL);

        private final String name;
        private final Plane plane;

        Axis(String name, Plane plane) { this.name = name; this.plane = plane; }

        public boolean func_176720_b() { return plane == Plane.VERTICAL; }
        public boolean func_176722_c() { return plane == Plane.HORIZONTAL; }
        public Plane func_176716_d() { return plane; }
        @Override public boolean apply(EnumFacing f) { return f != null && f.func_176740_k() == this; }
        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }

    public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL, VERTICAL;

        public EnumFacing[] func_179516_a() {
            return this == HORIZONTAL ? new EnumFacing[] {NORTH, EAST, SOUTH, WEST} : new EnumFacing[] {UP, DOWN};
        }
        public EnumFacing func_179518_a(Random r) { EnumFacing[] f = func_179516_a(); return f[r.nextInt(f.length)]; }
        @Override public boolean apply(EnumFacing f) { return f != null && f.func_176740_k().func_176716_d() == this; }
        @Override public Iterator<EnumFacing> iterator() { return Iterators.forArray(func_179516_a()); }
    }
}
