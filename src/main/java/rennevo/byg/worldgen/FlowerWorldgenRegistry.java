/*
 * Scatters one flower or small plant over a chunk area the way vanilla flower patches do: each
 * attempt picks a column, then makes eight tries around its surface, placing the plant's default
 * state on free spots where the plant itself accepts the position.
 */
package rennevo.byg.worldgen;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class FlowerWorldgenRegistry {

	private static final int TRIES_PER_ATTEMPT = 8;

	private FlowerWorldgenRegistry() {
	}

	/** x and z are the block origin of the area; offsets of 0..15 are added. A null flower does nothing. */
	public static void scatter(Random random, int x, int z, World world, @Nullable Block flower, int attempts) {
		if (flower == null) return;
		for (int i = 0; i < attempts; i++) {
			BlockPos centre = world.func_175645_m(new BlockPos(x + random.nextInt(16), 0, z + random.nextInt(16)));
			for (int j = 0; j < TRIES_PER_ATTEMPT; j++) {
				BlockPos pos = centre.func_177982_a(random.nextInt(4) - random.nextInt(4), random.nextInt(2) - random.nextInt(2), random.nextInt(4) - random.nextInt(4));
				// Stay inside the populated area so no neighbouring chunk is generated.
				if (pos.func_177958_n() < x || pos.func_177958_n() > x + 15 || pos.func_177952_p() < z || pos.func_177952_p() > z + 15) continue;
				if (pos.func_177956_o() < 1 || pos.func_177956_o() > 254) continue;
				if (world.func_175623_d(pos) && flower.func_176196_c(world, pos)) {
					world.func_180501_a(pos, flower.func_176223_P(), 2);
				}
			}
		}
	}
}
