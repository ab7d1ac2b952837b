// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.init.Items, not part of the mod.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla items the mod names, registered under minecraft:<name>. */
public class Items {
    public static final Item field_190931_a = register("air", new Item());
    public static final Item field_151014_N = register("wheat_seeds", new Item());
    public static final Item field_151016_H = register("gunpowder", new Item());
    public static final Item field_151068_bn = register("potion", new Item().func_77625_d(1));
    public static final Item field_151069_bo = register("glass_bottle", new Item());
    /** Dyes by metadata; 15 is bone meal. */
    public static final Item field_151100_aR = register("dye", new Item());
    public static final Item field_185155_bH = register("splash_potion", new Item().func_77625_d(1));
    public static final Item field_185156_bI = register("lingering_potion", new Item().func_77625_d(1));
    public static final Item field_185157_bK = register("dragon_breath", new Item());
    /** Shears: a player breaking an IShearable block with them gets its sheared drops (see World.harvestBlock). */
    public static final Item field_151097_aZ = register("shears", new Item().func_77625_d(1));

    private static Item register(String name, Item item) {
        item.func_77655_b(name);
        item.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
