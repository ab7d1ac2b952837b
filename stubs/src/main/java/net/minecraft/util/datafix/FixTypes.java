// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.datafix.FixTypes, not part of the mod.
package net.minecraft.util.datafix;

public enum FixTypes {
    LEVEL, PLAYER, CHUNK, BLOCK_ENTITY, ENTITY, ITEM_INSTANCE, OPTIONS, STRUCTURE
}
