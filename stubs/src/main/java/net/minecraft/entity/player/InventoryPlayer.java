// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.player.InventoryPlayer, not part of the mod.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** 36 main slots (0..8 the hotbar, field_70461_c the selected one) and one off-hand slot (index 36). */
public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191196_a();
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191196_a();
    public int field_70461_c;
    public final EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
        for (int i = 0; i < 36; i++) {
            field_70462_a.add(ItemStack.field_190927_a);
        }
        field_184439_c.add(ItemStack.field_190927_a);
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    /**
     * Adds the stack: first onto matching stacks (selected, off hand, then in order), then into the first empty
     * slot. The stack shrinks by what went in; true when all of it fit.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        for (int i = 0; i <= 36 && !stack.func_190926_b(); i++) {
            ItemStack slot = func_70301_a(i);
            if (!slot.func_190926_b() && slot.canStackWith(stack) && slot.getCount() < slot.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.func_190918_g(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                ItemStack copy = stack.copy();
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
                copy.setCount(moved);
                field_70462_a.set(i, copy);
                stack.func_190918_g(moved);
            }
        }
        return stack.func_190926_b();
    }

    @Override
    public int func_70302_i_() {
        return 37;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        if (index == 36) {
            return field_184439_c.get(0);
        }
        return index >= 0 && index < 36 ? field_70462_a.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index == 36) {
            field_184439_c.set(0, stack);
        } else if (index >= 0 && index < 36) {
            field_70462_a.set(index, stack);
        }
    }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < 37; i++) {
            func_70299_a(i, ItemStack.field_190927_a);
        }
    }

    /** Host: how many items of the stack's kind (item and meta) the inventory holds. */
    public int count(ItemStack like) {
        int n = 0;
        for (int i = 0; i < 37; i++) {
            ItemStack slot = func_70301_a(i);
            if (!slot.func_190926_b() && slot.isItemEqual(like)) {
                n += slot.getCount();
            }
        }
        return n;
    }
}
