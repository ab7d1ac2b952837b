// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.material.Material, not part of the mod.
package net.minecraft.block.material;

/** What a block is made of: solid, liquid, replaceable, blocks movement. */
public class Material {
    /**
     * Vanilla gives most materials their own map colour, for example rock, ground, water, lava,
     * sand, ice and clay, and tracks further traits such as flammability and translucency; here
     * those all share the air colour and only these four flags exist.
     */
    public static final Material field_151579_a = new Material(false, false, true, false, MapColor.field_151660_b); // air
    public static final Material field_151577_b = new Material(true, false, false, true, MapColor.field_151669_i); // grass
    public static final Material field_151578_c = new Material(true, false, false, true, MapColor.field_151660_b); // ground
    public static final Material field_151575_d = new Material(true, false, false, true, MapColor.field_151663_o); // wood
    public static final Material field_151576_e = new Material(true, false, false, true, MapColor.field_151660_b); // rock
    public static final Material field_151586_h = new Material(false, true, true, false, MapColor.field_151660_b); // water
    public static final Material field_151587_i = new Material(false, true, true, false, MapColor.field_151660_b); // lava
    public static final Material field_151584_j = new Material(true, false, false, true, MapColor.field_151669_i); // leaves
    public static final Material field_151585_k = new Material(false, false, false, false, MapColor.field_151669_i); // plants
    public static final Material field_151582_l = new Material(false, false, true, false, MapColor.field_151669_i); // vine
    public static final Material field_151595_p = new Material(true, false, false, true, MapColor.field_151660_b); // sand
    public static final Material field_151570_A = new Material(true, false, false, true, MapColor.field_151660_b); // cactus
    public static final Material field_151597_y = new Material(false, false, true, false, MapColor.field_151660_b); // snow layer
    public static final Material field_151588_w = new Material(true, false, false, true, MapColor.field_151660_b); // ice
    public static final Material field_151571_B = new Material(true, false, false, true, MapColor.field_151660_b); // clay

    private final boolean solid;
    private final boolean liquid;
    private final boolean replaceable;
    private final boolean blocksMovement;
    private final MapColor color;

    public Material(boolean solid, boolean liquid, boolean replaceable, boolean blocksMovement, MapColor color) {
        this.solid = solid;
        this.liquid = liquid;
        this.replaceable = replaceable;
        this.blocksMovement = blocksMovement;
        this.color = color;
    }

    public MapColor func_151565_r() {
        return color;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean func_76224_d() {
        return liquid;
    }

    public boolean func_76222_j() {
        return replaceable;
    }

    public boolean func_76230_c() {
        return blocksMovement;
    }
}
