/*
 * Registers brewing recipes at init, each group gated by config: clarity needs both its own
 * brewing flag and baobab content, regeneration only its flag. The regeneration recipe is a custom
 * IBrewingRecipe that matches on item and potion type, while the clarity chain uses fixed input,
 * ingredient and output stacks in which each step's output is the next step's input.
 */
package rennevo.byg.registry;

import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionUtils;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;

import rennevo.byg.Config;

/**
 * Brewing recipes for the mod's custom potions.
 *
 * Clarity chain: potion -> clarity -> splash -> lingering.
 */
public final class ModBrewingRecipes {

	private ModBrewingRecipes() {
	}

	/** Registers the brewing recipes that are enabled by the current config. */
	public static void init() {
		if (Config.isClarityPotionBrewingEnabled() && Config.isBaobabContentEnabled()) {
			addClarityRecipes();
		}
		if (Config.isRegenerationBrewingEnabled()) {
			addRegenerationRecipe();
		}
	}

	/**
	 * Awkward potion (any base) + rich mineral salt => Regeneration potion (any base).
	 * Base-agnostic: matches awkward regular/splash/lingering bases and always returns
	 * a Regeneration potion preserving the input's base.
	 */
	private static void addRegenerationRecipe() {
		BrewingRecipeRegistry.addRecipe(new IBrewingRecipe() {
			@Override
			public boolean isInput(ItemStack input) {
				Item item = input.func_77973_b();
				// Accepts any of the three potion items, so a single recipe covers regular, splash
				// and lingering bottles alike.
				boolean isPotionBase = item == Items.field_151068_bn || item == Items.field_185155_bH || item == Items.field_185156_bI;
				return isPotionBase && PotionUtils.func_185191_c(input) == PotionTypes.field_185233_e;
			}

			@Override
			public boolean isIngredient(ItemStack ingredient) {
				return ingredient.func_77973_b() == ModItems.rich_mineral_salts;
			}

			@Override
			public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
				// Both stacks are checked again because getOutput may be called without a prior
				// match; a mismatch yields ItemStack.field_190927_a.
				if (isInput(input) && isIngredient(ingredient)) {
					// Builds a fresh stack of the input's own item carrying only the new potion
					// type, so other data on the input is not carried over.
					return PotionUtils.func_185188_a(new ItemStack(input.func_77973_b()), PotionTypes.field_185220_C);
				}
				return ItemStack.field_190927_a;
			}
		});
	}

	/**
	 * Clarity chain: potion + baobab powder => clarity potion, clarity potion + gunpowder
	 * => splash clarity potion, splash clarity potion + dragon's breath => lingering clarity potion.
	 */
	private static void addClarityRecipes() {
		// Each stack is built once and reused, so the output of one step is exactly the stack that
		// the next step expects as its input.
		ItemStack clarityPotion = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), ModPotions.clarity_potion);
		ItemStack claritySplashPotion = PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), ModPotions.clarity_potion);
		ItemStack clarityLingeringPotion = PotionUtils.func_185188_a(new ItemStack(Items.field_185156_bI), ModPotions.clarity_potion);
		// The first input is a plain bottle item with no potion type set on it.
		BrewingRecipeRegistry.addRecipe(new ItemStack(Items.field_151068_bn), new ItemStack(ModItems.baobab_powder), clarityPotion);
		BrewingRecipeRegistry.addRecipe(clarityPotion, new ItemStack(Items.field_151016_H), claritySplashPotion);
		BrewingRecipeRegistry.addRecipe(claritySplashPotion, new ItemStack(Items.field_185157_bK), clarityLingeringPotion);
	}

}
