// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.biome.BiomeDecorator, not part of the mod.
package net.minecraft.world.biome;

public class BiomeDecorator {
}
