// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.init.Blocks, not part of the mod.
package net.minecraft.init;

public class Blocks {
}
