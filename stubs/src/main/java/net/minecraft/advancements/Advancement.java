// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.advancements.Advancement, not part of the mod.
package net.minecraft.advancements;

public class Advancement {
}
