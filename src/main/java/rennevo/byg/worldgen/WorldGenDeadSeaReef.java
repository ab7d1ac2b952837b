/*
 * Builds a small dead-coral patch on the byg_dead_sea seabed around a centre column. findFloor
 * finds each column's lowest water block over accepted ground; generate walks a disc of radius 3
 * or 4 and rolls per column between a short stack of dead coral blocks, a single dead coral, or
 * nothing, with odds falling towards the rim. Stack tops are collected and decorated afterwards
 * with crowns and fans. Every block goes through place, which writes only into water, and the
 * coral states come from OceanicExpanseCompat.
 */
package rennevo.byg.worldgen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

import rennevo.byg.compat.OceanicExpanseCompat;
import rennevo.byg.registry.ModBlocks;

/**
 * A clustered patch of dead coral on the floor of the Dead Sea: short stacks of dead coral
 * blocks with corals and fans scattered over the seabed, thinning out towards the edge.
 * The whole patch stays at least two blocks below the surface.
 */
public class WorldGenDeadSeaReef extends WorldGenerator {

	private static final ResourceLocation DEAD_SEA = new ResourceLocation("byg", "byg_dead_sea");

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos center) {
		// Only the centre column's floor is required up front; the other columns are tested one by
		// one below.
		if (this.findFloor(world, center) < 0) {
			return false;
		}

		int radius = 3 + rand.nextInt(2);
		// Coral blocks go only below this y, so with sea level 63 the highest one sits at y 60.
		int ceiling = world.func_181545_F() - 2;
		List<BlockPos> stackTops = new ArrayList<>();

		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				double distance = Math.sqrt(dx * dx + dz * dz);
				// With radius 3, offset (3,1) at about 3.16 is kept and (3,2) at about 3.61 is
				// skipped.
				if (distance > radius + 0.5) {
					continue;
				}
				int floor = this.findFloor(world, center.func_177982_a(dx, 0, dz));
				if (floor < 0) {
					continue;
				}

				// the coral thins out towards the reef's edge
				float density = (float) (1.0 - distance / (radius + 1));
				float roll = rand.nextFloat();
				// A stack is chosen with chance 0.55 * density, so 0.55 at the centre; a single
				// coral takes the next 0.2 of the roll at any density.
				if (roll < 0.55F * density) {
					// short coral colony: 1 to 3 blocks up, never breaking the surface
					int height = 1 + rand.nextInt(1 + Math.round(2.0F * density));
					BlockPos top = null;
					// The stack ends at the first cell that is not water or gets a null state, and
					// top keeps the last block actually placed.
					for (int y = floor; y < floor + height && y < ceiling; y++) {
						BlockPos pos = new BlockPos(center.func_177958_n() + dx, y, center.func_177952_p() + dz);
						if (!this.place(world, pos, OceanicExpanseCompat.randomDeadCoralBlock(rand))) {
							break;
						}
						top = pos;
					}
					if (top != null) {
						stackTops.add(top);
					}
				} else if (roll < 0.55F * density + 0.2F) {
					// The single coral sits in the lowest water block, directly on the ground.
					this.place(world, new BlockPos(center.func_177958_n() + dx, floor, center.func_177952_p() + dz), OceanicExpanseCompat.randomDeadCoral(rand));
				}
			}
		}

		// a few stacks get a fan or a crown on top (at most one block above the top block)
		for (BlockPos top : stackTops) {
			// The crown keeps the same ceiling: a coral with chance 1 in 3, an upward fan 1 in 3,
			// otherwise nothing.
			if (top.func_177956_o() + 1 < ceiling) {
				if (rand.nextInt(3) == 0) {
					this.place(world, top.func_177984_a(), OceanicExpanseCompat.randomDeadCoral(rand));
				} else if (rand.nextBoolean()) {
					this.place(world, top.func_177984_a(), OceanicExpanseCompat.randomDeadCoralFan(rand, EnumFacing.UP));
				}
			}
			// a side fan on the odd neighbour
			for (EnumFacing side : EnumFacing.Plane.HORIZONTAL) {
				// Each of the four sides rolls separately at 1 in 5, and place drops any fan whose
				// cell is not water.
				if (rand.nextInt(5) == 0) {
					this.place(world, top.func_177972_a(side), OceanicExpanseCompat.randomDeadCoralFan(rand, side));
				}
			}
		}
		// Single corals alone do not count; the result is true only if at least one stack block
		// was placed.
		return !stackTops.isEmpty();
	}

	/**
	 * The seabed y of this column: the lowest water block of a Dead Sea column, or -1 if the
	 * column is not water over a suitable ground block.
	 */
	private int findFloor(World world, BlockPos column) {
		// Starts at sea level, allows up to three air blocks above the water, requires water, then
		// walks down to the lowest water block.
		BlockPos bed = new BlockPos(column.func_177958_n(), world.func_181545_F(), column.func_177952_p());
		if (!DEAD_SEA.equals(world.func_180494_b(bed).getRegistryName())) {
			return -1;
		}
		for (int i = 0; i < 3 && world.func_175623_d(bed); i++) {
			bed = bed.func_177977_b();
		}
		if (world.func_180495_p(bed).func_177230_c() != Blocks.field_150355_j) {
			return -1;
		}
		while (bed.func_177956_o() > 1 && world.func_180495_p(bed.func_177977_b()).func_177230_c() == Blocks.field_150355_j) {
			bed = bed.func_177977_b();
		}
		// corals only sit on black sand, sand, gravel, stone or rocky stone
		Block ground = world.func_180495_p(bed.func_177977_b()).func_177230_c();
		// Returns the y of the lowest water block, where coral is placed, not the ground's y.
		return ground == ModBlocks.black_sand || ground == Blocks.field_150354_m || ground == Blocks.field_150351_n
				|| ground == Blocks.field_150348_b || ground == ModBlocks.rocky_stone ? bed.func_177956_o() : -1;
	}

	/** Places the state only into water, and skips a null state. */
	private boolean place(World world, BlockPos pos, IBlockState state) {
		if (state != null && world.func_180495_p(pos).func_177230_c() == Blocks.field_150355_j) {
			world.func_180501_a(pos, state, 2);
			return true;
		}
		return false;
	}
}
