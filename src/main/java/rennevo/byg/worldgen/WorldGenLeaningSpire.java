/*
 * Plans a leaning spire as a map of rock positions before writing any block. Random height, foot
 * radius and lean come first, then findSurface checks the ground under the foot. Each layer's
 * centre drifts along the lean direction, and its radius shrinks towards 0.5. Once the map is
 * complete, blocks go only where canReplace allows, the lowest layers are extended downward, and
 * rubble is scattered. canReplace and findSurface are package-visible.
 */
package rennevo.byg.worldgen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * A stone spire that leans away from its base. Each layer is a roughly circular slab grown
 * outward from a core that drifts along a curved spine; a cell is only kept if it rests on
 * the layer below or touches a cell of its own layer, so the spire stays connected.
 */
public class WorldGenLeaningSpire extends WorldGenerator
{

	private static final IBlockState STONE = Blocks.field_150348_b.func_176223_P();
	private static final IBlockState COBBLE = Blocks.field_150347_e.func_176223_P();
	private static final IBlockState MOSSY = Blocks.field_150341_Y.func_176223_P();

	/** Rock in the layers below this one is extended downward towards the ground. */
	private static final int ANCHORED_LAYERS = 4;

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		// Height is 6 to 10 and footRadius is 1.8 to 2.7. lean is a quarter to a half of height,
		// so the tip shifts 1.5 to 5 blocks.
		int height = 6 + rand.nextInt(5);
		double footRadius = 1.8D + rand.nextDouble() * 0.9D;
		double leanAngle = rand.nextDouble() * Math.PI * 2D;
		double dirX = Math.cos(leanAngle);
		double dirZ = Math.sin(leanAngle);
		double lean = height * (0.25D + rand.nextDouble() * 0.25D);

		// Footprint must rest on flat-ish ground to anchor the base.
		int radius = (int) Math.ceil(footRadius);
		int minFloor = Integer.MAX_VALUE;
		int maxFloor = Integer.MIN_VALUE;
		for (int dx = -radius; dx <= radius; dx++)
		{
			for (int dz = -radius; dz <= radius; dz++)
			{
				// With footRadius 2.0, (2,0) counts because 4 ≤ 4 but (2,1) does not, giving 13
				// columns.
				if (dx * dx + dz * dz > footRadius * footRadius) continue;
				BlockPos floor = findSurface(world, position.func_177958_n() + dx, position.func_177952_p() + dz);
				// A single column without a usable floor aborts the whole spire.
				if (floor == null) return false;
				minFloor = Math.min(minFloor, floor.func_177956_o());
				maxFloor = Math.max(maxFloor, floor.func_177956_o());
			}
		}
		if (maxFloor - minFloor > 3) return false;

		// The base sits on the lowest floor, so layer-0 cells over higher ground fall into terrain
		// and are skipped later by canReplace.
		int baseY = minFloor + 1;
		double originX = position.func_177958_n() + 0.5D;
		double originZ = position.func_177952_p() + 0.5D;

		// Grow each core's shell into its layer. Layers stack and lean: the combined set of
		// rock still reads as one winding spine.
		Map<BlockPos, Integer> rock = new LinkedHashMap<>();
		// This set holds the cells a layer may rest on. It starts empty, so layer 0 grows only
		// from its core and from side contacts.
		Set<BlockPos> previousLayer = new HashSet<>();
		int previousX = position.func_177958_n();
		int previousZ = position.func_177952_p();

		for (int layer = 0; layer <= height; layer++)
		{
			double t = layer / (double) height;
			// Offset grows faster towards the tip.
			double offset = lean * Math.pow(t, 1.6D);
			double centerX = originX + dirX * offset;
			double centerZ = originZ + dirZ * offset;
			// Radius goes from about footRadius at t = 0 to about 0.5 at the tip, each with ±0.2
			// jitter.
			double layerRadius = footRadius + (0.5D - footRadius) * t + (rand.nextDouble() - 0.5D) * 0.4D;
			int y = baseY + layer;

			int coreX = (int) Math.floor(centerX);
			int coreZ = (int) Math.floor(centerZ);

			// When the core shifts, add rock under the new core in the previous layer so
			// consecutive cores stay connected; a diagonal shift also gets a corner block.
			if (layer > 0 && (coreX != previousX || coreZ != previousZ))
			{
				// The bridge is tagged with the lower layer and added to previousLayer, so the new
				// core rests on it and anchoring treats it as lower rock.
				rock.put(new BlockPos(coreX, y - 1, coreZ), layer - 1);
				previousLayer.add(new BlockPos(coreX, y - 1, coreZ));
				if (coreX != previousX && coreZ != previousZ)
				{
					rock.put(new BlockPos(coreX, y - 1, previousZ), layer - 1);
					previousLayer.add(new BlockPos(coreX, y - 1, previousZ));
				}
			}

			List<Cell> cells = new ArrayList<>();
			int span = (int) Math.ceil(layerRadius) + 1;
			for (int x = coreX - span; x <= coreX + span; x++)
			{
				for (int z = coreZ - span; z <= coreZ + span; z++)
				{
					double distance = Math.hypot(x + 0.5D - centerX, z + 0.5D - centerZ);
					// The core column is always a candidate, even when layerRadius is below 0.5
					// near the tip.
					if (distance <= layerRadius || (x == coreX && z == coreZ)) cells.add(new Cell(x, z, distance));
				}
			}
			// Sorting by distance makes growth run outward, so a cell's inner neighbours are
			// already decided when it is tested.
			Collections.sort(cells);

			// Grow outward from the core: a cell is kept only if it rests on the layer below or
			// touches a cell already placed in this layer; some edge cells are skipped at random.
			Set<BlockPos> layerCells = new HashSet<>();
			for (Cell cell : cells)
			{
				BlockPos pos = new BlockPos(cell.x, y, cell.z);
				boolean core = cell.x == coreX && cell.z == coreZ;
				// Cells within 0.7 of the edge are dropped one time in four, which can also strand
				// cells further out that would only touch through them.
				if (!core && cell.distance > layerRadius - 0.7D && rand.nextInt(4) == 0) continue;

				boolean touching = core
						|| previousLayer.contains(pos.func_177977_b())
						|| layerCells.contains(pos.func_177978_c()) || layerCells.contains(pos.func_177968_d())
						|| layerCells.contains(pos.func_177974_f()) || layerCells.contains(pos.func_177976_e());
				if (!touching) continue;

				layerCells.add(pos);
				rock.put(pos, layer);
			}

			// Half the time one extra block caps the top core.
			if (layer == height && rand.nextBoolean()) rock.put(new BlockPos(coreX, y + 1, coreZ), layer);

			previousLayer = layerCells;
			previousX = coreX;
			previousZ = coreZ;
		}

