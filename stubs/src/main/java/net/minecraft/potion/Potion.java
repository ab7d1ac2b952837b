// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.potion.Potion, not part of the mod.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A status effect kind: name, colour, harm flag, icon; regeneration heals on its own beat. */
public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private final boolean badEffect;
    private final int liquidColor;
    private String name = "";
    private int iconIndex = -1;

    protected Potion(boolean isBadEffect, int liquidColor) {
        this.badEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    public Potion func_76399_b(int x, int y) {
        iconIndex = x + y * 8;
        return this;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_76400_d() {
        return iconIndex >= 0;
    }

    public String getName() {
        return name;
    }

    public boolean isBadEffect() {
        return badEffect;
    }

    public int getLiquidColor() {
        return liquidColor;
    }

    public int getStatusIconIndex() {
        return iconIndex;
    }

    /** Whether the effect acts on this tick of its remaining duration. */
    public boolean isReady(int duration, int amplifier) {
        if (this == MobEffects.field_76428_l) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        return false;
    }

    /** The effect's action on the entity when ready: regeneration heals one point. */
    public void performEffect(EntityLivingBase entity, int amplifier) {
        if (this == MobEffects.field_76428_l) {
            entity.func_70691_i(1.0F);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
