// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.EnumHand, not part of the mod.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND;
}
