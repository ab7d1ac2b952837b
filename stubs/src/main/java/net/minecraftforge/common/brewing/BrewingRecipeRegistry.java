// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.common.brewing.BrewingRecipeRegistry, not part of the mod.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

/** The brewing recipes in the order added; a bottle's output comes from the first recipe that gives one. */
public class BrewingRecipeRegistry {
    private static final List<IBrewingRecipe> RECIPES = new ArrayList<>();

    /** Adds a fixed recipe; refused when the input or output stack is empty. */
    public static boolean addRecipe(ItemStack input, ItemStack ingredient, ItemStack output) {
        if (input.func_190926_b() || output.func_190926_b()) {
            return false;
        }
        return addRecipe(new BrewingRecipe(input, ingredient, output));
    }

    public static boolean addRecipe(IBrewingRecipe recipe) {
        return RECIPES.add(recipe);
    }

    /** The brewed result of one bottle with the ingredient, or the empty stack. */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (input.func_190926_b() || input.getCount() != 1 || ingredient.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        for (IBrewingRecipe recipe : RECIPES) {
            ItemStack output = recipe.getOutput(input, ingredient);
            if (!output.func_190926_b()) {
                return output;
            }
        }
        return ItemStack.field_190927_a;
    }

    public static boolean hasOutput(ItemStack input, ItemStack ingredient) {
        return !getOutput(input, ingredient).func_190926_b();
    }

    public static boolean isValidIngredient(ItemStack stack) {
        for (IBrewingRecipe recipe : RECIPES) {
            if (recipe.isIngredient(stack)) {
                return true;
            }
        }
        return false;
    }

    public static List<IBrewingRecipe> getRecipes() {
        return Collections.unmodifiableList(RECIPES);
    }
}
