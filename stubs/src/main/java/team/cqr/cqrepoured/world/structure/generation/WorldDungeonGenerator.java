// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): team.cqr.cqrepoured.world.structure.generation.WorldDungeonGenerator, not part of the mod.
package team.cqr.cqrepoured.world.structure.generation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

/** Knows which chunks of each world are planned to hold a dungeon. */
public class WorldDungeonGenerator {
    private static final Map<World, Map<Long, Dungeon>> PLANNED = Collections.synchronizedMap(new WeakHashMap<>());

    /** The dungeon planned in the chunk, or null. */
    public static Dungeon getDungeonAt(World world, int chunkX, int chunkZ) {
        Map<Long, Dungeon> planned = PLANNED.get(world);
        return planned == null ? null : planned.get(ChunkPos.func_77272_a(chunkX, chunkZ));
    }

    /** Host: plans a dungeon of the given name in a chunk of the world. */
    public static Dungeon planDungeon(World world, int chunkX, int chunkZ, String name) {
        Dungeon dungeon = new Dungeon(name, chunkX, chunkZ);
        PLANNED.computeIfAbsent(world, w -> new HashMap<>()).put(ChunkPos.func_77272_a(chunkX, chunkZ), dungeon);
        return dungeon;
    }

    /** A planned dungeon. */
    public static class Dungeon {
        public final String name;
        public final int chunkX, chunkZ;

        public Dungeon(String name, int chunkX, int chunkZ) {
            this.name = name;
            this.chunkX = chunkX;
            this.chunkZ = chunkZ;
        }

        @Override
        public String toString() {
            return name + "@[" + chunkX + ", " + chunkZ + "]";
        }
    }
}
