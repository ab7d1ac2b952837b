// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.potion.PotionUtils, not part of the mod.
package net.minecraft.potion;

import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Reads and writes the potion type of a stack, kept as its "Potion" NBT string. */
public class PotionUtils {
    public static ItemStack func_185188_a(ItemStack stack, PotionType type) {
        NBTTagCompound tag = stack.getTagCompound();
        if (tag == null) {
            tag = new NBTTagCompound();
            stack.setTagCompound(tag);
        }
        tag.func_74778_a("Potion", String.valueOf(type.getRegistryName()));
        return stack;
    }

    public static PotionType func_185191_c(ItemStack stack) {
        NBTTagCompound tag = stack.getTagCompound();
        if (tag == null) {
            return PotionTypes.EMPTY;
        }
        String name = tag.func_74779_i("Potion");
        PotionType type = name.isEmpty() ? null : ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation(name));
        return type == null ? PotionTypes.EMPTY : type;
    }
}
