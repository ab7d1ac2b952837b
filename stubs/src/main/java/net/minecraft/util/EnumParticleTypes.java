// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.EnumParticleTypes, not part of the mod.
package net.minecraft.util;

public enum EnumParticleTypes {
    SMOKE_NORMAL, FLAME, END_ROD, SPELL_MOB, VILLAGER_HAPPY, WATER_SPLASH;
}
