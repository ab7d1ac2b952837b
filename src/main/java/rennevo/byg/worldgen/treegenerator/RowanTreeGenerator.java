/*
 * A rowan for the whispering woods: a slim trunk of 5 to 7 birch logs with a narrow crown of oak
 * leaves stacked in shrinking layers.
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

public class RowanTreeGenerator extends WoodlandTreeGenerator
{
  @Override
  public boolean func_180709_b(World world, Random random, BlockPos origin)
  {
    int height = 5 + random.nextInt(3);
    if (!canStandAt(world, origin, height, 2, height + 2))
    {
      return false;
    }
    IBlockState base = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b, BlockPlanks.EnumType.BIRCH);
    IBlockState leaves = Blocks.field_150362_t.func_176223_P();

    placeAnchoredLog(world, origin, log(base, EnumFacing.Axis.Y), height);
    // Layers from three below the top: radius 2, 2, 1, then a cap above the trunk.
    for (int layer = 0; layer < 4; layer++)
    {
      int y = height - 3 + layer;
      int radius = layer < 2 ? 2 : 1;
      for (int dx = -radius; dx <= radius; dx++)
      {
        for (int dz = -radius; dz <= radius; dz++)
        {
          boolean corner = Math.abs(dx) == radius && Math.abs(dz) == radius;
          if (!corner || (radius > 1 && random.nextInt(3) == 0))
          {
            placeLeaf(world, origin.func_177982_a(dx, y, dz), leaves);
          }
        }
      }
    }
    return true;
  }
}
