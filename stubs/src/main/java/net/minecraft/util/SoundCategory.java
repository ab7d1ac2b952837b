// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.SoundCategory, not part of the mod.
package net.minecraft.util;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE;
}
