/*
 * A giant oak for the woodlands: a two-by-two oak trunk 10 to 14 blocks tall with four to six
 * sloping limbs, each ending in a leaf ball, and a broad crown on top.
 */
package rennevo.byg.worldgen.treegenerator;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GiantOakTreeGenerator extends WoodlandTreeGenerator
{
  @Override
  public boolean func_180709_b(World world, Random random, BlockPos origin)
  {
    int height = 10 + random.nextInt(5);
    if (!canStandAt(world, origin, height, 6, height + 4))
    {
      return false;
    }
    IBlockState base = Blocks.field_150364_r.func_176223_P();
    IBlockState vertical = log(base, EnumFacing.Axis.Y);
    IBlockState leaves = Blocks.field_150362_t.func_176223_P();

    placeAnchoredLog(world, origin, vertical, height);
    placeAnchoredLog(world, origin.func_177974_f(), vertical, height);
    placeAnchoredLog(world, origin.func_177968_d(), vertical, height);
    placeAnchoredLog(world, origin.func_177968_d().func_177974_f(), vertical, height);

    int limbs = 4 + random.nextInt(3);
    for (int i = 0; i < limbs; i++)
    {
      EnumFacing side = randomSide(random);
      IBlockState horizontal = log(base, side.func_176740_k());
      BlockPos cursor = origin.func_177982_a(side.func_82601_c() > 0 ? 1 : 0, height / 2 + random.nextInt(height / 2), side.func_82599_e() > 0 ? 1 : 0);
      int length = 2 + random.nextInt(3);
      for (int step = 0; step < length; step++)
      {
        cursor = cursor.func_177972_a(side);
        // Every second step the limb climbs one block.
        if (step % 2 == 1)
        {
          cursor = cursor.func_177984_a();
        }
        placeLog(world, cursor, horizontal);
      }
      placeLeafBall(world, random, cursor.func_177984_a(), 2, leaves);
    }
    placeLeafBall(world, random, origin.func_177982_a(0, height, 0), 3, leaves);
    placeLeafBall(world, random, origin.func_177982_a(1, height, 1), 3, leaves);
    return true;
  }
}
