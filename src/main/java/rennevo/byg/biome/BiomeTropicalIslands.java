/*
 * Defines a biome whose constructor fixes its BiomeProperties, two block states and a set of int
 * values on field_76760_I, and whose other methods return constant values and a tree generator.
 * Each call to func_150567_a builds a new CustomTree. That tree hands placement to BygTrees.PALM
 * only when world.field_72995_K is false and Config.isPalmContentEnabled() is true, and otherwise
 * reports failure. CustomTree's func_150523_a and isReplaceable decide which existing blocks it
 * treats as replaceable.
 */
package rennevo.byg.biome;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.Config;
import rennevo.byg.worldgen.treegenerator.BygTrees;

public class BiomeTropicalIslands extends Biome {

	public BiomeTropicalIslands() {
		super(new BiomeProperties("Tropical Islands").func_185395_b(0.7F).func_185398_c(-1F).func_185402_a(0xFF43D5EE).func_185400_d(0.35F).func_185410_a(0.5F));
		this.setRegistryName("byg_tropical_islands");
		this.field_76752_A = Blocks.field_150349_c.func_176223_P();
		// Uses func_176203_a(0), the state for meta 0, where the line above uses func_176223_P.
		this.field_76753_B = Blocks.field_150346_d.func_176203_a(0);

		// Only field_76808_K and four of the int fields (field_76832_z, field_76802_A,
		// field_76803_B, field_76805_H) get non-zero values; the rest are set to 0 explicitly so
		// no inherited value remains.
		this.field_76760_I.field_76808_K = true;
		this.field_76760_I.field_76832_z = 5;
		this.field_76760_I.field_76802_A = 2;
		this.field_76760_I.field_76803_B = 15;
		this.field_76760_I.field_76804_C = 0;
		this.field_76760_I.field_76798_D = 0;
		this.field_76760_I.field_76807_J = 0;
		this.field_76760_I.field_76799_E = 0;
		this.field_76760_I.field_76800_F = 0;
		this.field_76760_I.field_76805_H = 50;
		this.field_76760_I.field_76801_G = 0;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_180627_b(BlockPos pos) {
		// Returns the same constant for every pos, as func_180625_c below does.
		return 0xFF5CB242;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_180625_c(BlockPos pos) {
		return 0xFF5CB242;
	}

	/**
	 * Gets the ARGB water color of this biome.
	 */
	@SideOnly(Side.CLIENT)
	public int func_76731_a(float currentTemperature) {
		return 0xFF3399FF;
	}


	@Override
	public WorldGenAbstractTree func_150567_a(Random rand) {
		// A fresh CustomTree on each call; rand is not used.
		return new CustomTree();
	}

	static class CustomTree extends WorldGenAbstractTree {
		CustomTree() {
			super(false);

		}

		@Override
		public boolean func_180709_b(World world, Random random, BlockPos pos) {
			// Both conditions must hold; otherwise nothing is placed and false is returned.
			if (!world.field_72995_K && Config.isPalmContentEnabled()) {
				Block groundBlock = world.func_180495_p(pos).func_177230_c();
				// If the block at pos is one of the two Blocks listed, the position passed on is
				// pos.func_177984_a(); any other block leaves pos unchanged.
				BlockPos treePos = groundBlock == Blocks.field_150349_c || groundBlock == Blocks.field_150346_d ? pos.func_177984_a() : pos;

				return BygTrees.PALM.func_180709_b(world, random, treePos);
			}
			return false;
		}

		protected boolean func_150523_a(Block blockType)
		{
			Material material = blockType.func_176223_P().func_185904_a();
			// True for Material.field_151579_a, or for either of the two block types this biome
			// also uses for field_76752_A and field_76753_B.
			return material == Material.field_151579_a ||
					blockType == Blocks.field_150349_c ||
					blockType == Blocks.field_150346_d;
		}

		/**
		 * The empty body means calls to this method do nothing for this generator.
		 */
		protected void func_175921_a(World worldIn, BlockPos pos)
		{
		}

		public boolean isReplaceable(World world, BlockPos pos) {
			IBlockState state = world.func_180495_p(pos);

			// Checks short-circuit left to right: isAir first, then func_150523_a, then
			// func_176200_f.
			return state.func_177230_c().isAir(state, world, pos) || this.func_150523_a(state.func_177230_c()) || state.func_177230_c().func_176200_f(world, pos);
		}
	}
}
