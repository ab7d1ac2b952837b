// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.item.ItemStack, not part of the mod.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;

/** A count of one item with a metadata value and an optional NBT tag. */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    @Nullable
    private final Item item;
    private int count;
    private int meta;
    @Nullable
    private NBTTagCompound tag;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = Math.max(0, meta);
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    /** The item, or air for an empty stack. */
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_77960_j() {
        return meta;
    }

    public void setMetadata(int meta) {
        this.meta = Math.max(0, meta);
    }

    public int getCount() {
        return func_190926_b() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void func_190918_g(int amount) {
        grow(-amount);
    }

    public int getMaxStackSize() {
        return func_77973_b().getItemStackLimit();
    }

    @Nullable
    public NBTTagCompound getTagCompound() {
        return tag;
    }

    public void setTagCompound(@Nullable NBTTagCompound tag) {
        this.tag = tag;
    }

    public boolean hasTagCompound() {
        return tag != null;
    }

    /** A separate stack with the same item, count, meta and a copy of the tag. */
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count, meta);
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    /** Same item and metadata. */
    public boolean isItemEqual(ItemStack other) {
        return other.func_77973_b() == func_77973_b() && other.meta == meta;
    }

    /** Same item, metadata and tag, so the two may share one stack. */
    public boolean canStackWith(ItemStack other) {
        return isItemEqual(other) && java.util.Objects.equals(tag, other.tag);
    }

    @Override
    public String toString() {
        return getCount() + "x" + func_77973_b().func_77658_a() + "@" + meta + (tag == null ? "" : tag.toString());
    }
}
