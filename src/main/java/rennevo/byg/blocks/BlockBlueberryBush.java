/*
 * Implements a bush built on BlockFlower with a STAGE from 0 to 2. Random updates may advance it
 * toward 2, bone meal may advance it by one, and using the bush at stage 2 drops blueberries and
 * sets it back to 1. Breaking it adds blueberries only at stage 2. The inherited flower-type
 * property stays in the state but is pinned to DANDELION and never stored in metadata, which holds
 * only STAGE.
 */
package rennevo.byg.blocks;

import java.util.Random;

import net.minecraft.block.BlockFlower;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.Config;
import rennevo.byg.registry.ModItems;

public class BlockBlueberryBush extends BlockFlower {

	/**
	 * Stage 2 is the only stage that yields berries, whether the bush is used or broken.
	 */
	private static final PropertyInteger STAGE = PropertyInteger.func_177719_a("stage", 0, 2);

	public BlockBlueberryBush() {
		func_149672_a(SoundType.field_185850_c);
		func_149647_a(null);
		func_149711_c(0.01F);
		func_149752_b(2.0F);
		func_149715_a(0.0F);
		func_149663_c("blueberry_bush");
		setRegistryName("blueberry_bush");

		func_149675_a(true);
		// Starts at stage 0 with flower type DANDELION; because func_176203_a builds from
		// func_176223_P, every state read from metadata keeps this flower type.
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(func_176494_l(), BlockFlower.EnumFlowerType.DANDELION).func_177226_a(STAGE, 0));
	}

	private static void harvestBerries(EntityPlayer entity, World world, BlockPos pos) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		int berryCount = Config.getBlueberryBushHarvestYield();

		// Runs whatever the value of world.field_72995_K, resetting to stage 1 rather than 0 so
		// the next crop needs only one growth step. new BlockPos(x, y, z) is the same position as
		// pos. The berry entity is spawned only when field_72995_K is false and the Config yield
		// is above 0.
		world.func_180501_a(new BlockPos(x, y, z), world.func_180495_p(pos).func_177226_a(STAGE, 1), 3);
		if (!world.field_72995_K && berryCount > 0) {
			EntityItem entityToSpawn = new EntityItem(world, x, y, z, new ItemStack(ModItems.blueberry, berryCount));
			entityToSpawn.func_174867_a(10);
			world.func_72838_d(entityToSpawn);
		}
	}

	public BlockFlower.EnumFlowerColor func_176495_j()
	{
		// Fixed to YELLOW, which selects the type list built in func_149666_a.
		return BlockFlower.EnumFlowerColor.YELLOW;
	}

	@SideOnly(Side.CLIENT)
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> list)
	{
		// Adds one stack for each flower type of the YELLOW colour, using each type's
		// func_176968_b() as the item damage.
		for (BlockFlower.EnumFlowerType flowerType : BlockFlower.EnumFlowerType.func_176966_a(this.func_176495_j()))
		{
			list.add(new ItemStack(this, 1, flowerType.func_176968_b()));
		}
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] {func_176494_l(), STAGE});
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Clamps meta to 0 to 2, so 5 gives stage 2; func_176201_c writes back only STAGE.
		return this.func_176223_P().func_177226_a(STAGE, Math.min(2, Math.max(0, meta)));
	}

	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(STAGE);
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		if (world.field_72995_K) {
			return;
		}

		int stage = state.func_177229_b(STAGE);
		// Stage 2 is the cap, so no roll happens. With the 0.5 default, a draw of 0.4 advances
		// stage 0 to 1, and a chance of 1.0 or more always advances.
		if (stage >= 2) {
			return;
		}

		double configuredGrowChance = Config.getPlantStageGrowthChance("blueberry_bush", 0.5D);
		if (configuredGrowChance >= 1.0D || random.nextDouble() < configuredGrowChance) {
			world.func_180501_a(pos, state.func_177226_a(STAGE, stage + 1), 3);
		}
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entity, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		ItemStack heldItem = entity.func_184586_b(hand);
		int growthStage = state.func_177229_b(STAGE);

		// dye damage 15 is bone meal
		if (heldItem.func_77973_b() == Items.field_151100_aR && heldItem.func_77960_j() == 15 && growthStage < 2) {
			// Same bone meal rule as BlockBaobabFruit, but capped at stage 2 with a default chance
			// of 0.4. True is returned on both sides once bone meal is held below stage 2, and one
			// item is used up unless entity.field_71075_bZ.field_75098_d is set.
			if (!world.field_72995_K) {
				double bonemealChance = Config.getPlantStageBonemealChance("blueberry_bush", 0.4D);
				if (bonemealChance >= 1.0D || world.field_73012_v.nextDouble() < bonemealChance) {
					world.func_180501_a(pos, state.func_177226_a(STAGE, growthStage + 1), 3);
				}
				if (!entity.field_71075_bZ.field_75098_d) {
					heldItem.func_190918_g(1);
				}
			}
			return true;
		}
		// Any other item, or bone meal at stage 2, harvests a fully grown bush; stages 0 and 1
		// return false.
		if (growthStage == 2) {
			harvestBerries(entity, world, pos);
			return true;
		}
		return false;
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		int berryCount = Config.getBlueberryBushHarvestYield();

		// The yield is read from Config on each call. Below stage 2, or when the yield is 0 or
		// less, nothing is added; at stage 2 with a yield of 3, one stack of 3 blueberries is
		// added.
		if (state.func_177229_b(STAGE) == 2 && berryCount > 0) {
			drops.add(new ItemStack(ModItems.blueberry, berryCount));
			return;
		}
	}
}
