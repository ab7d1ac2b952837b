// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.server.management.PlayerChunkMap, not part of the mod.
package net.minecraft.server.management;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.WorldServer;

/** Which chunks of a server world players watch (within VIEW_DISTANCE chunks of a player). */
public class PlayerChunkMap {
    public static final int VIEW_DISTANCE = 10;
    private final WorldServer world;
    private final Map<Long, PlayerChunkMapEntry> entries = new HashMap<Long, PlayerChunkMapEntry>();

    public PlayerChunkMap(WorldServer world) {
        this.world = world;
    }

    public WorldServer func_72688_a() {
        return world;
    }

    /** The watcher entry of chunk (x, z), or null when no player of the world is near it. */
    public PlayerChunkMapEntry func_187301_b(int x, int z) {
        boolean watched = false;
        for (EntityPlayer player : world.field_73010_i) {
            int px = ((int) Math.floor(player.field_70165_t)) >> 4, pz = ((int) Math.floor(player.field_70161_v)) >> 4;
            if (Math.abs(px - x) <= VIEW_DISTANCE && Math.abs(pz - z) <= VIEW_DISTANCE) {
                watched = true;
                break;
            }
        }
        long key = ChunkPos.func_77272_a(x, z);
        if (!watched) {
            entries.remove(key);
            return null;
        }
        PlayerChunkMapEntry entry = entries.get(key);
        if (entry == null) {
            entry = new PlayerChunkMapEntry(this, x, z);
            entries.put(key, entry);
        }
        return entry;
    }
}
