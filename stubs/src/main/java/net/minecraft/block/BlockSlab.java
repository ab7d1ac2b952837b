// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockSlab, not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.IStringSerializable;

/** The slab half property the mod's own slab uses. */
public abstract class BlockSlab extends Block {
    public static final PropertyEnum<EnumBlockHalf> field_176554_a = PropertyEnum.func_177709_a("half", EnumBlockHalf.class);

    protected BlockSlab(Material material) {
        super(material);
    }

    public enum EnumBlockHalf implements IStringSerializable {
        TOP("top"), BOTTOM("bottom");

        private final String name;

        EnumBlockHalf(String name) {
            this.name = name;
        }

        public String func_176610_l() {
            return name;
        }
    }
}
