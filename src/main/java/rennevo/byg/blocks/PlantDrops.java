/*
 * Gives a one-in-eight chance to add a Forge grass seed, with fortune applied, to a block's drop
 * list.
 */
package rennevo.byg.blocks;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public final class PlantDrops {
	private static final Random FALLBACK_RANDOM = new Random();

	private PlantDrops() {
	}

	/**
	 * Adds a grass seed drop with Forge fortune support.
	 */
	public static void addGrassSeed(NonNullList<ItemStack> drops, IBlockAccess world, int fortune) {
		// Uses the world's random when one is available, else a shared fallback; nextInt(8) lets
		// only 1 call in 8 go on.
		Random random = world instanceof World ? ((World) world).field_73012_v : FALLBACK_RANDOM;
		if (random.nextInt(8) != 0) {
			return;
		}

		ItemStack seed = ForgeHooks.getGrassSeed(random, fortune);
		if (!seed.func_190926_b()) {
			drops.add(seed);
		}
	}
}
