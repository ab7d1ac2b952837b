// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.chunk.IChunkProvider, not part of the mod.
package net.minecraft.world.chunk;

/** The chunks a world holds. */
public interface IChunkProvider {
    /** The chunk at (x, z) if it is loaded, else null. */
    Chunk func_186026_b(int x, int z);
}
