// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.creativetab.CreativeTabs, not part of the mod.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** A creative-menu tab: a label, an icon and the stacks of every registered item placed in it. */
public abstract class CreativeTabs {
    /** Every tab made, in order. */
    public static final List<CreativeTabs> TABS = new ArrayList<>();

    private final String label;
    private ItemStack icon = ItemStack.field_190927_a;

    public CreativeTabs(String label) {
        this.label = label;
        TABS.add(this);
    }

    public String getTabLabel() {
        return label;
    }

    public abstract ItemStack func_78016_d();

    /** The icon stack, asked of the tab once. */
    public ItemStack getIconItemStack() {
        if (icon.func_190926_b()) {
            icon = func_78016_d();
        }
        return icon;
    }

    /** The stacks of every registered item that shows in this tab. */
    public void displayAllRelevantItems(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS) {
            item.getSubItems(this, items);
        }
    }
}
