/*
 * Shared tree generator instances. PALM grows a palm: a trunk of 6 to 9 logs that leans one block
 * sideways every few blocks, topped by four to eight drooping fronds of leaves (jungle logs and
 * oak leaves).
 */
package rennevo.byg.worldgen.treegenerator;

import java.util.Random;

import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class BygTrees
{
  /** Frond directions: the four sides first, then the diagonals. */
  private static final int[][] FRONDS = { {1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}, {-1, -1}, {1, -1}, {-1, 1} };

  public static final WoodlandTreeGenerator PALM = new WoodlandTreeGenerator()
  {
    @Override
    public boolean func_180709_b(World world, Random random, BlockPos origin)
    {
      int height = 6 + random.nextInt(4);
      if (!canStandAt(world, origin, height, 4, height + 2))
      {
        return false;
      }
      IBlockState base = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b, BlockPlanks.EnumType.JUNGLE);
      IBlockState leaves = Blocks.field_150362_t.func_176223_P();
      IBlockState vertical = log(base, EnumFacing.Axis.Y);

      EnumFacing lean = randomSide(random);
      BlockPos cursor = origin;
      placeAnchoredLog(world, cursor, vertical, 1);
      for (int y = 1; y < height; y++)
      {
        cursor = cursor.func_177984_a();
        // Above the lower third the trunk shifts one block toward the lean every third block.
        if (y > height / 3 && y % 3 == 0)
        {
          cursor = cursor.func_177972_a(lean);
        }
        placeLog(world, cursor, vertical);
      }

      BlockPos crown = cursor.func_177984_a();
      placeLeaf(world, crown, leaves);
      int fronds = 4 + random.nextInt(5);
      for (int i = 0; i < fronds; i++)
      {
        // Fronds go out along the four sides and the diagonals, three blocks long, the last one drooping.
        int dirX = FRONDS[i][0];
        int dirZ = FRONDS[i][1];
        for (int step = 1; step <= 3; step++)
        {
          placeLeaf(world, crown.func_177982_a(dirX * step, step == 3 ? -1 : 0, dirZ * step), leaves);
        }
      }
      return true;
    }
  };

  private BygTrees()
  {
  }
}
