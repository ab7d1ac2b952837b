/*
 * Defines a small fungus that clings to the solid horizontal side of a neighbouring block at one
 * of three heights. FACING points from the fungus toward its support, and canStay is the single
 * test used for placement, for choosing a facing and for deciding when to drop. VARIANT comes from
 * the position and from matching blocks directly above and below, and it is recomputed when the
 * block is added and whenever a neighbour changes. Both properties pack into one metadata value,
 * with facing in bits 0 to 1 and variant in bits 2 to 3.
 */
package rennevo.byg.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.client.BYGTab;

public class BlockShelfFungi extends Block {

	public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
	public static final PropertyInteger VARIANT = PropertyInteger.func_177719_a("variant", 0, 2);

	public BlockShelfFungi() {
		super(Material.field_151585_k);
		this.setRegistryName("shelf_fungi");
		this.func_149663_c("shelf_fungi");
		this.func_149672_a(SoundType.field_185850_c);
		this.func_149711_c(0.2F);
		this.func_149752_b(1.0F);
		this.func_149715_a(0.0F);
		this.func_149713_g(0);
		this.func_149647_a(BYGTab.tab);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(VARIANT, 0));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

	// no collision, entities walk through the fungus
	@Nullable
	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
		return field_185506_k;
	}

	@Override
	public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
		return true;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {

		int variant = state.func_177229_b(VARIANT);

		// Each variant step raises the box by 0.1875: variant 0 spans 0.125 to 0.375, 1 spans
		// 0.3125 to 0.5625 and 2 spans 0.5 to 0.75.
		double minY = 0.125D + variant * 0.1875D;
		double maxY = minY + 0.25D;
		double depth = 0.3125D;

		EnumFacing facing = state.func_177229_b(FACING);
		// The box is a slab 0.3125 deep against the support side, so SOUTH gives z from 0.6875 to
		// 1.0 while NORTH, the default, gives z from 0 to 0.3125.
		switch (facing) {
			case SOUTH :
				return new AxisAlignedBB(0.125, minY, 1.0D - depth, 0.875, maxY, 1.0D);
			case WEST :
				return new AxisAlignedBB(0.0, minY, 0.125, depth, maxY, 0.875);
			case EAST :
				return new AxisAlignedBB(1.0D - depth, minY, 0.125, 1.0D, maxY, 0.875);
			default :
				return new AxisAlignedBB(0.125, minY, 0.0, 0.875, maxY, depth);
		}
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos) {
		for (EnumFacing facing : EnumFacing.field_176754_o) {
			if (canStay(worldIn, pos, facing)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
		// The clicked side is a face of the support, so the support lies in the opposite
		// direction; top and bottom faces are refused.
		return side.func_176740_k().func_176722_c() && canStay(worldIn, pos, side.func_176734_d());
	}

	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {

		// A horizontal click fixes the facing toward that support, while a top or bottom click
		// falls back to placer.func_174811_aO(). If that direction has no support, the first
		// supported horizontal direction in iteration order is taken, and if none is supported the
		// first choice is kept.
		EnumFacing horizontalFacing = facing.func_176740_k().func_176722_c() ? facing.func_176734_d() : placer.func_174811_aO();
		if (!canStay(worldIn, pos, horizontalFacing)) {
			for (EnumFacing testFacing : EnumFacing.field_176754_o) {
				if (canStay(worldIn, pos, testFacing)) {
					horizontalFacing = testFacing;
					break;
				}
			}
		}

		return this.func_176223_P().func_177226_a(FACING, horizontalFacing).func_177226_a(VARIANT, computeVariant(worldIn, pos));
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
		refreshVariant(worldIn, pos, state);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
		// Losing the support drops the block and clears the position, and the early return skips
		// the variant refresh for a block that is gone.
		if (!canStay(worldIn, pos, state.func_177229_b(FACING))) {
			this.func_176226_b(worldIn, pos, state, 0);
			worldIn.func_175698_g(pos);
			return;
		}

		refreshVariant(worldIn, pos, state);
	}

	private void refreshVariant(World worldIn, BlockPos pos, IBlockState currentState) {
		if (worldIn.field_72995_K) {
			return;
		}

		int expectedVariant = computeVariant(worldIn, pos);
		// Comparing first means the state is rewritten only when the variant actually changes.
		if (currentState.func_177229_b(VARIANT) != expectedVariant) {
			worldIn.func_180501_a(pos, currentState.func_177226_a(VARIANT, expectedVariant), 2);
		}
	}

	// position-based variant, shifted by neighbouring fungi above and below so stacked ones differ
	private int computeVariant(IBlockAccess world, BlockPos pos) {
		// For (1, 2, 3) the sum is 31 + 34 + 39 = 104, and 104 mod 3 is 2. floorMod keeps negative
		// coordinates in range, so x = -1 with y and z at zero gives 2, not -1.
		int base = Math.floorMod(pos.func_177958_n() * 31 + pos.func_177956_o() * 17 + pos.func_177952_p() * 13, 3);

		// One matching neighbour adds 1 and the other adds 2, so a fungus between two others keeps
		// its base value because the shifts total 3.
		if (world.func_180495_p(pos.func_177977_b()).func_177230_c() == this) {
			base = (base + 1) % 3;
		}
		if (world.func_180495_p(pos.func_177984_a()).func_177230_c() == this) {
			base = (base + 2) % 3;
		}

		return base;
	}

	private boolean canStay(World world, BlockPos pos, EnumFacing facing) {
		BlockPos supportPos = pos.func_177972_a(facing);
		IBlockState supportState = world.func_180495_p(supportPos);
		// Supported only when the block in the facing direction is solid on the side that faces
		// back toward this position.
		return supportState.isSideSolid(world, supportPos, facing.func_176734_d());
	}


	@Override
	public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
		return state.func_177226_a(FACING, rotation.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, FACING, VARIANT);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		int horizontal = meta & 3;
		// Bits 2 and 3 can hold 3, which VARIANT does not allow, so it is clamped to 2.
		int variant = (meta >> 2) & 3;
		if (variant > 2) {
			variant = 2;
		}

		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(horizontal)).func_177226_a(VARIANT, variant);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Facing index 1 with variant 2 encodes as 1 | 8 = 9, which decodes back to the same pair;
		// the largest value produced is 11.
		return state.func_177229_b(FACING).func_176736_b() | (state.func_177229_b(VARIANT) << 2);
	}

	@Override
	public MapColor func_180659_g(IBlockState state, IBlockAccess blockAccess, BlockPos pos) {
		return MapColor.field_151650_B;
	}
}
