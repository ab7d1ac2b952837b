// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): oe.entity.EntityReefFish, not part of the mod.
package oe.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** A small fish of the reefs. */
public class EntityReefFish extends EntityLiving {
    public EntityReefFish(World world) {
        super(world);
    }
}
