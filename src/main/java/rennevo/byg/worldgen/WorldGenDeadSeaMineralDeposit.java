/*
 * Scatters mineral sand over black sand in the byg_dead_sea biome, on the seabed or, for the shore
 * variant, on beach ground just above sea level. The generate method finds a middle ground block
 * with seabedGround or shoreGround and checks water depth or nearby water. It then walks a 3x3
 * block of columns around the centre, finding each column's ground with groundNear and swapping
 * black sand for mineral sand with replace. On the seabed only, and only after something was
 * placed, a configurable chance lays rich mineral sand at the middle and under one or two nearby
 * columns.
 */
package rennevo.byg.worldgen;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

import rennevo.byg.Config;
import rennevo.byg.registry.ModBlocks;

/**
 * Exposed mineral sand (and, on the seabed, a rich vein) for the Dead Sea floor and shore.
 * Only replaces black sand, or mineral sand when laying the rich vein.
 */
public class WorldGenDeadSeaMineralDeposit extends WorldGenerator {

	private static final ResourceLocation DEAD_SEA = new ResourceLocation("byg", "byg_dead_sea");
	private static final int MIN_DEPTH = 8;   // at least this much water above the seabed
	private static final int SHORE_REACH = 4; // how far from the water a shore deposit may sit

	/**
	 * Fixed per instance; selects the ground finder, the acceptance test, whether corners are
	 * skipped, the top-block odds and whether a rich vein can appear.
	 */
	private final boolean shore;

	/** @param shore true for the beach variant, false for the seabed variant */
	public WorldGenDeadSeaMineralDeposit(boolean shore) {
		this.shore = shore;
	}

