// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): oe.block.BlockCoralFanDead, not part of the mod.
package oe.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/**
 * A bleached coral fan: facing UP stands on the floor, a side facing hangs on the block opposite.
 * Meta: facing index in bits 0-2, in_water in bit 3.
 */
public class BlockCoralFanDead extends Block {
    public static final PropertyBool IN_WATER = PropertyBool.func_177716_a("in_water");
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", f -> f != EnumFacing.DOWN);

    public BlockCoralFanDead() {
        super(Material.field_151576_e);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(IN_WATER, false)
                .func_177226_a(FACING, EnumFacing.UP));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, IN_WATER, FACING);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta & 7);
        return this.func_176223_P().func_177226_a(FACING, facing == EnumFacing.DOWN ? EnumFacing.UP : facing)
                .func_177226_a(IN_WATER, (meta & 8) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176745_a() | (state.func_177229_b(IN_WATER) ? 8 : 0);
    }
}
