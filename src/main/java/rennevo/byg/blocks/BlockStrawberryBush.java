/*
 * Models a three-stage strawberry bush whose stage lives in the block state and maps straight to
 * metadata 0 to 2. Growth in func_180650_b and bone meal in func_180639_a each advance the stage
 * by one with a configured chance, stopping at 2. Using a stage-2 bush with any held item, bone
 * meal included, spawns berries and drops it back to stage 1. Breaking a stage-2 bush drops the
 * same configured berry count.
 */
package rennevo.byg.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.Config;
import rennevo.byg.registry.ModItems;

public class BlockStrawberryBush extends BlockBush {

	/**
	 * Stage 2 is the only harvestable stage.
	 */
	private static final PropertyInteger STAGE = PropertyInteger.func_177719_a("stage", 0, 2);

	public BlockStrawberryBush() {
		this.func_149672_a(SoundType.field_185850_c);
		this.func_149647_a(null);
		this.func_149711_c(0.01F);
		this.func_149752_b(2.0F);
		this.func_149715_a(0.0F);
		this.func_149663_c("strawberry_bush");
		this.setRegistryName("strawberry_bush");
		this.func_149675_a(true);

		// New bushes default to stage 0.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(STAGE, 0));
	}

	/**
	 * Resets the bush to stage 1 rather than 0, so it needs only one growth step to be harvestable
	 * again. The state change runs on both sides, while the berry entity spawns only where
	 * field_72995_K is false and the configured yield is positive.
	 */
	private static void harvestBerries(EntityPlayer entity, World world, BlockPos pos) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		int berryCount = Config.getStrawberryBushHarvestYield();

		// Rebuilds the same position from its coordinates and sets stage 1 on the current state.
		world.func_180501_a(new BlockPos(x, y, z), world.func_180495_p(pos).func_177226_a(STAGE, 1), 3);
		if (!world.field_72995_K && berryCount > 0) {
			EntityItem entityToSpawn = new EntityItem(world, x, y, z, new ItemStack(ModItems.strawberry, berryCount));
			entityToSpawn.func_174867_a(10);
			world.func_72838_d(entityToSpawn);
		}
	}

	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
		return new ItemStack(Item.func_150898_a(this), 1, this.func_180651_a(state));
	}

	@Override
	public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
		return EnumPlantType.Crop;
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		Block blockBelow = world.func_180495_p(pos.func_177977_b()).func_177230_c();
		return blockBelow.canSustainPlant(world.func_180495_p(pos.func_177977_b()), world, pos.func_177977_b(), EnumFacing.UP, this) || blockBelow == this;
	}

	@SideOnly(Side.CLIENT)
	public int colorMultiplier(IBlockAccess blockAccess, BlockPos pos, int pass) {
		return 0xFFFFFF;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, STAGE);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Clamps out-of-range metadata, so 5 becomes stage 2 and -1 becomes stage 0.
		return this.func_176223_P().func_177226_a(STAGE, Math.min(2, Math.max(0, meta)));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Returns the stage itself as metadata, which round-trips with func_176203_a for 0 to 2.
		return state.func_177229_b(STAGE);
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		// Nothing happens where field_72995_K is true, and stage 2 is final.
		if (world.field_72995_K) return;

		int stage = state.func_177229_b(STAGE);

		if (stage >= 2) return;

		// 0.5 is passed to Config as the fallback. A chance of 1.0 or more skips the roll, so 0.5
		// advances the stage on about half of calls.
		double configuredGrowChance = Config.getPlantStageGrowthChance("strawberry_bush", 0.5D);
		if (configuredGrowChance >= 1.0D || random.nextDouble() < configuredGrowChance) {
			world.func_180501_a(pos, state.func_177226_a(STAGE, stage + 1), 3);
		}
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entity, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		ItemStack heldItem = entity.func_184586_b(hand);
		int stage = state.func_177229_b(STAGE);

		// dye with damage 15 is bone meal
		if (heldItem.func_77973_b() == Items.field_151100_aR && heldItem.func_77960_j() == 15 && stage < 2) {
			// The stage change and item use happen only where field_72995_K is false, yet true is
			// returned on both sides, so the use counts as handled.
			if (!world.field_72995_K) {
				double bonemealChance = Config.getPlantStageBonemealChance("strawberry_bush", 0.4D);
				// A failed roll still uses up the item.
				if (bonemealChance >= 1.0D || world.field_73012_v.nextDouble() < bonemealChance) {
					world.func_180501_a(pos, state.func_177226_a(STAGE, stage + 1), 3);
				}
				// Players with field_75098_d set keep the item, and everyone else loses one.
				if (!entity.field_71075_bZ.field_75098_d) {
					heldItem.func_190918_g(1);
				}
			}
			return true;
		}

		// Reached once the stage is 2, because the bone meal branch requires a stage below 2.
		if (stage == 2) {
			harvestBerries(entity, world, pos);
			return true;
		}

		// At stages 0 and 1, any item other than bone meal does nothing.
		return false;
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		// Only a stage-2 bush drops anything. Younger bushes, or a yield of 0 or less, give no
		// drops, and fortune is ignored.
		int berryCount = Config.getStrawberryBushHarvestYield();
		if (state.func_177229_b(STAGE) == 2 && berryCount > 0) {
			drops.add(new ItemStack(ModItems.strawberry, berryCount));
		}
	}
}
