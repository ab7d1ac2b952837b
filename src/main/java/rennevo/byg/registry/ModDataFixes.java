/*
 * Registers a data fixer under the byg name at VERSION that rewrites structure palettes. For each
 * palette entry whose Properties hold a string facing, the block named by Name is looked up in the
 * Forge block registry; if it is a BlockDirectionalLogBase, facing is replaced by an axis from
 * axisOf, and entries of any other block keep their facing.
 */
package rennevo.byg.registry;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.datafix.FixTypes;
import net.minecraft.util.datafix.IFixableData;
import net.minecraftforge.common.util.ModFixs;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import rennevo.byg.blocks.BlockDirectionalLogBase;

/**
 * World-save data fixes for the mod.
 *
 * Currently carries {@link LogAxisFix}: structure palette entries of blocks extending
 * {@link BlockDirectionalLogBase} that still carry a {@code facing} property are
 * rewritten to the {@code axis} property. Blocks are detected through the registry.
 */
public final class ModDataFixes {

    /**
     * Both the registered schema version and the version the fix reports use this value, so the
     * two stay equal.
     */
    private static final int VERSION = 1;

    private ModDataFixes() {
    }

    /** Registers the {@code byg} data-fixer schema. */
    public static void register() {
        ModFixs fixes = FMLCommonHandler.instance().getDataFixer().init("byg", VERSION);
        fixes.registerFix(FixTypes.STRUCTURE, new LogAxisFix());
    }

    static final class LogAxisFix implements IFixableData {
        @Override
        public int func_188216_a() {
            return VERSION;
        }

        @Override
        public NBTTagCompound func_188217_a(NBTTagCompound compound) {
            // Type 10 selects compound elements here and type 8 below selects a string, following
            // the standard NBT tag ids.
            NBTTagList palette = compound.func_150295_c("palette", 10);
            for (int i = 0; i < palette.func_74745_c(); i++) {
                NBTTagCompound entry = palette.func_150305_b(i);
                NBTTagCompound properties = entry.func_74775_l("Properties");
                if (!properties.func_150297_b("facing", 8)) {
                    continue;
                }
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(entry.func_74779_i("Name")));
                if (block instanceof BlockDirectionalLogBase) {
                    properties.func_74778_a("axis", axisOf(properties.func_74779_i("facing")));
                    properties.func_82580_o("facing");
                }
            }
            // Palette entries are edited in place and the same compound is returned.
            return compound;
        }

        /** Axis that the old {@code facing} value maps to. */
        static String axisOf(String facing) {
            // Example: west gives z and up gives x, while north, south and any unrecognised value
            // fall through to y.
            switch (facing) {
                case "east":
                case "west":
                    return "z";
                case "down":
                case "up":
                    return "x";
                default:
                    return "y";
            }
        }
    }
}
