// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.monster.EntityGuardian, not part of the mod.
package net.minecraft.entity.monster;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/** The guardian: spawns in water. */
public class EntityGuardian extends EntityMob {
    public EntityGuardian(World world) {
        super(world);
        func_70105_a(0.85F, 0.85F);
    }

    @Override
    public boolean func_70601_bi() {
        return field_70170_p.func_180495_p(func_180425_c()).func_185904_a() == Material.field_151586_h;
    }
}
