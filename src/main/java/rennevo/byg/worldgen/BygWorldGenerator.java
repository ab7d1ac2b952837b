/*
 * The mod's IWorldGenerator, registered in init: for every populated chunk of the overworld-type
 * dimensions it runs the vanilla-biome decoration and the stone brushlands decoration, with the
 * block origin set 8 blocks into the chunk so every 0..15 offset stays inside the populated square.
 * It also holds the shared biome matching and small ground-decoration helpers those passes use.
 */
package rennevo.byg.worldgen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import rennevo.byg.blocks.BlockShelfFungi;

public class BygWorldGenerator implements IWorldGenerator {

	private static final ResourceLocation SHELF_FUNGI = new ResourceLocation("byg", "shelf_fungi");

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
		if (world.field_72995_K) {
			return;
		}
		int dimID = world.field_73011_w.getDimension();
		int x = chunkX * 16 + 8;
		int z = chunkZ * 16 + 8;
		VanillaBiomeWorldgen.generate(random, x, z, world, dimID);
		StoneBrushlandsWorldgen.generate(random, x, z, world, dimID);
	}

	/** Whether the biome at the column (x, z) has the given registry id, e.g. "byg:byg_stone_brushlands". */
	public static boolean matchesBiome(World world, int x, int z, String biomeId) {
		Biome biome = world.func_180494_b(new BlockPos(x, 64, z));
		return biome != null && new ResourceLocation(biomeId).equals(biome.getRegistryName());
	}

	/** Whether a configured list of biome ids ("minecraft:plains", or "plains" for the vanilla namespace) names the biome. */
	public static boolean biomeListMatches(ResourceLocation biomeId, Iterable<String> biomes) {
		if (biomeId == null || biomes == null) {
			return false;
		}
		for (String entry : biomes) {
			if (entry != null && !entry.trim().isEmpty() && new ResourceLocation(entry.trim()).equals(biomeId)) {
				return true;
			}
		}
		return false;
	}

	/** Shelf fungi on the sides of birch trunks: count clusters of up to 4 fungi up one trunk side. */
	public static void placeBirchShelfFungi(Random random, int x, int z, World world, int count) {
		Block fungi = ForgeRegistries.BLOCKS.getValue(SHELF_FUNGI);
		if (!(fungi instanceof BlockShelfFungi)) {
			return;
		}
		for (int i = 0; i < count; i++) {
			BlockPos top = world.func_175645_m(new BlockPos(x + random.nextInt(16), 0, z + random.nextInt(16)));
			EnumFacing toTrunk = EnumFacing.field_176754_o[random.nextInt(EnumFacing.field_176754_o.length)];
			// Look down the column for a birch trunk on the chosen side.
			for (BlockPos pos = top; pos.func_177956_o() > 1 && top.func_177956_o() - pos.func_177956_o() < 16; pos = pos.func_177977_b()) {
				if (!world.func_175623_d(pos)) {
					if (!world.func_180495_p(pos).func_177230_c().isLeaves(world.func_180495_p(pos), world, pos)) break;
					continue;
				}
				if (!isBirchLog(world.func_180495_p(pos.func_177972_a(toTrunk)))) continue;
				int run = 1 + random.nextInt(4);
				for (int step = 0; step < run && world.func_175623_d(pos) && isBirchLog(world.func_180495_p(pos.func_177972_a(toTrunk))); step++) {
					IBlockState state = fungi.func_176223_P().func_177226_a(BlockShelfFungi.FACING, toTrunk)
							.func_177226_a(BlockShelfFungi.VARIANT, Math.floorMod(pos.func_177958_n() * 31 + pos.func_177956_o() * 17 + pos.func_177952_p() * 13 + step, 3));
					world.func_180501_a(pos, state, 2);
					pos = pos.func_177977_b();
				}
				break;
			}
		}
	}

	/** Fallen birch logs: count horizontal runs of 3 to 5 birch logs lying on solid ground. */
	public static void placeFallenBirchLogs(Random random, int x, int z, World world, int count) {
		for (int i = 0; i < count; i++) {
			BlockPos start = groundAbove(world, x + random.nextInt(16), z + random.nextInt(16));
			if (start == null) continue;
			boolean alongX = random.nextBoolean();
			EnumFacing dir = alongX ? EnumFacing.EAST : EnumFacing.SOUTH;
			int length = 3 + random.nextInt(3);
			boolean fits = true;
			for (int step = 0; step < length && fits; step++) {
				BlockPos pos = start.func_177982_a(dir.func_82601_c() * step, 0, dir.func_82599_e() * step);
				fits = (world.func_175623_d(pos) || world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos))
						&& world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()
						&& world.func_180495_p(pos.func_177977_b()).func_185904_a() != Material.field_151575_d;
			}
			if (!fits) continue;
			IBlockState log = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b, BlockPlanks.EnumType.BIRCH)
					.func_177226_a(BlockLog.field_176299_a, alongX ? BlockLog.EnumAxis.X : BlockLog.EnumAxis.Z);
			for (int step = 0; step < length; step++) {
				world.func_180501_a(start.func_177982_a(dir.func_82601_c() * step, 0, dir.func_82599_e() * step), log, 2);
			}
		}
	}

	/**
	 * Ground blocks (pebbles, spikes) on the surface: count clusters of 1 to 4 blocks; when
	 * stoneOnly is false they may also sit on dirt and grass, otherwise only on stone.
	 */
	public static void placeGroundBlocks(Random random, int x, int z, World world, Block block, int count, boolean stoneOnly) {
		if (block == null) return;
		for (int i = 0; i < count; i++) {
			int cx = x + random.nextInt(16);
			int cz = z + random.nextInt(16);
			int size = 1 + random.nextInt(4);
			for (int j = 0; j < size; j++) {
				BlockPos pos = groundAbove(world, cx + random.nextInt(3) - random.nextInt(3), cz + random.nextInt(3) - random.nextInt(3));
				if (pos == null || !world.func_175623_d(pos)) continue;
				Material ground = world.func_180495_p(pos.func_177977_b()).func_185904_a();
				boolean ok = ground == Material.field_151576_e || (!stoneOnly && (ground == Material.field_151577_b || ground == Material.field_151578_c));
				if (ok) world.func_180501_a(pos, block.func_176223_P(), 2);
			}
		}
	}

	/** The first air or replaceable position above the column's topmost solid, non-wood, non-leaf block; null over liquid. */
	private static BlockPos groundAbove(World world, int x, int z) {
		BlockPos pos = world.func_175645_m(new BlockPos(x, 0, z));
		while (pos.func_177956_o() > 1) {
			BlockPos below = pos.func_177977_b();
			IBlockState state = world.func_180495_p(below);
			if (state.func_185904_a().func_76224_d()) return null;
			if (state.func_185904_a().func_76220_a() && state.func_185904_a() != Material.field_151575_d && !state.func_177230_c().isLeaves(state, world, below)) return pos;
			pos = below;
		}
		return null;
	}

	private static boolean isBirchLog(IBlockState state) {
		return state.func_177230_c() == Blocks.field_150364_r && state.func_177229_b(BlockOldLog.field_176301_b) == BlockPlanks.EnumType.BIRCH;
	}
}
