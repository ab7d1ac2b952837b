// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.potion.Potion, not part of the mod.
package net.minecraft.potion;

public class Potion {
}
