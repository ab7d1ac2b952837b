// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.monster.EntityMob, not part of the mod.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** A hostile mob: spawns only in the dark (light 7 or less). */
public class EntityMob extends EntityLiving {
    public EntityMob(World world) {
        super(world);
    }

    @Override
    public boolean func_70601_bi() {
        return field_70170_p.func_175671_l(func_180425_c()) <= 7 && super.func_70601_bi();
    }
}
