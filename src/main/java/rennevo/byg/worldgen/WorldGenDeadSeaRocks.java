/*
 * Rock helpers for the Dead Sea's underwater stone: findFloor gives the y of a column's lowest
 * water block over solid ground (-1 when the column is no sea), pickRock draws the rock mix and
 * fillDown closes the water gap under a rock so nothing floats.
 */
package rennevo.byg.worldgen;

import java.util.Random;

import net.minecraft.block.BlockStone;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import rennevo.byg.registry.ModBlocks;

public final class WorldGenDeadSeaRocks {

	/** The deepest gap fillDown closes below one rock. */
	private static final int MAX_FILL = 8;

	private WorldGenDeadSeaRocks() {
	}

	/** The y of the lowest water block of the column at sea level (up to three air blocks above are skipped), or -1. */
	public static int findFloor(World world, BlockPos column) {
		BlockPos bed = new BlockPos(column.func_177958_n(), world.func_181545_F(), column.func_177952_p());
		for (int i = 0; i < 3 && world.func_175623_d(bed); i++) {
			bed = bed.func_177977_b();
		}
		if (world.func_180495_p(bed).func_177230_c() != Blocks.field_150355_j) return -1;
		while (bed.func_177956_o() > 1 && world.func_180495_p(bed.func_177977_b()).func_177230_c() == Blocks.field_150355_j) {
			bed = bed.func_177977_b();
		}
		return world.func_180495_p(bed.func_177977_b()).func_185904_a().func_76220_a() ? bed.func_177956_o() : -1;
	}

	/** Rocky stone half the time, then stone, cobblestone and andesite. */
	public static IBlockState pickRock(Random rand) {
		int roll = rand.nextInt(10);
		if (roll < 5 && ModBlocks.rocky_stone != null) return ModBlocks.rocky_stone.func_176223_P();
		if (roll < 7) return Blocks.field_150348_b.func_176223_P();
		if (roll < 9) return Blocks.field_150347_e.func_176223_P();
		return Blocks.field_150348_b.func_176223_P().func_177226_a(BlockStone.field_176247_a, BlockStone.EnumType.ANDESITE);
	}

	/** Fills water and air downwards from pos with rock until solid ground, at most MAX_FILL blocks. */
	public static void fillDown(World world, Random rand, BlockPos pos) {
		BlockPos cursor = pos;
		for (int i = 0; i < MAX_FILL && cursor.func_177956_o() > 0; i++) {
			if (world.func_180495_p(cursor).func_177230_c() != Blocks.field_150355_j && !world.func_175623_d(cursor)) return;
			world.func_180501_a(cursor, pickRock(rand), 2);
			cursor = cursor.func_177977_b();
		}
	}
}
