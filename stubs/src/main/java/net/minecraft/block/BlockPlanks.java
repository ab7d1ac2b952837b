// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockPlanks, not part of the mod.
package net.minecraft.block;

import java.util.Locale;

import net.minecraft.util.IStringSerializable;

/** The vanilla wood types (the planks block itself is not named by the mod). */
public class BlockPlanks {
    public enum EnumType implements IStringSerializable {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

        public String func_176610_l() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