		// rock is a LinkedHashMap, so blocks are written in insertion order, bottom layer first.
		// Re-putting a position changes its layer but not its place in that order.
		for (Map.Entry<BlockPos, Integer> entry : rock.entrySet())
		{
			BlockPos pos = entry.getKey();
			int layer = entry.getValue();
			if (!canReplace(world, pos)) continue;

			world.func_180501_a(pos, pickRock(rand, layer), 2);
			// Only layers 0 to 3 are extended downward.
			if (layer >= ANCHORED_LAYERS) continue;

			// Extend the lower layers down to the ground.
			BlockPos below = pos.func_177977_b();
			// Extension goes at most 6 blocks down and stops at the first position canReplace
			// rejects.
			for (int depth = 0; depth < 6 && canReplace(world, below); depth++, below = below.func_177977_b())
			{
				world.func_180501_a(below, pickRock(rand, 0), 2);
			}
		}

		// A few broken stones around the foot.
		int rubble = 2 + rand.nextInt(3);
		for (int i = 0; i < rubble; i++)
		{
			double angle = rand.nextDouble() * Math.PI * 2D;
			// Rubble lands 1 to 2.5 blocks beyond footRadius from the spire's origin, and is
			// skipped where findSurface returns null.
			double distance = footRadius + 1.0D + rand.nextDouble() * 1.5D;
			BlockPos floor = findSurface(world, (int) Math.floor(originX + Math.cos(angle) * distance),
					(int) Math.floor(originZ + Math.sin(angle) * distance));
			if (floor != null && canReplace(world, floor.func_177984_a()))
			{
				world.func_180501_a(floor.func_177984_a(), rand.nextBoolean() ? MOSSY : COBBLE, 2);
			}
		}

		return true;
	}

	private static IBlockState pickRock(Random rand, int layer)
	{
		int roll = rand.nextInt(20);
		// Out of 20, layers 0 to 2 give 5 mossy, 4 cobble and 11 stone. Higher layers give 2
		// mossy, 4 cobble and 14 stone.
		int mossy = layer < 3 ? 5 : 2;
		return roll < mossy ? MOSSY : roll < mossy + 4 ? COBBLE : STONE;
	}

	/**
	 * Blocks the spire may build into: non-liquid air, plants, vines or any other
	 * replaceable block.
	 */
	static boolean canReplace(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		Material material = state.func_185904_a();
		// Liquids are rejected before the replaceability test, so a spire never overwrites them.
		if (material.func_76224_d()) return false;
		return material == Material.field_151579_a || material == Material.field_151585_k || material == Material.field_151582_l
				|| state.func_177230_c().func_176200_f(world, pos);
	}

	@Nullable
	static BlockPos findSurface(World world, int x, int z)
	{
		// Starts at the column height from func_175645_m and steps down before checking, so the
		// starting block itself is never tested. After 16 steps, or at y 1, the result is null.
		BlockPos pos = world.func_175645_m(new BlockPos(x, 0, z));
		for (int depth = 0; depth < 16 && pos.func_177956_o() > 1; depth++)
		{
			pos = pos.func_177977_b();
			IBlockState state = world.func_180495_p(pos);
			Material material = state.func_185904_a();
			if (material.func_76224_d()) return null;

			if (material == Material.field_151577_b || material == Material.field_151578_c
					|| material == Material.field_151576_e || material == Material.field_151595_p)
			{
				return pos;
			}

			// Any other solid, non-leaf block ends the search with null instead of counting as
			// ground.
			if (!canReplace(world, pos) && !state.func_177230_c().isLeaves(state, world, pos)) return null;
		}
		return null;
	}

	/**
	 * A candidate column with its distance from the layer centre. Ordering uses distance alone,
	 * and Collections.sort is stable, so ties keep generation order, x first and then z.
	 */
	private static final class Cell implements Comparable<Cell>
	{
		final int x, z;
		final double distance;

		Cell(int x, int z, double distance)
		{
			this.x = x;
			this.z = z;
			this.distance = distance;
		}

		@Override
		public int compareTo(Cell other)
		{
			return Double.compare(distance, other.distance);
		}
	}
}
