// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.SoundEvent, not part of the mod.
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** A named sound; the world records the ones it plays. */
public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    private final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName) {
        this.soundName = soundName;
    }

    public ResourceLocation getSoundName() {
        return soundName;
    }

    @Override
    public String toString() {
        return String.valueOf(soundName);
    }
}
