/*
 * A witch hazel for the weeping witch forest: a trunk of 5 to 7 logs topped by a wide, flat crown
 * of leaves from which strands of leaves hang down, all of oak.
 */
package rennevo.byg.worldgen.treegenerator;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WeepingWitchTreeGenerator extends WoodlandTreeGenerator
{
  @Override
  public boolean func_180709_b(World world, Random random, BlockPos origin)
  {
    int height = 5 + random.nextInt(3);
    int radius = 3;
    if (!canStandAt(world, origin, height, radius, height + 2))
    {
      return false;
    }
    IBlockState base = Blocks.field_150364_r.func_176223_P();
    IBlockState leaves = Blocks.field_150362_t.func_176223_P();

    placeAnchoredLog(world, origin, log(base, EnumFacing.Axis.Y), height);
    BlockPos top = origin.func_177981_b(height);
    for (int dx = -radius; dx <= radius; dx++)
    {
      for (int dz = -radius; dz <= radius; dz++)
      {
        int distSq = dx * dx + dz * dz;
        if (distSq > radius * radius + 1)
        {
          continue;
        }
        placeLeaf(world, top.func_177982_a(dx, 0, dz), leaves);
        if (distSq <= 2)
        {
          placeLeaf(world, top.func_177982_a(dx, 1, dz), leaves);
        }
        // Along the rim, strands of 1 to 3 leaves weep downwards.
        if (distSq >= (radius - 1) * (radius - 1) + 1 && random.nextInt(3) != 0)
        {
          int strand = 1 + random.nextInt(3);
          for (int s = 1; s <= strand; s++)
          {
            placeLeaf(world, top.func_177982_a(dx, -s, dz), leaves);
          }
        }
      }
    }
    return true;
  }
}
