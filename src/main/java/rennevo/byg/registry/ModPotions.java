/*
 * The clarity effect and its potion type, registered when their registry events fire; the type is
 * what brewing puts on bottles.
 */
package rennevo.byg.registry;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import rennevo.byg.potion.PotionClarity;

@Mod.EventBusSubscriber
public final class ModPotions {

	public static final Potion clarity = new PotionClarity().setRegistryName("byg", "clarity");
	public static final PotionType clarity_potion = new PotionType("clarity", new PotionEffect(clarity, 3600)).setRegistryName("byg", "clarity");

	private ModPotions() {
	}

	@SubscribeEvent
	public static void registerPotions(RegistryEvent.Register<Potion> event) {
		event.getRegistry().register(clarity);
	}

	@SubscribeEvent
	public static void registerPotionTypes(RegistryEvent.Register<PotionType> event) {
		event.getRegistry().register(clarity_potion);
	}
}
