/*
 * The mod's items, created and registered when the item registry event fires (after the config is
 * read and the blocks exist).
 */
package rennevo.byg.registry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import rennevo.byg.Config;
import rennevo.byg.client.BYGTab;
import rennevo.byg.items.ItemAlgae;
import rennevo.byg.items.ItemBerryJuice;
import rennevo.byg.items.ItemGlowcaneStalkBase;
import rennevo.byg.items.ItemMineralSalts;

/**
 * algae reads ModBlocks.blanket_weed directly, so this handler depends on the block event having
 * already filled that field.
 */
@Mod.EventBusSubscriber
public final class ModItems {

	public static Item baobab_fruit, blueberry, strawberry, maple_sap, baobab_powder, rich_mineral_salts;
	public static Item berry_juice, mineral_salts, algae, glowcane_stalk;

	private ModItems() {
	}

	@SubscribeEvent
	public static void register(RegistryEvent.Register<Item> event) {
		// Each food passes its name and these numbers to Config, and Config's results are what
		// ItemFood receives.
		baobab_fruit = food("baobab_fruit", 4, 0.3F);
		blueberry = food("blueberry", 2, 0.3F);
		strawberry = food("strawberry", 2, 0.3F);
		maple_sap = item(new Item(), "maple_sap");
		baobab_powder = item(new Item(), "baobab_powder");
		rich_mineral_salts = item(new Item(), "rich_mineral_salts");
		// These two are registered as constructed, without the name, tab and registry-name chain
		// that item applies.
		berry_juice = new ItemBerryJuice();
		mineral_salts = new ItemMineralSalts();
		algae = item(new ItemAlgae(ModBlocks.blanket_weed), "algae");
		// The supplier reads ModBlocks.glowcane only when it is called, whereas algae takes its
		// block at construction.
		glowcane_stalk = new ItemGlowcaneStalkBase("glowcane_stalk", () -> ModBlocks.glowcane);
		event.getRegistry().registerAll(baobab_fruit, blueberry, strawberry, maple_sap, baobab_powder, rich_mineral_salts,
				berry_juice, mineral_salts, algae, glowcane_stalk);
	}

	private static Item food(String name, int amount, float saturation) {
		return item(new ItemFood(Config.getFoodLevel(name, amount), Config.getFoodSaturation(name, saturation), false), name);
	}

	private static Item item(Item item, String name) {
		// Sets the translation key and registry name to the same string and places the item in the
		// mod tab.
		return item.func_77655_b(name).func_77637_a(BYGTab.tab).setRegistryName(name);
	}
}
