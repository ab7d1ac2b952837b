/*
 * Picks how tree blocks are placed: code run through grow marks the current thread with a
 * thread-local flag, and the placement override uses default placement only while that flag is
 * set. Other calls, such as world generation, use WORLDGEN_FLAGS instead. The flag is removed in a
 * finally block, so a generator that throws still leaves the thread unmarked.
 */
package rennevo.byg.worldgen.treegenerator;

import java.util.function.BooleanSupplier;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;

public abstract class BygTreeGenerator extends WorldGenAbstractTree
{
  // Send changes to clients, but skip observer updates
  private static final int WORLDGEN_FLAGS = 2 | 16;
  private static final ThreadLocal<Boolean> GROWING = new ThreadLocal<Boolean>();

  protected BygTreeGenerator()
  {
    super(false);
  }

  protected static boolean grow(BooleanSupplier growth)
  {
    GROWING.set(Boolean.TRUE);
    try
    {
      return growth.getAsBoolean();
    }
    finally
    {
      GROWING.remove();
    }
  }

  protected static boolean isGrowing()
  {
    // Only grow sets the flag, so any call outside it sees null here.
    return GROWING.get() != null;
  }

  // Sapling growth uses the default placement; world generation places blocks with WORLDGEN_FLAGS
  @Override
  protected void func_175903_a(World world, BlockPos pos, IBlockState state)
  {
    if (isGrowing())
    {
      super.func_175903_a(world, pos, state);
    }
    else
    {
      world.func_180501_a(pos, state, WORLDGEN_FLAGS);
    }
  }
}
