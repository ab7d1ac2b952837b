// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.item.EnumAction, not part of the mod.
package net.minecraft.item;

/** How an item is held while in use. */
public enum EnumAction {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW
}
