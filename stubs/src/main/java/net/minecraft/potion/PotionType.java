// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.potion.PotionType, not part of the mod.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** A brewable potion kind: an optional base name and the effects a drink of it gives. */
public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {
    @Nullable
    private final String baseName;
    private final List<PotionEffect> effects;

    public PotionType(PotionEffect... effects) {
        this(null, effects);
    }

    public PotionType(@Nullable String baseName, PotionEffect... effects) {
        this.baseName = baseName;
        this.effects = Collections.unmodifiableList(Arrays.asList(effects));
    }

    @Nullable
    public String getBaseName() {
        return baseName;
    }

    public List<PotionEffect> getEffects() {
        return effects;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
