// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.EnumCreatureType, not part of the mod.
package net.minecraft.entity;

/** The spawn groups of biomes. */
public enum EnumCreatureType {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE
}
