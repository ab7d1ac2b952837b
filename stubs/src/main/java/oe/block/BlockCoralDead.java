// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): oe.block.BlockCoralDead, not part of the mod.
package oe.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** A bleached coral plant; in_water tells whether it stands in water (meta bit 0). */
public class BlockCoralDead extends Block {
    public static final PropertyBool IN_WATER = PropertyBool.func_177716_a("in_water");

    public BlockCoralDead() {
        super(Material.field_151576_e);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(IN_WATER, false));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, IN_WATER);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(IN_WATER, (meta & 1) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(IN_WATER) ? 1 : 0;
    }
}
