// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockTallGrass, not part of the mod.
package net.minecraft.block;

import java.util.Locale;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/** Tall grass, fern and its dead-bush variant, meta = type. */
public class BlockTallGrass extends BlockBush {
    public static final PropertyEnum<EnumType> field_176497_a = PropertyEnum.func_177709_a("type", EnumType.class);

    public BlockTallGrass() {
        super(Material.field_151582_l);
        // Vanilla makes the dead bush the default type; this stub makes it grass.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176497_a, EnumType.GRASS));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176497_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176497_a, EnumType.values()[meta % 3]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176497_a).ordinal();
    }

    public enum EnumType implements IStringSerializable {
        DEAD_BUSH, GRASS, FERN;

        public String func_176610_l() {
            return this == GRASS ? "tall_grass" : name().toLowerCase(Locale.ROOT);
        }
    }
}
