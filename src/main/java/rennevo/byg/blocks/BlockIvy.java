/*
 * Climbing ivy: a thin, see-through plant laid against a trunk; FACING
 * records the side it was laid on.
 */
package rennevo.byg.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import rennevo.byg.client.BYGTab;

/**
 * Holds one property, FACING, whose six values map one-to-one onto the block's meta. The class has
 * no placement logic of its own, so a placed block keeps NORTH unless other code sets it.
 */
public class BlockIvy extends Block {

	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	public BlockIvy() {
		super(Material.field_151582_l);
		this.setRegistryName("ivy");
		this.func_149663_c("ivy");
		this.func_149672_a(SoundType.field_185850_c);
		this.func_149711_c(0.2F);
		this.func_149647_a(BYGTab.tab);
		// The default state comes from the container built by the override below. FACING must be
		// listed there, or setting it here would be rejected.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] {FACING});
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Meta and facing round-trip through the facing's index. A state facing EAST (index 5) is
		// stored as 5, and meta 5 reads back as EAST.
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(FACING).func_176745_a();
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		// Every state and position gets the same shared box from Block, so the facing never
		// changes it.
		return field_185506_k;
	}

	/**
	 * Returning false here and in the next check marks the thin plant as not filling its space, so
	 * light and neighbouring faces are not hidden behind it.
	 */
	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}
}
