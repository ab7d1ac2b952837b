// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.init.SoundEvents, not part of the mod.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla sounds the mod names, registered under minecraft:<name>. */
public class SoundEvents {
    public static final SoundEvent field_187615_H = register("item.bottle.fill");
    public static final SoundEvent field_187806_ee = register("entity.splash_potion.break");

    /** Creates and registers a vanilla sound (also used by the host for the sounds it needs). */
    public static SoundEvent register(String name) {
        ResourceLocation key = new ResourceLocation("minecraft", name);
        SoundEvent existing = ForgeRegistries.SOUND_EVENTS.getValue(key);
        if (existing != null) {
            return existing;
        }
        SoundEvent sound = new SoundEvent(key);
        sound.setRegistryName(key);
        ForgeRegistries.SOUND_EVENTS.register(sound);
        return sound;
    }
}
