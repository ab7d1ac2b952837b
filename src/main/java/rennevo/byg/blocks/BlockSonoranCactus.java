/*
 * Adapts the vanilla cactus into a variant named at construction. Its random-tick handler is
 * emptied, so the parent's tick logic never runs. func_176586_d accepts every position, the block
 * reports itself flammable, and touching it deals damage set by the config.
 */
package rennevo.byg.blocks;

import java.util.Random;

import net.minecraft.block.BlockCactus;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import rennevo.byg.Config;
import rennevo.byg.client.BYGTab;

public class BlockSonoranCactus extends BlockCactus {

	public BlockSonoranCactus(String registryName) {
		func_149711_c(0.4F);
		func_149672_a(SoundType.field_185854_g);
		setHarvestLevel("axe", 0);
		func_149675_a(false);
		this.func_149647_a(BYGTab.tab);

		this.func_149663_c(registryName);
		this.setRegistryName(registryName);
	}

	public boolean func_176586_d(World worldIn, BlockPos pos) {
		return true;
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {

	}

	@Override
	public boolean isFlammable(IBlockAccess world, BlockPos pos, EnumFacing face) {
		return true;
	}

	/**
	 * Damages any entity touching the cactus by the configured amount.
	 */
	@Override
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
		// The amount is fetched from Config.getCactusDamage() on every contact rather than stored
		// when the block is built.
		entityIn.func_70097_a(DamageSource.field_76367_g, Config.getCactusDamage());
	}

}
