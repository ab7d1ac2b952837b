/*
 * Defines a thorn branch block that lies like a thin log along one of three axes, kept in a facing
 * property limited to SOUTH, UP and EAST. Placement turns the clicked face into one of those
 * values, metadata stores the facing index, and the bounding box is a post 0.6 wide chosen from
 * the same value. Entities that collide with or walk on it are damaged by an amount read from
 * Config at each hit.
 */
package rennevo.byg.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.Config;
import rennevo.byg.client.BYGTab;

public class BlockThornBranches extends Block {
	/**
	 * SOUTH marks a vertical branch, EAST one running north-south and UP one running east-west, as
	 * the bounding boxes show; the predicate in the static block rejects the other three
	 * directions.
	 */
	public static final PropertyDirection FACING;

	public BlockThornBranches() {
		super(Material.field_151575_d);

		this.setRegistryName("thorn_branches");
		this.func_149663_c("thorn_branches");
		this.func_149672_a(SoundType.field_185848_a);

		this.setHarvestLevel("axe", 1);
		this.func_149711_c(2.0F);      // Set's the block's hardness.
		this.func_149752_b(10F);
		this.func_149715_a(0.0F);       // Sets the light level of the block.
		this.func_149713_g(0);
		this.func_149647_a(BYGTab.tab);
		// Defaults to the upright branch.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.SOUTH));
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;

	}

	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	/**
	 * Each facing gives a box from 0.2 to 0.8 on two axes and full length on the third; e.g. EAST
	 * spans z 0 to 1 with x and y from 0.2 to 0.8.
	 */
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		switch (state.func_177229_b(FACING)) {
			case SOUTH:
				return new AxisAlignedBB(0.2D, 0.0D, 0.2D, 0.8D, 1.0D, 0.8D);
			case EAST:
				return new AxisAlignedBB(0.2D, 0.2D, 0.0D, 0.8D, 0.8D, 1.0D);
			case UP:
				return new AxisAlignedBB(0.0D, 0.2D, 0.2D, 1.0D, 0.8D, 0.8D);
			default:
				return field_185505_j;
		}
	}

	public int func_149738_a(World world) {
		return 2600;
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] {FACING});
	}

	/**
	 * Meta is read as a direction index and folded onto an axis: 2 or 3 (north, south) give SOUTH,
	 * 4 or 5 (west, east) give EAST, 0 or 1 (down, up) give UP.
	 */
	public IBlockState func_176203_a(int meta) {
		EnumFacing metaFacing = EnumFacing.func_82600_a(meta);
		EnumFacing branchFacing;
		if (metaFacing != EnumFacing.NORTH && metaFacing != EnumFacing.SOUTH) {
			if (metaFacing != EnumFacing.WEST && metaFacing != EnumFacing.EAST) {
				branchFacing = EnumFacing.UP;
			} else {
				branchFacing = EnumFacing.EAST;
			}
		} else {
			branchFacing = EnumFacing.SOUTH;
		}
		return this.func_176223_P().func_177226_a(FACING, branchFacing);
	}

	/**
	 * Writes the facing index, so only 1, 3 or 5 are stored, and the reader above maps each of
	 * them back to the same facing.
	 */
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(FACING).func_176745_a();
	}

	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return this.func_176223_P().func_177226_a(FACING, axisFacing(facing));
	}

	/**
	 * Picks the facing whose box runs along the clicked face's axis: east or west faces give UP,
	 * north or south give EAST, up or down give SOUTH; e.g. clicking the top of a block gives an
	 * upright branch.
	 */
	private static EnumFacing axisFacing(EnumFacing facing) {
		if (facing != EnumFacing.WEST && facing != EnumFacing.EAST) {
			return facing != EnumFacing.NORTH && facing != EnumFacing.SOUTH ? EnumFacing.SOUTH : EnumFacing.EAST;
		} else {
			return EnumFacing.UP;
		}
	}

	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	public boolean isFlammable(IBlockAccess blockAccess, BlockPos pos, EnumFacing face) {
		return true;
	}

	public MapColor func_180659_g(IBlockState state, IBlockAccess blockAccess, BlockPos pos) {
		return MapColor.field_151663_o;
	}

	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.MIDDLE_POLE;
	}

	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
		return false;
	}

	/**
	 * Called when an Entity collided with the Block
	 */
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
		super.func_180634_a(world, pos, state, entity);
		// Damage is applied after the parent handler, and the amount is fetched from Config on
		// each contact rather than cached.
		entity.func_70097_a(DamageSource.field_76377_j, Config.getThornBranchesDamage());

	}

	/**
	 * Damages entities walking on the block.
	 */
	public void func_176199_a(World world, BlockPos pos, Entity entity) {
		// Standing on top applies the same Config damage as collision, again after the parent walk
		// handler.
		super.func_176199_a(world, pos, entity);
		entity.func_70097_a(DamageSource.field_76377_j, Config.getThornBranchesDamage());
	}

	static {
		FACING = PropertyDirection.func_177712_a("facing", (facing) -> facing == EnumFacing.SOUTH || facing == EnumFacing.UP || facing == EnumFacing.EAST);
	}
}
