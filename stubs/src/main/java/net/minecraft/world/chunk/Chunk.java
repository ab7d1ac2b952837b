// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.chunk.Chunk, not part of the mod.
package net.minecraft.world.chunk;

public class Chunk {
}
