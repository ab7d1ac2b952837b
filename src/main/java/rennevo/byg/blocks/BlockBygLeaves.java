/*
 * Leaf blocks that check on each tick whether they still have support, in one of two ways. The
 * first is a step-by-step search through connected leaves for any block that sustains leaves,
 * within the configured range. The second applies only to leaves given a canopy predicate: any
 * matching log within a Manhattan radius of 8 counts. Metadata packs the check-decay and decayable
 * flags into two bits, and leaves placed by an entity start out non-decayable. When a
 * canopy-supporting log breaks, BlockDirectionalLogBase calls checkCanopyAfterLogBreak, which only
 * flags nearby matching leaves; the tick handler later re-tests support and either clears the flag
 * or drops and removes the leaf.
 */
package rennevo.byg.blocks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.Config;
import rennevo.byg.client.BYGTab;

public abstract class BlockBygLeaves extends BlockLeaves {

	/**
	 * Manhattan radius used both when looking for canopy logs and when flagging leaves after a log
	 * breaks. The scanned cube is 17 by 17 by 17 positions, and only those whose summed axis
	 * distances are at most 8 count.
	 */
	private static final int CANOPY_SUPPORT_RANGE = 8;

	private final BlockRenderLayer renderLayer;
	/**
	 * Null unless withCanopySupport was called; while null, both the canopy scan and the
	 * post-break flagging skip these leaves.
	 */
	private Predicate<Block> canopyLog;

	protected BlockBygLeaves(String name, int harvestLevel, float lightLevel, BlockRenderLayer renderLayer) {
		this.renderLayer = renderLayer;
		this.setRegistryName(name);
		this.func_149663_c(name);
		this.func_149672_a(SoundType.field_185850_c);
		this.setHarvestLevel("axe", harvestLevel);
		this.func_149711_c(0.2F);
		this.func_149752_b(5.0F);
		this.func_149715_a(lightLevel);
		this.func_149713_g(1);
		this.func_149647_a(BYGTab.tab);
		// The default state has no pending check but is decayable, so generated leaves can decay;
		// placement below overrides the decayable flag.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176236_b, false).func_177226_a(field_176237_a, true));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176236_b, field_176237_a });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Bit 1 is the check-decay flag, and bit 2 set means not decayable. For example, meta 3
		// gives a pending check on leaves that never decay, and func_176201_c maps that state back
		// to 1 | 2 = 3.
		return this.func_176223_P()
				.func_177226_a(field_176236_b, (meta & 1) != 0)
				.func_177226_a(field_176237_a, (meta & 2) == 0);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return (state.func_177229_b(field_176236_b) ? 1 : 0)
				| (state.func_177229_b(field_176237_a) ? 0 : 2);
	}

	@Override
	public IBlockState func_180642_a(World world, BlockPos pos,
			EnumFacing facing, float hitX, float hitY, float hitZ, int meta,
			EntityLivingBase placer) {
		// Leaves placed by an entity are stored as not decayable, so both the tick handler and the
		// canopy flagging ignore them.
		return this.func_176223_P().func_177226_a(field_176237_a, false);
	}

	/** Lets these leaves count any block matching {@code canopyLog} within a
	 * {@link #CANOPY_SUPPORT_RANGE} Manhattan radius as support. Breaking such a log starts the
	 * decay of nearby leaves in {@link #checkCanopyAfterLogBreak}. */
	public BlockBygLeaves withCanopySupport(Predicate<Block> canopyLog) {
		this.canopyLog = canopyLog;
		return this;
	}

	/** Called by the logs' {@link BlockDirectionalLogBase#func_180663_b} after removal. Begins decay
	 * of every decayable canopy leaf in range whose canopy log matches the removed block but not
	 * the block that replaced it. */
	static void checkCanopyAfterLogBreak(World world, BlockPos removedPos, Block removedLog) {
		// Read after the log is gone, so a break that leaves another matching log in the same spot
		// flags nothing.
		Block replacement = world.func_180495_p(removedPos).func_177230_c();
		for (BlockPos.MutableBlockPos mpos : canopyPositions(removedPos)) {
			// The cube's corners lie outside the Manhattan radius. Unloaded positions are skipped
			// rather than loaded.
			if (!withinCanopyRange(removedPos, mpos) || !world.func_175667_e(mpos)) {
				continue;
			}
			IBlockState state = world.func_180495_p(mpos);
			if (!(state.func_177230_c() instanceof BlockBygLeaves)) {
				continue;
			}
			BlockBygLeaves leavesBlock = (BlockBygLeaves) state.func_177230_c();
			if (leavesBlock.canopyLog == null || !leavesBlock.canopyLog.test(removedLog)
					|| leavesBlock.canopyLog.test(replacement)
					|| !state.func_177229_b(field_176237_a)) {
				continue;
			}
			// Only flags the leaf; its tick still finds support from any other matching log or
			// sustaining block. An immutable copy is passed because the iterator reuses one
			// mutable position.
			leavesBlock.beginLeavesDecay(state, world, mpos.func_185334_h());
		}
	}

