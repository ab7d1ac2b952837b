// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.event.world.ChunkEvent, not part of the mod.
package net.minecraftforge.event.world;

import net.minecraft.world.chunk.Chunk;

/** Events about a chunk; Load is posted when a world gets a new chunk. */
public class ChunkEvent extends WorldEvent {
    private final Chunk chunk;

    public ChunkEvent(Chunk chunk) {
        super(chunk.func_177412_p());
        this.chunk = chunk;
    }

    public Chunk getChunk() {
        return chunk;
    }

    public static class Load extends ChunkEvent {
        public Load(Chunk chunk) {
            super(chunk);
        }
    }
}
