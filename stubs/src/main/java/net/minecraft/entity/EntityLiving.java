// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.EntityLiving, not part of the mod.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * A mob. Each server update asks LivingSpawnEvent.AllowDespawn; on DEFAULT it despawns when no player is
 * within 128 blocks, or idle for over 600 ticks with none within 32 (1 in 800 per tick).
 */
public abstract class EntityLiving extends EntityLivingBase {
    private boolean persistent;

    public EntityLiving(World world) {
        super(world);
    }

    /** Whether it may spawn where it stands: on a block that blocks movement, in a free spot. */
    public boolean func_70601_bi() {
        BlockPos pos = func_180425_c();
        return field_70170_p.func_180495_p(pos.func_177977_b()).func_185904_a().func_76230_c()
                && !field_70170_p.func_180495_p(pos).func_185904_a().func_76230_c();
    }

    public boolean func_70692_ba() {
        return !persistent;
    }

    public void func_110163_bv() {
        persistent = true;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70128_L && field_70170_p != null && !field_70170_p.field_72995_K) {
            func_70623_bb();
        }
    }

    /** The despawn check. */
    protected void func_70623_bb() {
        LivingSpawnEvent.AllowDespawn event = new LivingSpawnEvent.AllowDespawn(this);
        MinecraftForge.EVENT_BUS.post(event);
        Event.Result result = event.getResult();
        if (result == Event.Result.DENY) {
            field_70708_bq = 0;
            return;
        }
        if (result == Event.Result.ALLOW) {
            func_70106_y();
            return;
        }
        EntityPlayer player = field_70170_p.func_72890_a(this, -1.0);
        if (player == null || !func_70692_ba()) {
            return;
        }
        double sq = func_70068_e(player);
        if (sq > 128 * 128) {
            func_70106_y();
        } else if (field_70708_bq > 600 && func_70681_au().nextInt(800) == 0 && sq > 32 * 32) {
            func_70106_y();
        } else if (sq < 32 * 32) {
            field_70708_bq = 0;
        }
    }
}
