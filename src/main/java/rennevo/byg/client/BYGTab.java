/*
 * The mod's creative tab, shown with the baobab fruit as its icon.
 */
package rennevo.byg.client;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

import rennevo.byg.registry.ModItems;

public class BYGTab {
	public static final CreativeTabs tab = new CreativeTabs("byg") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModItems.baobab_fruit);
		}
	};
}
