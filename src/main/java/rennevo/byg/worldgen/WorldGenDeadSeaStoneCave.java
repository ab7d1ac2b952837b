/*
 * Builds a dome of rock on a basin floor located by WorldGenDeadSeaRocks.findFloor. The spot is
 * rejected if the surrounding box is not loaded, the floor is missing or too high, or nine sample
 * points disagree on floor height. Otherwise a shell between two radii is written, minus a
 * doorway, with rock from WorldGenDeadSeaRocks. The entrance facing, chosen once, fixes both the
 * doorway and the chest spot opposite it.
 */
package rennevo.byg.worldgen;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * Builds a hollow rock dome on the floor with a doorway on one side, places a block at the
 * first non-water position above its centre and occasionally a loot chest inside.
 */
public class WorldGenDeadSeaStoneCave extends WorldGenerator
{

	private static final ResourceLocation LOOT = new ResourceLocation("byg", "chests/dead_sea_shipwreck");

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		// Radius is 4 or 5. With 4, coreRadius is 2, so rock fills distances above 2 and up to
		// 4.4.
		int radius = 4 + rand.nextInt(2);

		if (!world.func_175707_a(position.func_177982_a(-radius - 2, 1, -radius - 2), position.func_177982_a(radius + 2, world.func_181545_F() + 2, radius + 2)))
		{
			return false;
		}

		// The basin must sit on a flat-ish floor.
		int basinY = WorldGenDeadSeaRocks.findFloor(world, position);
		if (basinY < 0 || basinY + radius + 2 >= world.func_181545_F() + 1)
		{
			return false;
		}
		// Stepping by radius samples nine points, with x and z each in {-radius, 0, radius}, and
		// each must have a floor within 2 blocks of basinY.
		for (int x = -radius; x <= radius; x += radius)
		{
			for (int z = -radius; z <= radius; z += radius)
			{
				int sampleY = WorldGenDeadSeaRocks.findFloor(world, position.func_177982_a(x, 0, z));
				if (sampleY < 0 || Math.abs(sampleY - basinY) > 2)
				{
					return false;
				}
			}
		}

		EnumFacing entrance = EnumFacing.Plane.HORIZONTAL.func_179518_a(rand);
		double coreRadius = radius - 2;

		for (int x = -radius; x <= radius; x++)
		{
			for (int z = -radius; z <= radius; z++)
			{
				for (int y = -1; y <= radius; y++)
				{
					// The vertical term is scaled by 1.2, which flattens the dome. With radius 4
					// at x = z = 0, y = 3 gives about 3.83 and is rock, while y = 4 gives about
					// 4.93 and is cut. At y = -1 the centre column scores about 0.55 and falls in
					// the pocket, so the bottom layer is a ring.
					double distance = Math.sqrt(x * x + z * z + (y + 0.5D) * (y + 0.5D) * 1.2D);
					if (distance > radius + 0.4D) continue;                    // outside the rock shell
					if (distance <= coreRadius) continue;                      // the open pocket
					if (isEntrance(x, z, y, entrance, radius)) continue;       // a doorway on one side

					// The y offset counts from basinY, not from position's own height.
					BlockPos target = position.func_177982_a(x, basinY - position.func_177956_o() + y, z);
					place(world, target, WorldGenDeadSeaRocks.pickRock(rand));
					if (y == -1) WorldGenDeadSeaRocks.fillDown(world, rand, target.func_177977_b());
				}
			}
		}

		// Place a block at the first non-water position above the basin centre.
		for (int y = 1; y <= radius + 1; y++)
		{
			BlockPos gap = new BlockPos(position.func_177958_n(), basinY + y, position.func_177952_p());
			if (world.func_180495_p(gap).func_177230_c() != Blocks.field_150355_j)
			{
				world.func_180501_a(gap, Blocks.field_180398_cJ.func_176223_P(), 2);
				break;
			}
		}

		if (rand.nextInt(4) == 0)
		{
			// The chest spot is one block from the centre, opposite the doorway, at basinY, and is
			// used only if it holds water.
			BlockPos chestPos = new BlockPos(position.func_177958_n() - entrance.func_82601_c(), basinY, position.func_177952_p() - entrance.func_82599_e());
			if (world.func_180495_p(chestPos).func_177230_c() == Blocks.field_150355_j)
			{
				world.func_180501_a(chestPos, Blocks.field_150486_ae.func_176223_P(), 2);
				TileEntity tile = world.func_175625_s(chestPos);
				if (tile instanceof TileEntityChest)
				{
					((TileEntityChest) tile).func_189404_a(LOOT, rand.nextLong());
				}
			}
		}

		return true;
	}

	/**
	 * Two-block-wide, two-block-high doorway on the side the given facing points to.
	 */
	private boolean isEntrance(int x, int z, int y, EnumFacing entrance, int radius)
	{
		if (y < 0 || y > 1) return false;
		// outward is positive only on the doorway's half. For an east entrance, outward is x and
		// side is z, so cells with x > 0, z in {0, 1} and y in {0, 1} stay open, cutting a tunnel
		// through the shell.
		int outward = x * entrance.func_82601_c() + z * entrance.func_82599_e();
		int side = entrance.func_176740_k() == EnumFacing.Axis.X ? z : x;
		return outward > 0 && side >= 0 && side <= 1;
	}

	private void place(World world, BlockPos pos, IBlockState state)
	{
		// Only water or spots accepted by func_175623_d are overwritten, so existing solid terrain
		// is kept.
		if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150355_j || world.func_175623_d(pos))
		{
			world.func_180501_a(pos, state, 2);
		}
	}
}
