/*
 * Raises a low mound of clay on grassland-height ground. It finds a surface at or above y 62 and
 * requires a loaded box around an ellipse of radii 3 to 4. Each column inside the ellipse gets
 * clay stacked on its own surface through a FastBlockWriter. The result is true only if at least
 * one column was raised.
 */
package rennevo.byg.worldgen;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenStonePillarSavannaMound extends WorldGenerator
{
	private static final IBlockState HARDENED_CLAY = Blocks.field_150405_ch.func_176223_P();

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		BlockPos surface = findSurface(world, position);
		if (surface == null || surface.func_177956_o() < 62) return false;

		int radiusX = 3 + rand.nextInt(2);
		int radiusZ = 3 + rand.nextInt(2);
		int height = 1 + rand.nextInt(2);
		// Columns may sit up to 4 above the centre surface plus at most height blocks of clay, so
		// max reaches surface + height + 4 to contain them.
		BlockPos min = new BlockPos(surface.func_177958_n() - radiusX - 1, surface.func_177956_o() - 2, surface.func_177952_p() - radiusZ - 1);
		BlockPos max = new BlockPos(surface.func_177958_n() + radiusX + 1, surface.func_177956_o() + height + 4, surface.func_177952_p() + radiusZ + 1);
		if (!world.func_175707_a(min, max)) return false;

		// Small clay mound, stacked directly on top of the local surface.
		FastBlockWriter writer = new FastBlockWriter(world);
		boolean raised = false;
		for (int dx = -radiusX; dx <= radiusX; dx++)
		{
			for (int dz = -radiusZ; dz <= radiusZ; dz++)
			{
				float nx = dx / (float) radiusX;
				float nz = dz / (float) radiusZ;
				float distSq = nx * nx + nz * nz;
				if (distSq > 1.0F) continue;

				BlockPos localSurface = findSurface(world, surface.func_177982_a(dx, 0, dz));
				// Columns with no surface, or one more than 4 blocks from the centre's, are
				// skipped, so the mound follows the terrain.
				if (localSurface == null || Math.abs(localSurface.func_177956_o() - surface.func_177956_o()) > 4) continue;

				// With height 2, distSq 0 gives 2, distSq 0.3 rounds 1.4 to 1, and edge cells are
				// floored at 1.
				int moundHeight = Math.max(1, Math.round((1.0F - distSq) * height));
				for (int y = 1; y <= moundHeight; y++)
				{
					writer.set(localSurface.func_177958_n(), localSurface.func_177956_o() + y, localSurface.func_177952_p(), HARDENED_CLAY);
				}
				raised = true;
			}
		}

		return raised;
	}

	private static BlockPos findSurface(World world, BlockPos origin)
	{
		// Walks down from the column height of func_175645_m and returns the first block that is
		// not flagged by func_76222_j, not liquid and not leaves. The result is an immutable copy
		// of the cursor, and it is null at y 1, which makes the caller return false.
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(origin.func_177958_n(), world.func_175645_m(origin).func_177956_o(), origin.func_177952_p());
		while (cursor.func_177956_o() > 1)
		{
			IBlockState state = world.func_180495_p(cursor);
			Material material = state.func_185904_a();
			if (!material.func_76222_j() && !material.func_76224_d() && !state.func_177230_c().isLeaves(state, world, cursor))
			{
				return cursor.func_185334_h();
			}
			cursor.func_189536_c(EnumFacing.DOWN);
		}
		return null;
	}
}
