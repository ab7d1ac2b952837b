// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.Entity, not part of the mod.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * Something in a world at a position with a box, yaw and pitch. Each update it burns while on fire and
 * touches the blocks its box meets (onEntityCollidedWithBlock) and, when it moved on the ground, the block
 * under it (onEntityWalk).
 */
public abstract class Entity {
    private static final DamageSource ON_FIRE = new DamageSource("onFire");

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public float field_70177_z, field_70125_A;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public float field_70143_R;
    public boolean field_70128_L;
    public boolean field_70122_E;
    /** Blocks block placement where it stands. */
    public boolean field_70156_m;
    public int field_70173_aa;
    private int fire;
    protected Random field_70146_Z = new Random();
    protected UUID field_96093_i = new UUID(field_70146_Z.nextLong(), field_70146_Z.nextLong());
    private NBTTagCompound customEntityData;
    private AxisAlignedBB box = new AxisAlignedBB(0, 0, 0, 0, 0, 0);

    public Entity(World world) {
        this.field_70170_p = world;
        func_70107_b(0.0, 0.0, 0.0);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float w = field_70130_N / 2.0F;
        box = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70012_b(x, y, z, yaw, pitch);
    }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public AxisAlignedBB func_174813_aQ() {
        return box;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this);
    }

    /** True when the block at eye height is of the given material. */
    public boolean func_70055_a(net.minecraft.block.material.Material material) {
        return field_70170_p.func_180495_p(new net.minecraft.util.math.BlockPos(field_70165_t, field_70163_u + func_70047_e(), field_70161_v)).func_185904_a() == material;
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity other) {
        return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    /** Facing of the yaw: south at 0, west at 90. */
    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5) & 3);
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public String func_70005_c_() {
        // Unlike the real class, which gives a custom name or a translated name, this stub always
        // gives the class's simple name.
        return getClass().getSimpleName();
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    /** Leaves whatever it rides; this host has no mounts, so only the fall is reset. */
    public void func_184210_p() {
    }

    /** Sets it on fire for seconds (never shortening a longer fire). */
    public void func_70015_d(int seconds) {
        // The real method cuts the fire time of living entities that wear fire protection; this
        // stub always uses seconds times 20.
        fire = Math.max(fire, seconds * 20);
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    public void func_70066_B() {
        fire = 0;
    }

    /** Base entities take no damage. */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** Forge's per-entity custom data. */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) {
            customEntityData = new NBTTagCompound();
        }
        return customEntityData;
    }

    /** One tick. */
    public void func_70071_h_() {
        func_70030_z();
    }

    public void func_70030_z() {
        field_70173_aa++;
        boolean moved = field_70165_t != field_70142_S || field_70161_v != field_70136_U;
        field_70169_q = field_70142_S = field_70165_t;
        field_70167_r = field_70137_T = field_70163_u;
        field_70166_s = field_70136_U = field_70161_v;
        // The real class keeps fire at zero on the client and burns fire-immune entities down by 4
        // per tick without damage; this stub burns every entity on both sides alike.
        if (fire > 0) {
            if (fire % 20 == 0) {
                func_70097_a(ON_FIRE, 1.0F);
            }
            fire--;
        }
        if (field_70170_p != null && !field_70170_p.field_72995_K) {
            // In the real class, block contact and walk callbacks come from its movement code and
            // run on both sides; here they run once per update, and only on the server.
            touchBlocks(moved);
        }
    }

    private void touchBlocks(boolean moved) {
        AxisAlignedBB b = box;
        int x0 = MathHelper.func_76128_c(b.field_72340_a + 0.001), x1 = MathHelper.func_76128_c(b.field_72336_d - 0.001);
        int y0 = MathHelper.func_76128_c(b.field_72338_b + 0.001), y1 = MathHelper.func_76128_c(b.field_72337_e - 0.001);
        int z0 = MathHelper.func_76128_c(b.field_72339_c + 0.001), z1 = MathHelper.func_76128_c(b.field_72334_f - 0.001);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!field_70170_p.func_175667_e(pos) || field_70128_L) {
                        continue;
                    }
                    IBlockState state = field_70170_p.func_180495_p(pos);
                    state.func_177230_c().func_180634_a(field_70170_p, pos, state, this);
                }
            }
        }
        BlockPos below = new BlockPos(field_70165_t, field_70163_u - 0.2, field_70161_v);
        if (!field_70170_p.func_175667_e(below)) {
            return;
        }
        IBlockState under = field_70170_p.func_180495_p(below);
        field_70122_E = under.func_185904_a().func_76230_c();
        if (field_70122_E) {
            field_70143_R = 0.0F;
            // The real class only calls the walk callback once enough distance is covered for a
            // step; this stub calls it on any horizontal move while on the ground.
            if (moved && !field_70128_L) {
                under.func_177230_c().func_176199_a(field_70170_p, below, this);
            }
        }
    }

    /** Writes position, rotation, fire, id and custom data. */
    public NBTTagCompound func_189511_e(NBTTagCompound nbt) {
        // The real class saves position and rotation as lists under "Pos" and "Rotation", so these
        // per-axis keys do not match its saved data.
        nbt.func_74780_a("PosX", field_70165_t);
        nbt.func_74780_a("PosY", field_70163_u);
        nbt.func_74780_a("PosZ", field_70161_v);
        nbt.func_74776_a("Yaw", field_70177_z);
        nbt.func_74776_a("Pitch", field_70125_A);
        nbt.func_74776_a("FallDistance", field_70143_R);
        nbt.func_74777_a("Fire", (short) fire);
        nbt.func_74772_a("UUIDMost", field_96093_i.getMostSignificantBits());
        nbt.func_74772_a("UUIDLeast", field_96093_i.getLeastSignificantBits());
        if (customEntityData != null) {
            nbt.func_74782_a("ForgeData", customEntityData);
        }
        func_70014_b(nbt);
        return nbt;
    }

    /** Reads what func_189511_e wrote. */
    public void func_70020_e(NBTTagCompound nbt) {
        if (nbt.func_74764_b("PosX")) {
            func_70012_b(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"), nbt.func_74760_g("Yaw"), nbt.func_74760_g("Pitch"));
        }
        field_70143_R = nbt.func_74760_g("FallDistance");
        fire = nbt.func_74765_d("Fire");
        if (nbt.func_74764_b("UUIDMost")) {
            field_96093_i = new UUID(nbt.func_74763_f("UUIDMost"), nbt.func_74763_f("UUIDLeast"));
        }
        if (nbt.func_74764_b("ForgeData")) {
            customEntityData = nbt.func_74775_l("ForgeData");
        }
        func_70037_a(nbt);
    }

    /** The entity's own data (write). */
    protected void func_70014_b(NBTTagCompound nbt) {
    }

    /** The entity's own data (read). */
    protected void func_70037_a(NBTTagCompound nbt) {
    }

    @Override
    public String toString() {
        return func_70005_c_() + "[" + field_70165_t + ", " + field_70163_u + ", " + field_70161_v + "]";
    }
}
