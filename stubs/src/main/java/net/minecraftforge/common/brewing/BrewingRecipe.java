// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.common.brewing.BrewingRecipe, not part of the mod.
package net.minecraftforge.common.brewing;

import net.minecraft.item.ItemStack;

/** A fixed recipe: stacks match by item and metadata (their NBT is not compared); the output is copied. */
public class BrewingRecipe implements IBrewingRecipe {
    private final ItemStack input;
    private final ItemStack ingredient;
    private final ItemStack output;

    public BrewingRecipe(ItemStack input, ItemStack ingredient, ItemStack output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack stack) {
        return !stack.func_190926_b() && input.isItemEqual(stack);
    }

    @Override
    public boolean isIngredient(ItemStack stack) {
        return !stack.func_190926_b() && ingredient.isItemEqual(stack);
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        return isInput(input) && isIngredient(ingredient) ? output.copy() : ItemStack.field_190927_a;
    }

}
