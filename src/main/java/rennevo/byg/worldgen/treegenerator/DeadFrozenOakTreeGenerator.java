/*
 * Builds a dead frozen oak from a two-by-two trunk of frozen oak logs with staggered column
 * heights and three or four short horizontal limbs, some capped by leaves. It places nothing and
 * returns false when canStandAt rejects the site.
 */
package rennevo.byg.worldgen.treegenerator;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import rennevo.byg.registry.ModBlocks;

public final class DeadFrozenOakTreeGenerator extends WoodlandTreeGenerator
{
  @Override
  public boolean func_180709_b(World world, Random random, BlockPos origin)
  {
    int height = 14 + random.nextInt(6);
    if (!canStandAt(world, origin, height + 1, 5, height + 2))
    {
      return false;
    }

    IBlockState logBase = ModBlocks.frozen_oak_log.func_176223_P();
    IBlockState vertical = log(logBase, EnumFacing.Axis.Y);
    IBlockState leaves = ModBlocks.frozen_oak_leaves.func_176223_P();

    // Trunk columns get shorter toward the south-east corner: for height 14 they reach 15, 14, 13
    // or 14, and 10 to 12 blocks.
    placeAnchoredLog(world, origin, vertical, height + 1);
    placeAnchoredLog(world, origin.func_177974_f(), vertical, height);
    placeAnchoredLog(world, origin.func_177968_d(), vertical, height - random.nextInt(2));
    placeAnchoredLog(world, origin.func_177968_d().func_177974_f(), vertical, height - 2 - random.nextInt(3));

    int limbs = 3 + random.nextInt(2);
    for (int i = 0; i < limbs; i++)
    {
      EnumFacing side = randomSide(random);
      // Limbs start from 3 up to height minus 4; for height 14, nextInt(8) gives 3 through 10.
      int y = 3 + random.nextInt(Math.max(1, height - 6));
      // Start the limb from the trunk column on the side it grows toward
      int columnX = side.func_82601_c() > 0 ? 1 : side.func_82601_c() < 0 ? 0 : random.nextInt(2);
      int columnZ = side.func_82599_e() > 0 ? 1 : side.func_82599_e() < 0 ? 0 : random.nextInt(2);
      // For an east-facing side, columnX is 1 and columnZ is random, so the limb starts from the
      // trunk's east half.
      BlockPos cursor = origin.func_177982_a(columnX, y, columnZ);
      IBlockState horizontal = log(logBase, side.func_176740_k());

      int length = 1 + random.nextInt(3);
      for (int step = 0; step < length; step++)
      {
        cursor = cursor.func_177972_a(side);
        placeLog(world, cursor, horizontal);
        if (step == length - 1 && random.nextBoolean())
        {
          cursor = cursor.func_177984_a();
          placeLog(world, cursor, vertical);
        }
      }

      // Three limbs in five get leaves around their last log, including a raised tip.
      if (random.nextInt(5) < 3)
      {
        placeLeaf(world, cursor.func_177984_a(), leaves);
        for (EnumFacing around : EnumFacing.field_176754_o)
        {
          placeLeaf(world, cursor.func_177972_a(around), leaves);
        }
      }
    }

    return true;
  }
}
