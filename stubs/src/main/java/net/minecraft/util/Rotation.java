// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.Rotation, not part of the mod.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;
}
