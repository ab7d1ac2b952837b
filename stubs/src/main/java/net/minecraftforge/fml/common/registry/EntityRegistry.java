// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.registry.EntityRegistry (host, not part of the mod).
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.Biome;

public class EntityRegistry {
    public static EntityEntry getEntry(Class<? extends Entity> cls) {
        for (EntityEntry entry : ForgeRegistries.ENTITIES) {
            if (entry.getEntityClass() == cls) {
                return entry;
            }
        }
        return null;
    }

    public static void addSpawn(Class<? extends EntityLiving> cls, int weight, int min, int max, EnumCreatureType type, Biome... biomes) {
        for (Biome biome : biomes) {
            // Appends even when the class is already listed; Forge updates that existing entry's
            // weight and group sizes instead.
            biome.func_76747_a(type).add(new Biome.SpawnListEntry(cls, weight, min, max));
        }
    }

    public static void removeSpawn(Class<? extends EntityLiving> cls, EnumCreatureType type, Biome... biomes) {
        for (Biome biome : biomes) {
            biome.func_76747_a(type).removeIf(entry -> entry.field_76300_b == cls);
        }
    }
}
