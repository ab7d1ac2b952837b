/*
 * Static hit effects for two tool types, each applied to the struck entity; the class holds no
 * state and cannot be instantiated.
 */
package rennevo.byg.items;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.WorldServer;

/**
 * Effects applied to entities hit by tools.
 */
public final class ToolHitEffects {

	private ToolHitEffects() {}

	/** hit burn from kasai */
	public static void applyKasai(EntityLivingBase entity) {
		entity.func_70015_d(10);
	}

	/** hit levitation and particles from latharium */
	public static void applyLatharium(EntityLivingBase entity) {
		// Particles are sent only from a WorldServer, while the effect below is added on either
		// side and lasts 40 ticks at amplifier 2.
		if (entity.field_70170_p instanceof WorldServer) {
			((WorldServer) entity.field_70170_p).func_175739_a(EnumParticleTypes.END_ROD,
					entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 5, 3.0D, 3.0D, 3.0D, 1.0D);
		}
		entity.func_70690_d(new PotionEffect(MobEffects.field_188424_y, 40, 2, false, false));
	}
}
