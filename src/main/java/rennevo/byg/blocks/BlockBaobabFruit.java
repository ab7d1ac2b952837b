/*
 * Implements a fruit block with a STAGE from 0 to 4 that grows one stage at a time and yields
 * fruit when used or broken. It is removed with its drops when the block at pos.func_177984_a() is
 * not ModBlocks.baobab_leaves. Both func_176213_c and each func_180650_b pass the Config tick rate
 * to world.func_175684_a, the latter at every stage. Using the block with bone meal may advance
 * the stage; using it otherwise at stage 2 or higher drops fruit and steps the stage back one.
 * Three static helpers map a stage to break drops, harvest drops and the regressed stage.
 */
package rennevo.byg.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.Config;
import rennevo.byg.registry.ModBlocks;
import rennevo.byg.registry.ModItems;

public class BlockBaobabFruit extends Block {

	/**
	 * Five stages, 0 to 4; the constructor makes 4 the default state, so a block placed from that
	 * default starts at the top stage with the full yields.
	 */
	public static final PropertyInteger STAGE = PropertyInteger.func_177719_a("stage", 0, 4);

	public BlockBaobabFruit() {
		super(Material.field_151585_k);
		this.setRegistryName("baobab_fruit_block");
		func_149663_c("baobab_fruit_block");
		func_149672_a(SoundType.field_185848_a);
		setHarvestLevel("axe", 0);
		func_149711_c(1.0F);
		func_149752_b(5.0F);
		func_149715_a(0.0F);
		func_149713_g(0);
		func_149647_a(null);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(STAGE, 4));
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	@Override
	public int func_149738_a(World world) {
		return Config.getBaobabFruitStageTickRate();
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] {STAGE});
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Clamps meta into STAGE's range so out-of-range metadata cannot make the property reject
		// the value: meta 7 gives stage 4 and meta -1 gives stage 0. func_176201_c is the inverse
		// for 0 to 4.
		return this.func_176223_P().func_177226_a(STAGE, Math.min(4, Math.max(0, meta)));
	}

	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(STAGE);
	}

	@Override
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
		super.func_176213_c(world, pos, state);
		world.func_175684_a(pos, this, this.func_149738_a(world));
	}



	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
		return false;
	}

	private static void spawnFruitDrops(World world, BlockPos pos, int count) {
		if (!world.field_72995_K && count > 0) {
			// One stack of count fruit appears at the block's integer coordinates; a count of 0 or
			// less, or field_72995_K being true, spawns nothing.
			EntityItem entityToSpawn = new EntityItem(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), new ItemStack(ModItems.baobab_fruit, count));
			entityToSpawn.func_174867_a(10);
			world.func_72838_d(entityToSpawn);
		}
	}

	/**
	 * Stage 4 returns the Config break count, stage 3 returns 2, stage 2 returns 1, and stages 0
	 * and 1 return 0.
	 */
	private static int breakDropCountForStage(int stage) {
		if (stage >= 4) {
			return Config.getBaobabFruitBreakDropCount();
		}
		if (stage == 3) {
			return 2;
		}
		if (stage == 2) {
			return 1;
		}
		return 0;
	}

	/**
	 * Stage 4 returns the Config harvest count, stages 2 and 3 return 1, and stages 0 and 1 return
	 * 0.
	 */
	private static int harvestDropCountForStage(int stage) {
		if (stage >= 4) {
			return Config.getBaobabFruitHarvestCount();
		}
		if (stage == 3 || stage == 2) {
			return 1;
		}
		return 0;
	}

	/**
	 * Steps 4 to 3, 3 to 2 and 2 to 1; stages 0 and 1 come back unchanged, though func_180639_a
	 * calls this only at stage 2 or above.
	 */
	private static int regressedStage(int stage) {
		if (stage >= 4) {
			return 3;
		}
		if (stage == 3) {
			return 2;
		}
		if (stage == 2) {
			return 1;
		}
		return stage;
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		int fruitAmount = breakDropCountForStage(state.func_177229_b(STAGE));

		// Nothing is added when the stage gives 0, so breaking at stage 0 or 1 yields no fruit;
		// this method never adds the block's own item.
		if (fruitAmount > 0) {
			drops.add(new ItemStack(ModItems.baobab_fruit, fruitAmount));
		}
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		if (!world.field_72995_K) {
			int stage = state.func_177229_b(STAGE);
			// At stage 4 no growth roll happens, but world.func_175684_a is still called below at
			// every stage.
			if (stage < 4) {
				double configuredGrowChance = Config.getPlantStageGrowthChance("baobab_fruit_block", 0.3D);
				// A configured chance of 1.0 or more advances without drawing from random; with
				// the 0.3 default, a draw of 0.25 advances the stage and a draw of 0.31 does not.
				if (configuredGrowChance >= 1.0D || random.nextDouble() < configuredGrowChance) {
					world.func_180501_a(pos, state.func_177226_a(STAGE, stage + 1), 3);
				}
			}
			world.func_175684_a(pos, this, this.func_149738_a(world));
		}
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
		super.func_189540_a(state, world, pos, neighborBlock, fromPos);
		// Every neighbour change re-checks the block at pos.func_177984_a(); if it is not
		// ModBlocks.baobab_leaves, this block is removed and its stage-based break drops are
		// spawned, so stage 3 spawns 2 fruit.
		if (world.func_180495_p(pos.func_177984_a()).func_177230_c() != ModBlocks.baobab_leaves) {
			int fruitAmount = breakDropCountForStage(state.func_177229_b(STAGE));

			world.func_175698_g(pos);
			spawnFruitDrops(world, pos, fruitAmount);
		}
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		ItemStack heldItem = player.func_184586_b(hand);
		int stage = state.func_177229_b(STAGE);

		// dye damage 15 is bone meal
		if (heldItem.func_77973_b() == Items.field_151100_aR && heldItem.func_77960_j() == 15 && stage < 4) {
			// The growth roll and item use happen only when world.field_72995_K is false, but true
			// is returned on both sides whenever bone meal is held below stage 4, even if the roll
			// fails. One item is used up unless player.field_71075_bZ.field_75098_d is set.
			if (!world.field_72995_K) {
				double bonemealChance = Config.getPlantStageBonemealChance("baobab_fruit_block", 0.4D);
				if (bonemealChance >= 1.0D || world.field_73012_v.nextDouble() < bonemealChance) {
					world.func_180501_a(pos, state.func_177226_a(STAGE, stage + 1), 3);
				}
				if (!player.field_71075_bZ.field_75098_d) {
					heldItem.func_190918_g(1);
				}
			}
			return true;
		}
		// Reached with any other held item, or with bone meal at stage 4. Stage 4 drops the Config
		// harvest count and becomes 3, and stage 3 drops 1 and becomes 2. Stages 0 and 1 return
		// false.
		if (stage >= 2) {
			if (!world.field_72995_K) {
				// The new stage and the drop count both come from the stage read on entry, so
				// setting the state first does not change the yield.
				world.func_180501_a(pos, state.func_177226_a(STAGE, regressedStage(stage)), 3);
				spawnFruitDrops(world, pos, harvestDropCountForStage(stage));
			}
			return true;
		}
		return false;
	}

}
