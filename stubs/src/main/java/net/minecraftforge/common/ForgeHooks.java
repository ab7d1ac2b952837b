// Stand-in for Forge 1.12.2's net.minecraftforge.common.ForgeHooks (host, not part of the mod).
package net.minecraftforge.common;

import java.util.Random;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class ForgeHooks {
    /** Forge's grass seed list holds wheat seeds alone, so the weighted pick always lands on them. */
    public static ItemStack getGrassSeed(Random rand, int fortune) {
        return new ItemStack(Items.field_151014_N);
    }
}
