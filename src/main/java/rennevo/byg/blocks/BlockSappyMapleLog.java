/*
 * Defines a maple log that records in its state which horizontal side carries sap. The side is
 * stored in two bits of metadata and chosen from the placer when the block is placed. It
 * round-trips through the meta conversion pair. Mined, it yields the ordinary maple log, so the
 * sap side is lost. On removal it defers to the parent logic and then hands its position to
 * BlockBygLeaves for a canopy check.
 */
package rennevo.byg.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import rennevo.byg.client.BYGTab;
import rennevo.byg.registry.ModBlocks;

public class BlockSappyMapleLog extends Block {

	/**
	 * Restricted to the horizontal plane, so its four values fit in the two meta bits used below.
	 */
	public static final PropertyDirection SAP_SIDE = PropertyDirection.func_177712_a("sap_side", EnumFacing.Plane.HORIZONTAL);

	public BlockSappyMapleLog() {

		super(Material.field_151575_d);
		this.setRegistryName("sappy_maple_log");
		this.func_149663_c("sappy_maple_log");
		func_149672_a(SoundType.field_185848_a);
		setHarvestLevel("axe", 0);
		func_149711_c(2.0F);
		func_149752_b(10.0F);
		func_149713_g(255);
		this.func_149647_a(BYGTab.tab);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(SAP_SIDE, EnumFacing.NORTH));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, SAP_SIDE);
	}

	// ------ meta/block state handling ------

	/**
	 * returns the blockState with a direction based on given int
	 */
	@Override
	public IBlockState func_176203_a(int meta) {
		// Masking with 3 keeps only the two low bits, so a meta of 6 is read as index 2 and any
		// higher bits are ignored.
		return this.func_176223_P().func_177226_a(SAP_SIDE, EnumFacing.func_176731_b(meta & 3));
	}

	/**
	 * returns the int describing the blockState saved to the world
	 */
	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(SAP_SIDE).func_176736_b();
	}

	/**
	 * Called by ItemBlocks just before the block is set in the world; the sap side faces the placer
	 */
	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// The placer is dereferenced without a check, so this path needs a non-null placer.
		return this.func_176223_P().func_177226_a(SAP_SIDE, placer.func_174811_aO().func_176734_d());
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(ModBlocks.maple_log);
	}

	@Override
	public boolean isFlammable(IBlockAccess world, BlockPos pos, EnumFacing face) {
		return true;
	}

	@Override
	public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos) {
		return true;
	}

	@Override
	public boolean isWood(IBlockAccess world, BlockPos pos) {
		return true;
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		super.func_180663_b(world, pos, state);
		// Runs only once the parent's break handling has returned.
		BlockBygLeaves.checkCanopyAfterLogBreak(world, pos, this);
	}

}
