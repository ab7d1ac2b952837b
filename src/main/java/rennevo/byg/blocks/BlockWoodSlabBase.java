/*
 * Implements a wooden slab as a plain block whose state holds a top or bottom half and a double
 * flag. Placement chooses the half from the clicked face and hit height and always yields a single
 * slab. The double flag then drives the full-cube, opacity, bounding-box and drop-count answers,
 * and metadata packs the half into bit 0 and the flag into bit 1.
 */
package rennevo.byg.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.client.BYGTab;

public class BlockWoodSlabBase extends Block {
	/**
	 * Reuses the vanilla slab half property, so TOP and BOTTOM are the standard slab values.
	 */
	public static final PropertyEnum<BlockSlab.EnumBlockHalf> HALF = BlockSlab.field_176554_a;
	public static final PropertyBool DOUBLE = PropertyBool.func_177716_a("double");
	private static final AxisAlignedBB BOTTOM_SLAB_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
	private static final AxisAlignedBB TOP_SLAB_AABB = new AxisAlignedBB(0.0D, 0.5D, 0.0D, 1.0D, 1.0D, 1.0D);


	/**
	 * The name serves as both registry name and translation key; harvestLevel sets the axe level
	 * required.
	 */
	public BlockWoodSlabBase(String name, int harvestLevel) {
		super(Material.field_151575_d);

		this.setRegistryName(name);
		this.func_149663_c(name);
		this.func_149672_a(SoundType.field_185848_a);

		this.setHarvestLevel("axe", harvestLevel);
		this.func_149711_c(1.0F);      // Set's the block's hardness.
		this.func_149752_b(8.0F);
		this.func_149715_a(0.0F);       // Sets the light level of the block.
		this.func_149713_g(0);
		this.func_149647_a(BYGTab.tab);
		// Defaults to a single bottom slab.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(HALF, BlockSlab.EnumBlockHalf.BOTTOM).func_177226_a(DOUBLE, false));
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;

	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] {HALF, DOUBLE});
	}

	public IBlockState func_176203_a(int meta) {
		// Bit 0 selects TOP and bit 1 sets double; e.g. meta 3 is a double slab with TOP half,
		// meta 0 a single bottom slab, and higher bits are ignored.
		return this.func_176223_P().func_177226_a(HALF, (meta & 1) == 0 ? BlockSlab.EnumBlockHalf.BOTTOM : BlockSlab.EnumBlockHalf.TOP).func_177226_a(DOUBLE, (meta & 2) != 0);
	}

	public int func_176201_c(IBlockState state) {
		// Inverse of the reader: a single top slab writes 1, a double bottom slab writes 2.
		int meta = 0;
		if (state.func_177229_b(HALF) == BlockSlab.EnumBlockHalf.TOP) {
			meta |= 1;
		}

		if (state.func_177229_b(DOUBLE)) {
			meta |= 2;
		}

		return meta;
	}

	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		// Bottom when a block's top face is clicked or a side is hit at or below half height; top
		// when an underside is clicked or a side is hit above 0.5, e.g. hitY 0.7 on a wall gives a
		// top slab.
		BlockSlab.EnumBlockHalf slabhalf = facing != EnumFacing.DOWN && (facing == EnumFacing.UP || hitY <= 0.5D) ? BlockSlab.EnumBlockHalf.BOTTOM : BlockSlab.EnumBlockHalf.TOP;
		return this.func_176223_P().func_177226_a(HALF, slabhalf).func_177226_a(DOUBLE, false);
	}

	public boolean func_149686_d(IBlockState state) {
		// Counts as a full cube, and below as opaque, only when doubled.
		return state.func_177229_b(DOUBLE);
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// Doubled slabs use the full-block box; single ones use the upper or lower half box
		// according to HALF.
		if (state.func_177229_b(DOUBLE)) {
			return field_185505_j;
		} else {
			return state.func_177229_b(HALF) == BlockSlab.EnumBlockHalf.TOP ? TOP_SLAB_AABB : BOTTOM_SLAB_AABB;
		}
	}

	public boolean func_149662_c(IBlockState state) {
		return state.func_177229_b(DOUBLE);
	}

	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
		return false;
	}

	public int quantityDropped(IBlockState state, int fortune, Random random) {
		// A double slab yields two drops and a single one yields one; the item itself is not
		// chosen here.
		return state.func_177229_b(DOUBLE) ? 2 : 1;
	}
}
