/*
 * Defines a full-size thorn block that damages entities colliding with or walking on it, with the
 * amount read from Config. It keeps a six-way facing property shared with vanilla directional
 * blocks and stores it directly as metadata. On placement the clicked face is converted into one
 * of three axis markers, so placed blocks only use SOUTH, EAST or UP.
 */
package rennevo.byg.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import rennevo.byg.Config;
import rennevo.byg.client.BYGTab;

public class BlockThornblock extends Block {
	/**
	 * Same property object as the vanilla directional-block facing, assigned in the static block,
	 * so all six directions are legal states.
	 */
	public static final PropertyDirection FACING;

	public BlockThornblock() {
		super(Material.field_151575_d);

		this.setRegistryName("thorn_block");
		this.func_149663_c("thorn_block");
		this.func_149672_a(SoundType.field_185848_a);

		this.setHarvestLevel("axe", 1);
		this.func_149711_c(2.0F);      // Set's the block's hardness.
		this.func_149752_b(10F);
		this.func_149715_a(0.0F);       // Sets the light level of the block.
		this.func_149713_g(0);
		this.func_149647_a(BYGTab.tab);
		// Default SOUTH matches the value placement gives for clicks on a top or bottom face.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.SOUTH));
	}

	public int func_149738_a(World world) {
		return 2600;
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] {FACING});
	}

	/**
	 * Meta is read straight as a direction index, so 0 to 5 each give a distinct facing and
	 * round-trip with the writer below.
	 */
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	}

	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(FACING).func_176745_a();
	}

	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// East or west faces give UP, north or south give EAST, up or down give SOUTH; e.g.
		// clicking the north side of a block yields EAST.
		if (facing != EnumFacing.WEST && facing != EnumFacing.EAST) {
			if (facing != EnumFacing.NORTH && facing != EnumFacing.SOUTH) {
				facing = EnumFacing.SOUTH;
			} else {
				facing = EnumFacing.EAST;
			}
		} else {
			facing = EnumFacing.UP;
		}

		return this.func_176223_P().func_177226_a(FACING, facing);
	}

	public boolean isFlammable(IBlockAccess blockAccess, BlockPos pos, EnumFacing face) {
		return true;
	}

	public MapColor func_180659_g(IBlockState state, IBlockAccess blockAccess, BlockPos pos) {
		return MapColor.field_151663_o;
	}

	/**
	 * Every side reports a center shape, whatever the facing.
	 */
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.CENTER;
	}

	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
		return false;
	}

	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
		super.func_180634_a(world, pos, state, entity);
		// The amount is read from Config on each contact, after the parent handler runs.
		entity.func_70097_a(DamageSource.field_76377_j, Config.getThornblockDamage());
	}

	public void func_176199_a(World world, BlockPos pos, Entity entity) {
		super.func_176199_a(world, pos, entity);
		entity.func_70097_a(DamageSource.field_76377_j, Config.getThornblockDamage());
	}

	static {
		FACING = BlockDirectional.field_176387_N;
	}
}