	/**
	 * Returns true only when the 3x3 pass turned at least one black sand block into mineral sand;
	 * the rich vein never changes the result.
	 */
	@Override public boolean func_180709_b(World world, Random rand, BlockPos center) {
		BlockPos middle = shore ? this.shoreGround(world, center) : this.seabedGround(world, center);
		if (middle == null) {
			return false;
		}
		// Seabed case: sea level - 1 - middle y must be at least MIN_DEPTH; with sea level 63 a
		// middle at y 54 gives 8 and passes, one at y 55 gives 7 and is rejected.
		if (shore ? !this.nearWater(world, middle) : world.func_181545_F() - 1 - middle.func_177956_o() < MIN_DEPTH) {
			return false;
		}

		IBlockState mineral = ModBlocks.mineral_sand.func_176223_P();
		boolean placed = false;

		// Exposed mineral sand: the middle cell and its four sides; on the seabed each corner
		// joins at random, on the shore corners are always skipped.
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				if (dx != 0 && dz != 0 && (shore || rand.nextBoolean())) {
					continue;
				}
				// Columns are offset from the centre, not from the middle, and groundNear drops
				// any whose ground lies more than two blocks from the middle's height.
				BlockPos ground = this.groundNear(world, center.func_177982_a(dx, 0, dz), middle.func_177956_o());
				if (ground == null) {
					continue;
				}
				// The top block changes with odds 1 in 3 on the shore and 1 in 2 on the seabed,
				// the block under it 1 in 2 in both; replace succeeds only on black sand, so
				// placed tracks real changes.
				if (rand.nextInt(shore ? 3 : 2) == 0) {
					placed |= this.replace(world, ground, mineral, false);
				}
				if (rand.nextBoolean()) {
					placed |= this.replace(world, ground.func_177977_b(), mineral, false);
				}
			}
		}

		// Rich mineral vein: the middle block plus one or two blocks under nearby ground.
		if (!shore && placed && rand.nextInt(100) < Config.deadSeaRichMineralPercent()) {
			IBlockState rich = ModBlocks.rich_mineral_sand.func_176223_P();
			// overMineral is true here, so the middle is upgraded even if the 3x3 pass already
			// made it mineral sand.
			this.replace(world, middle, rich, true);
			int count = 1 + rand.nextInt(2);
			for (int i = 0; i < count; i++) {
				// Each offset is -1, 0 or 1 on both axes around the centre, so both picks may land
				// on the same column.
				BlockPos spot = this.groundNear(world, center.func_177982_a(rand.nextInt(3) - 1, 0, rand.nextInt(3) - 1), middle.func_177956_o());
				if (spot != null) {
					this.replace(world, spot.func_177977_b(), rich, true);
				}
			}
		}
		return placed;
	}

	/** This column's ground, if it is a dead-sea seabed (floor) or beach (shore) column near {@code y}. */
	@Nullable
	private BlockPos groundNear(World world, BlockPos column, int y) {
		BlockPos ground = this.shore ? this.shoreGround(world, column) : this.seabedGround(world, column);
		// Example: with y 54, ground at 56 is kept and ground at 57 is rejected; a null from the
		// finder stays null.
		return ground == null || Math.abs(ground.func_177956_o() - y) > 2 ? null : ground;
	}

	/** Replaces black sand (or mineral sand when {@code overMineral}) with the given state. */
	private boolean replace(World world, BlockPos pos, IBlockState state, boolean overMineral) {
		Block block = world.func_180495_p(pos).func_177230_c();
		if (block != ModBlocks.black_sand && !(overMineral && block == ModBlocks.mineral_sand)) {
			return false;
		}
		// Flag 2 sends the change to clients without notifying neighbouring blocks.
		world.func_180501_a(pos, state, 2);
		return true;
	}

	@Nullable private BlockPos seabedGround(World world, BlockPos column) {
		BlockPos bed = new BlockPos(column.func_177958_n(), world.func_181545_F(), column.func_177952_p());
		if (!this.isDeadSea(world, bed)) {
			return null;
		}
		// skip up to three air blocks above the water surface
		for (int i = 0; i < 3 && world.func_175623_d(bed); i++) {
			bed = bed.func_177977_b();
		}
		// After the air skip the block must be water, otherwise the column is not sea and is
		// rejected.
		if (world.func_180495_p(bed).func_177230_c() != Blocks.field_150355_j) {
			return null;
		}
		// Walks down to the lowest water block; the y > 1 bound stops the walk near the world's
		// bottom.
		while (bed.func_177956_o() > 1 && world.func_180495_p(bed.func_177977_b()).func_177230_c() == Blocks.field_150355_j) {
			bed = bed.func_177977_b();
		}
		// The result is the sand block under the water, not the water itself.
		return this.isSand(world, bed.func_177977_b()) ? bed.func_177977_b() : null;
	}

	@Nullable private BlockPos shoreGround(World world, BlockPos column) {
		BlockPos top = world.func_175645_m(column).func_177977_b();
		int seaLevel = world.func_181545_F();
		// The top block must lie from sea level - 1 to sea level + 3; with sea level 63 that is y
		// 62 to 66.
		if (top.func_177956_o() < seaLevel - 1 || top.func_177956_o() > seaLevel + 3 || !this.isDeadSea(world, top)) {
			return null;
		}
		// The sand must also have air above it, so covered sand is skipped.
		return this.isSand(world, top) && world.func_175623_d(top.func_177984_a()) ? top : null;
	}

	/** Whether there is water at sea level within {@link #SHORE_REACH} blocks of this ground. */
	private boolean nearWater(World world, BlockPos ground) {
		int waterY = world.func_181545_F() - 1;
		// Steps of 2 over -4..4 on both axes sample 25 columns at the water surface height, not
		// every column.
		for (int dx = -SHORE_REACH; dx <= SHORE_REACH; dx += 2) {
			for (int dz = -SHORE_REACH; dz <= SHORE_REACH; dz += 2) {
				if (world.func_180495_p(new BlockPos(ground.func_177958_n() + dx, waterY, ground.func_177952_p() + dz)).func_177230_c() == Blocks.field_150355_j) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean isDeadSea(World world, BlockPos pos) {
		return DEAD_SEA.equals(world.func_180494_b(pos).getRegistryName());
	}

	private boolean isSand(World world, BlockPos pos) {
		Block block = world.func_180495_p(pos).func_177230_c();
		return block == ModBlocks.black_sand || block == ModBlocks.mineral_sand;
	}
}
