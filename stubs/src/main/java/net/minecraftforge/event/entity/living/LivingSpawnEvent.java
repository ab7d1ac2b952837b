// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.event.entity.living.LivingSpawnEvent, not part of the mod.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * Spawn decisions with a result: CheckSpawn before a natural spawn (DENY/ALLOW override the entity's own
 * check), AllowDespawn each living update of a despawnable mob (ALLOW despawns now, DENY keeps it).
 */
public class LivingSpawnEvent extends LivingEvent {
    private final World world;
    private final float x, y, z;

    public LivingSpawnEvent(EntityLiving entity, World world, float x, float y, float z) {
        super(entity);
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public static class CheckSpawn extends LivingSpawnEvent {
        public CheckSpawn(EntityLiving entity, World world, float x, float y, float z) {
            super(entity, world, x, y, z);
        }

        /** Natural spawns only in this host: no spawner blocks. */
        public boolean isSpawner() {
            return false;
        }
    }

    public static class AllowDespawn extends LivingSpawnEvent {
        public AllowDespawn(EntityLiving entity) {
            super(entity, entity.field_70170_p, (float) entity.field_70165_t, (float) entity.field_70163_u, (float) entity.field_70161_v);
        }
    }
}