	private static Iterable<BlockPos.MutableBlockPos> canopyPositions(BlockPos centre) {
		int r = CANOPY_SUPPORT_RANGE;
		return BlockPos.func_177975_b(centre.func_177982_a(-r, -r, -r), centre.func_177982_a(r, r, r));
	}

	private static boolean withinCanopyRange(BlockPos centre, BlockPos pos) {
		return Math.abs(centre.func_177958_n() - pos.func_177958_n())
				+ Math.abs(centre.func_177956_o() - pos.func_177956_o())
				+ Math.abs(centre.func_177952_p() - pos.func_177952_p())
				<= CANOPY_SUPPORT_RANGE;
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		// Client worlds, leaves without a pending check and non-decayable leaves are never
		// processed.
		if (world.field_72995_K || !state.func_177229_b(field_176236_b) || !state.func_177229_b(field_176237_a)) {
			return;
		}

		int range = Config.leafDecayRange();
		// Canopy leaves look for support out to the full canopy radius, so require the larger
		// area to be loaded; an unloaded area means "cannot determine" and the leaves are left alone.
		int neededRange = canopyLog == null ? range + 1 : Math.max(range + 1, CANOPY_SUPPORT_RANGE);
		if (!world.func_175697_a(pos, neededRange)) {
			return;
		}

		// The canopy scan runs first; when it finds a log, the leaf search is skipped.
		if (hasCanopyLogNearby(world, pos) || isSupported(world, pos, range)) {
			// Supported: clear the pending flag silently.
			world.func_180501_a(pos, state.func_177226_a(field_176236_b, false), 4);
		} else {
			// Unsupported: drops items with no fortune bonus, then clears the position.
			func_176226_b(world, pos, state, 0);
			world.func_175698_g(pos);
		}
	}

	/** True if a block matching the canopy log predicate lies within the canopy radius. */
	private boolean hasCanopyLogNearby(World world, BlockPos centre) {
		if (canopyLog == null) {
			return false;
		}
		for (BlockPos.MutableBlockPos mpos : canopyPositions(centre)) {
			if (withinCanopyRange(centre, mpos) && canopyLog.test(world.func_180495_p(mpos).func_177230_c())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True if any supporting block ({@link Block#canSustainLeaves}, normally a wood log) lies
	 * within {@code range} block-steps connected through leaf blocks.
	 */
	private static boolean isSupported(World world, BlockPos origin, int range) {
		// Breadth-first search in which iteration d examines neighbours at step distance d, keyed
		// as packed longs in visited. A sustaining block is accepted up to step range, but leaves
		// are only expanded while d is below range. With range 4, a log 4 steps away through
		// leaves counts and one 5 steps away does not.
		Set<Long> visited = new HashSet<>();
		visited.add(origin.func_177986_g());
		List<BlockPos> frontier = new ArrayList<>();
		frontier.add(origin);

		for (int distance = 1; distance <= range && !frontier.isEmpty(); distance++) {
			List<BlockPos> next = new ArrayList<>();
			for (BlockPos current : frontier) {
				for (EnumFacing facing : EnumFacing.values()) {
					BlockPos neighbour = current.func_177972_a(facing);
					IBlockState neighbourState = world.func_180495_p(neighbour);
					Block neighbourBlock = neighbourState.func_177230_c();

					// Sustaining blocks are tested before the leaf check and are never added to
					// visited.
					if (neighbourBlock.canSustainLeaves(neighbourState, world, neighbour)) {
						return true;
					}

					if (distance < range && neighbourBlock.isLeaves(neighbourState, world, neighbour)
							&& visited.add(neighbour.func_177986_g())) {
						next.add(neighbour);
					}
				}
			}
			frontier = next;
		}
		return false;
	}

	@Override
	public BlockPlanks.EnumType func_176233_b(int meta) {
		// Every leaf reports the oak variant whatever its meta.
		return BlockPlanks.EnumType.OAK;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k() {
		return LeavesGraphics.renderLayer(this.renderLayer);
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return LeavesGraphics.isOpaque(this.renderLayer);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		// The inherited flag is reset on every call from the same setting that decides opacity,
		// before the parent's side check reads it.
		this.field_185686_c = !LeavesGraphics.isOpaque(this.renderLayer);
		return super.func_176225_a(blockState, blockAccess, pos, side);
	}

	@Override
	public boolean isFlammable(IBlockAccess blockAccess, BlockPos pos, EnumFacing face) {
		return true;
	}
}
