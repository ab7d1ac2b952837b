// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.stats.StatList, not part of the mod.
package net.minecraft.stats;

public class StatList {
}
