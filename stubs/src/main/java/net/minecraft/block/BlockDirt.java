// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockDirt, not part of the mod.
package net.minecraft.block;

import java.util.Locale;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/** Dirt and its variants, meta = variant. */
public class BlockDirt extends Block {
    public static final PropertyEnum<DirtType> field_176386_a = PropertyEnum.func_177709_a("variant", DirtType.class);

    public BlockDirt() {
        super(Material.field_151578_c);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176386_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Meta past the last variant wraps here (4 gives COARSE_DIRT), while vanilla gives DIRT.
        return func_176223_P().func_177226_a(field_176386_a, DirtType.values()[meta % DirtType.values().length]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176386_a).ordinal();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        // Podzol drops meta 2 here, while vanilla drops plain dirt.
        return func_176201_c(state);
    }

    public enum DirtType implements IStringSerializable {
        DIRT, COARSE_DIRT, PODZOL;

        public String func_176610_l() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
