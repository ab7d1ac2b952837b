// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): com.bluefire.fishesrise.entity.EntityGuulfish, not part of the mod.
package com.bluefire.fishesrise.entity;

import net.minecraft.world.World;

/** An undead fish: a hostile mob living in water that never despawns by itself. */
public class EntityGuulfish extends EntityUndeadFish {
    public EntityGuulfish(World world) {
        super(world);
    }
}
