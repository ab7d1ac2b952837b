// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): oe.entity.EntityDrowned, not part of the mod.
package oe.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

/** An undead swimmer. */
public class EntityDrowned extends EntityMob {
    public EntityDrowned(World world) {
        super(world);
    }
}
