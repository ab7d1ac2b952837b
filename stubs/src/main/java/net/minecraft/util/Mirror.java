// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.Mirror, not part of the mod.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;
}
