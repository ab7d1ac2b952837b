// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.server.management.PlayerChunkMapEntry, not part of the mod.
package net.minecraft.server.management;

public class PlayerChunkMapEntry {
    private final PlayerChunkMap map;
    private final net.minecraft.util.math.ChunkPos pos;
    /** Host: world positions of the blocks changed in this chunk that are to be sent to its watchers. */
    public final java.util.List<net.minecraft.util.math.BlockPos> changedBlocks = new java.util.ArrayList<>();

    public PlayerChunkMapEntry(PlayerChunkMap map, int x, int z) {
        this.map = map;
        this.pos = new net.minecraft.util.math.ChunkPos(x, z);
    }

    public net.minecraft.util.math.ChunkPos func_187264_a() {
        return pos;
    }

    /** Records the change of the block at local (x, z) and y. */
    public void func_187265_a(int x, int y, int z) {
        changedBlocks.add(new net.minecraft.util.math.BlockPos((pos.field_77276_a << 4) + x, y, (pos.field_77275_b << 4) + z));
    }
}
