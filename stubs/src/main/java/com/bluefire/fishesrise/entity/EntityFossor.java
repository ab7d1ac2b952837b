// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): com.bluefire.fishesrise.entity.EntityFossor, not part of the mod.
package com.bluefire.fishesrise.entity;

import net.minecraft.world.World;

/** An undead fish: a hostile mob living in water that never despawns by itself. */
public class EntityFossor extends EntityUndeadFish {
    public EntityFossor(World world) {
        super(world);
    }
}
