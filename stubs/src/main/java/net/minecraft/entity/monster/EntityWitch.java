// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.monster.EntityWitch, not part of the mod.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/** The witch mob. */
public class EntityWitch extends EntityMob {
    public EntityWitch(World world) {
        super(world);
        func_70105_a(0.6F, 1.95F);
    }
}
