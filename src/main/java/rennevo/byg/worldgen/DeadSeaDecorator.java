/*
 * On each decoration pass it reassigns eleven vein generators, each sized from the chunk generator
 * settings, and then runs the inherited decoration step.
 */
package rennevo.byg.worldgen;

import com.google.common.base.Predicate;

import java.util.Random;

import net.minecraft.block.BlockStone;
import net.minecraft.block.state.IBlockState;
import net.minecraft.block.state.pattern.BlockMatcher;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.gen.ChunkGeneratorSettings;

/**
 * Replaces the vanilla ore and stone-variant generators with {@link FastMinable}
 * veins of the sizes given by the chunk generator settings, then decorates as usual.
 */
public final class DeadSeaDecorator extends BiomeDecorator {

	/**
	 * BlockMatcher tests only the block, not its variant property. Stone of any variant, including
	 * granite, diorite and andesite, therefore matches this predicate.
	 */
	private static final Predicate<IBlockState> STONE =
			BlockMatcher.func_177642_a(Blocks.field_150348_b);

	@Override
	protected void func_150513_a(Biome biome, World world, Random random) {
		ChunkGeneratorSettings config = this.field_180293_d;

		// The generators are rebuilt on every call rather than once. Each is assigned before super
		// runs, so the inherited step works with these instances.
		this.field_76823_i = vein(Blocks.field_150346_d.func_176223_P(), config.field_177789_I);
		this.field_76820_j = vein(Blocks.field_150351_n.func_176223_P(), config.field_177785_M);
		this.field_180296_j = vein(stone(BlockStone.EnumType.GRANITE), config.field_177796_Q);
		this.field_180297_k = vein(stone(BlockStone.EnumType.DIORITE), config.field_177792_U);
		this.field_180295_l = vein(stone(BlockStone.EnumType.ANDESITE), config.field_177800_Y);
		this.field_76821_k = vein(Blocks.field_150365_q.func_176223_P(), config.field_177844_ac);
		this.field_76818_l = vein(Blocks.field_150366_p.func_176223_P(), config.field_177848_ag);
		this.field_76819_m = vein(Blocks.field_150352_o.func_176223_P(), config.field_177828_ak);
		this.field_180299_p = vein(Blocks.field_150450_ax.func_176223_P(), config.field_177836_ao);
		this.field_180298_q = vein(Blocks.field_150482_ag.func_176223_P(), config.field_177814_as);
		this.field_76831_p = vein(Blocks.field_150369_x.func_176223_P(), config.field_177822_aw);

		super.func_150513_a(biome, world, random);
	}

	private static FastMinable vein(IBlockState state, int size) {
		return new FastMinable(state, size, STONE);
	}

	/**
	 * Default stone state with its variant property set; for example, GRANITE yields the granite
	 * variant of stone.
	 */
	private static IBlockState stone(BlockStone.EnumType variant) {
		return Blocks.field_150348_b.func_176223_P().func_177226_a(BlockStone.field_176247_a, variant);
	}
}
