// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.common.brewing.IBrewingRecipe, not part of the mod.
package net.minecraftforge.common.brewing;

import net.minecraft.item.ItemStack;

/** One brewing rule: which bottle and ingredient it takes and what it turns the bottle into. */
public interface IBrewingRecipe {
    boolean isInput(ItemStack input);

    boolean isIngredient(ItemStack ingredient);

    /** The brewed bottle, or the empty stack when the pair does not match. */
    ItemStack getOutput(ItemStack input, ItemStack ingredient);
}
