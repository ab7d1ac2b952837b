// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): the common part of the Fishes! undead fish stand-ins, not part of the mod.
package com.bluefire.fishesrise.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

/** An undead fish: a hostile mob living in water that never despawns by itself. */
public abstract class EntityUndeadFish extends EntityMob {
    protected EntityUndeadFish(World world) {
        super(world);
    }

    @Override
    public boolean func_70692_ba() {
        return false;
    }
}
