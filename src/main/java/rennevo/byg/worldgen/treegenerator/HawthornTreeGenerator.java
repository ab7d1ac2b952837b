/*
 * A hawthorn for the whispering woods: a short, slightly leaning trunk of 4 to 6 oak logs under a
 * rounded crown of oak leaves.
 */
package rennevo.byg.worldgen.treegenerator;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class HawthornTreeGenerator extends WoodlandTreeGenerator
{
  @Override
  public boolean func_180709_b(World world, Random random, BlockPos origin)
  {
    int height = 4 + random.nextInt(3);
    if (!canStandAt(world, origin, height, 3, height + 3))
    {
      return false;
    }
    IBlockState base = Blocks.field_150364_r.func_176223_P();
    IBlockState leaves = Blocks.field_150362_t.func_176223_P();
    IBlockState vertical = log(base, EnumFacing.Axis.Y);

    int bend = 2 + random.nextInt(2);
    placeAnchoredLog(world, origin, vertical, bend);
    // The upper trunk steps once to one side, giving the crooked look.
    EnumFacing lean = randomSide(random);
    BlockPos upper = origin.func_177981_b(bend).func_177972_a(lean);
    placeLog(world, upper.func_177977_b(), log(base, lean.func_176740_k()));
    for (int y = 0; y < height - bend; y++)
    {
      placeLog(world, upper.func_177981_b(y), vertical);
    }
    placeLeafBall(world, random, upper.func_177981_b(height - bend), 2, leaves);
    return true;
  }
}
