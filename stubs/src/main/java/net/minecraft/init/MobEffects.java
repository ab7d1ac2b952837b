// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.init.MobEffects, not part of the mod.
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla effects the mod names, registered under minecraft:<name>. */
public class MobEffects {
    public static final Potion field_76428_l = register("regeneration", false, 0xCD5CAB);
    public static final Potion field_188424_y = register("levitation", true, 0xCEFFFF);

    private static Potion register(String name, boolean bad, int color) {
        Potion potion = new Potion(bad, color) {
        }.func_76390_b("effect." + name);
        potion.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.POTIONS.register(potion);
        return potion;
    }
}
