// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.tileentity.TileEntityChest, not part of the mod.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

/** A chest: 27 slots and an optional loot table (with its seed) to fill them from when first opened. */
public class TileEntityChest extends TileEntity implements IInventory {
    private final NonNullList<ItemStack> items = NonNullList.func_191196_a();
    private ResourceLocation lootTable;
    private long lootTableSeed;

    public TileEntityChest() {
        for (int i = 0; i < 27; i++) {
            items.add(ItemStack.field_190927_a);
        }
    }

    public void func_189404_a(ResourceLocation table, long seed) {
        lootTable = table;
        lootTableSeed = seed;
    }

    public ResourceLocation func_184276_b() {
        return lootTable;
    }

    /** Host: the seed the loot table will be rolled with. */
    public long getLootTableSeed() {
        return lootTableSeed;
    }

    @Override
    public int func_70302_i_() {
        return 27;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // No loot is rolled and a bad index gives the empty stack in this stub, unlike Minecraft,
        // which fills the chest from its table first and throws on a bad index.
        return index >= 0 && index < 27 ? items.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < 27) {
            items.set(index, stack);
            func_70296_d();
        }
    }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < 27; i++) {
            items.set(i, ItemStack.field_190927_a);
        }
    }

    /**
     * Unlike Minecraft, this stub neither reads nor writes the 27 items here; only the loot table
     * and its seed are kept.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        if (nbt.func_74764_b("LootTable")) {
            lootTable = new ResourceLocation(nbt.func_74779_i("LootTable"));
            lootTableSeed = nbt.func_74763_f("LootTableSeed");
        } else {
            lootTable = null;
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        if (lootTable != null) {
            nbt.func_74778_a("LootTable", lootTable.toString());
            nbt.func_74772_a("LootTableSeed", lootTableSeed);
        }
        return nbt;
    }
}
