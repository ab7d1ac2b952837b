// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.inventory.IInventory, not part of the mod.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** Numbered item slots. */
public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int index);

    void func_70299_a(int index, ItemStack stack);

    /** Empties every slot. */
    void func_174888_l();
}
