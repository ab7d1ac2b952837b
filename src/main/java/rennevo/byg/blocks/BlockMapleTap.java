/*
 * Tap block that must sit against a sappy maple log whose sap side faces the tap. Placing it
 * schedules a chain of ticks that raises FILL by one per tick until it reaches 3. On the server,
 * right-clicking a full tap with a glass bottle yields maple sap, grants a criterion, resets FILL
 * to 0 and restarts the chain, and may turn the log into a plain maple log. Any neighbour change
 * that leaves no matching log behind the tap drops it.
 */
package rennevo.byg.blocks;

import java.util.Random;

import net.minecraft.advancements.Advancement;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import rennevo.byg.Config;
import rennevo.byg.client.BYGTab;
import rennevo.byg.registry.ModBlocks;
import rennevo.byg.registry.ModItems;

/**
 * A tap attached to the sap side of a sappy maple log. It fills through its {@link #FILL}
 * stages on scheduled ticks and can be emptied into a glass bottle for maple sap.
 */
public class BlockMapleTap extends Block {

	/**
	 * FACING points away from the log, which sits at the position opposite FACING.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
	public static final PropertyInteger FILL = PropertyInteger.func_177719_a("fill", 0, 3);

	public BlockMapleTap() {
		super(Material.field_151575_d);
		this.func_149663_c("maple_tap");
		this.setRegistryName("maple_tap");
		this.func_149647_a(BYGTab.tab);
		this.func_149711_c(0.5F);
		this.func_149672_a(SoundType.field_185848_a);
		this.func_180632_j(this.field_176227_L.func_177621_b()
				.func_177226_a(FACING, EnumFacing.NORTH)
				.func_177226_a(FILL, 0));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, FACING, FILL);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// The low two bits hold the horizontal facing index and the next two hold FILL, so meta
		// fits in 0 to 15. For example, EAST has index 3, and with FILL 2 the meta is 3 | 2 << 2 =
		// 11, which reads back to EAST and 2.
		return this.func_176223_P()
				.func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3))
				.func_177226_a(FILL, (meta >> 2) & 3);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(FACING).func_176736_b() | (state.func_177229_b(FILL) << 2);
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// Each box reaches the edge shared with the log behind the tap; the default case covers
		// SOUTH.
		switch (state.func_177229_b(FACING)) {
			case NORTH:
				return new AxisAlignedBB(0.3125, 0.125, 0.375, 0.6875, 0.75, 1.0);
			case EAST:
				return new AxisAlignedBB(0.0, 0.125, 0.3125, 0.625, 0.75, 0.6875);
			case WEST:
				return new AxisAlignedBB(0.375, 0.125, 0.3125, 1.0, 0.75, 0.6875);
			default:
				return new AxisAlignedBB(0.3125, 0.125, 0.0, 0.6875, 0.75, 0.625);
		}
	}

	private static boolean isSappyLogBehind(World world, BlockPos pos, EnumFacing facing) {
		IBlockState log = world.func_180495_p(pos.func_177972_a(facing.func_176734_d()));
		// Accepts only the log face that carries the sap.
		return log.func_177230_c() == ModBlocks.sappy_maple_log && log.func_177229_b(BlockSappyMapleLog.SAP_SIDE) == facing;
	}

	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
		// Placement on a face requires a horizontal face whose opposite block is a matching log.
		return side.func_176740_k().func_176722_c() && isSappyLogBehind(worldIn, pos, side) && super.func_176196_c(worldIn, pos);
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		// A matching log on any horizontal side makes the position valid.
		for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
			if (isSappyLogBehind(world, pos, facing)) {
				return super.func_176196_c(world, pos);
			}
		}
		return false;
	}

	@Override
	public IBlockState getStateForPlacement(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		// Clicking a horizontal face uses that face as FACING; for a vertical face, the tap faces
		// opposite the placer's horizontal facing.
		return this.func_176223_P().func_177226_a(FACING, facing.func_176740_k().func_176722_c() ? facing : placer.func_174811_aO().func_176734_d());
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
		// Runs on any neighbour change, including the log being broken or replaced by the
		// depletion step below.
		if (!isSappyLogBehind(world, pos, state.func_177229_b(FACING))) {
			this.func_176226_b(world, pos, state, 0);
			world.func_175698_g(pos);
		}
	}

	@Override
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
		scheduleFill(world, pos, state);
	}

	private void scheduleFill(World world, BlockPos pos, IBlockState state) {
		// Nothing is scheduled when the tap is already full or a tick is already pending, so
		// onBlockAdded, the tick and emptying never queue duplicate ticks.
		if (state.func_177229_b(FILL) < 3 && !world.func_184145_b(pos, this)) {
			world.func_175684_a(pos, this, Config.getMapleTapStageTickRate());
		}
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		if (world.field_72995_K) {
			return;
		}
		int fill = state.func_177229_b(FILL);
		// A full tap ends the chain until it is emptied.
		if (fill >= 3) {
			return;
		}
		IBlockState next = state.func_177226_a(FILL, fill + 1);
		// Flag 2 sends the change to clients. The new state is passed on so the scheduling check
		// sees the raised FILL.
		world.func_180501_a(pos, next, 2);
		scheduleFill(world, pos, next);
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		ItemStack held = player.func_184586_b(hand);
		// Returning false for a tap that isn't full, or for any other held item, leaves the click
		// to normal item use.
		if (state.func_177229_b(FILL) < 3 || held.func_77973_b() != Items.field_151069_bo) {
			return false;
		}
		// The client only returns true; all changes happen on the server.
		if (!world.field_72995_K) {
			// Creative players keep their bottle.
			if (!player.field_71075_bZ.field_75098_d) {
				held.func_190918_g(1);
			}
			ItemStack sap = new ItemStack(ModItems.maple_sap);
			// If the inventory has no room, the sap is dropped at the player instead.
			if (!player.field_71071_by.func_70441_a(sap)) {
				player.func_71019_a(sap, false);
			}
			if (player instanceof EntityPlayerMP) {
				EntityPlayerMP serverPlayer = (EntityPlayerMP) player;
				Advancement advancement = serverPlayer.func_184102_h().func_191949_aK()
						.func_192778_a(new ResourceLocation("byg", "maple_sap"));
				// Skipped when the advancement is not loaded.
				if (advancement != null) {
					serverPlayer.func_192039_O().func_192750_a(advancement, "collect_sap");
				}
			}

			IBlockState emptied = state.func_177226_a(FILL, 0);
			world.func_180501_a(pos, emptied, 2);
			scheduleFill(world, pos, emptied);
			world.func_184133_a(null, pos, SoundEvents.field_187615_H, SoundCategory.BLOCKS, 1.0F, 1.0F);

			// On depletion, the log is replaced with flag 3, which notifies neighbours; the tap's
			// neighbour check then fails and it drops itself.
			if (world.field_73012_v.nextDouble() < Config.getMapleTapLogDepletionChance()) {
				world.func_180501_a(pos.func_177972_a(state.func_177229_b(FACING).func_176734_d()), ModBlocks.maple_log.func_176223_P(), 3);
			}
		}
		return true;
	}
}
