// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.init.PotionTypes, not part of the mod.
package net.minecraft.init;

import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla potion types the mod names, plus the empty and water bases, under minecraft:<name>. */
public class PotionTypes {
    /** Host name: the type of a bottle with no potion set. */
    public static final PotionType EMPTY = register("empty", new PotionType());
    /** Host name: a water bottle. */
    public static final PotionType WATER = register("water", new PotionType());
    public static final PotionType field_185233_e = register("awkward", new PotionType());
    public static final PotionType field_185220_C = register("regeneration", new PotionType(new PotionEffect(MobEffects.field_76428_l, 900)));

    private static PotionType register(String name, PotionType type) {
        type.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.POTION_TYPES.register(type);
        return type;
    }
}
