/*
 * Implements a two-block prairie grass whose HALF property marks the lower and upper block, stored
 * as metadata 0 and 1. The pair is placed together either by placeAt or by func_180633_a, which
 * adds the upper half above the placed block. func_180671_f accepts an upper half only above this
 * block, and a lower half only below this block and when the inherited check passes. func_176475_e
 * runs on every neighbor change and clears both halves once that check fails. Breaking either half
 * removes the other, only the lower half gives a seed roll, and shearing yields two prairie_grass
 * items.
 */
package rennevo.byg.blocks;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.registry.ModBlocks;

public class BlockTallPrairieGrass extends BlockBush implements IPlantable, IShearable {
	/**
	 * Marks which of the two stacked blocks a state is, and the default state is LOWER.
	 */
	public static final PropertyEnum<Half> HALF = PropertyEnum.func_177709_a("half", Half.class);

	public BlockTallPrairieGrass() {
		super(Material.field_151582_l);

		this.setRegistryName("prairie_grass_tall");
		this.func_149663_c("prairie_grass_tall");
		this.func_149672_a(SoundType.field_185850_c);
		this.func_149711_c(0.0f);
		this.func_149752_b(0.0f);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(HALF, Half.LOWER));
		this.func_149647_a(null);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, HALF);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Only the low bit is read: even metadata gives LOWER and odd gives UPPER, so 2 reads as
		// LOWER and 3 as UPPER.
		return this.func_176223_P().func_177226_a(HALF, (meta & 0b1) == 0 ? Half.LOWER : Half.UPPER);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(HALF) == Half.UPPER ? 1 : 0;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

	@Nonnull
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// Both halves use the same field_185505_j box regardless of state.
		return field_185505_j;
	}

	@Override
	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos) {
		// Either half can always be replaced.
		return true;
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos) {
		// Also requires func_175623_d to be true at the position above, where the upper half will
		// go.
		return super.func_176196_c(worldIn, pos) && worldIn.func_175623_d(pos.func_177984_a());
	}

	/**
	 * Writes the lower half, then the upper half, with the same flags and no checks, so callers
	 * must confirm both spots themselves.
	 */
	public void placeAt(World worldIn, BlockPos lowerPos, int flags) {
		worldIn.func_180501_a(lowerPos, this.func_176223_P().func_177226_a(HALF, Half.LOWER), flags);
		worldIn.func_180501_a(lowerPos.func_177984_a(), this.func_176223_P().func_177226_a(HALF, Half.UPPER), flags);
	}

	@Override
	public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state) {
		// the given state belongs to another block: use the default check
		if (state.func_177230_c() != this) return super.func_180671_f(worldIn, pos, state);

		// An upper half needs only this block below it. A lower half needs this block above plus
		// the inherited check, so a lone half of either kind fails.
		if (state.func_177229_b(HALF) == Half.UPPER) {
			return worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == this;
		} else {
			IBlockState up = worldIn.func_180495_p(pos.func_177984_a());
			return up.func_177230_c() == this && super.func_180671_f(worldIn, pos, state);
		}
	}

	/**
	 * Does nothing while func_180671_f holds. Otherwise it works out the top and bottom positions
	 * of the pair from this half and clears whichever of them still hold this block.
	 */
	protected void func_176475_e(World worldIn, BlockPos pos, IBlockState state) {
		if (this.func_180671_f(worldIn, pos, state)) return;

		boolean isUpper = state.func_177229_b(HALF) == Half.UPPER;
		BlockPos topPos = isUpper ? pos : pos.func_177984_a();
		BlockPos bottomPos = isUpper ? pos.func_177977_b() : pos;
		Block topBlock = isUpper ? this : worldIn.func_180495_p(topPos).func_177230_c();
		Block bottomBlock = isUpper ? worldIn.func_180495_p(bottomPos).func_177230_c() : this;

		// Only a failing lower half calls func_176226_b, with 0 as the last argument. An orphaned
		// upper half is cleared without that call.
		if (!isUpper) {
			this.func_176226_b(worldIn, pos, state, 0);
		}

		// Remove whichever halves of this plant are still present
		if (topBlock == this) {
			worldIn.func_180501_a(topPos, Blocks.field_150350_a.func_176223_P(), 2);
		}

		if (bottomBlock == this) {
			worldIn.func_180501_a(bottomPos, Blocks.field_150350_a.func_176223_P(), 3);
		}
	}

	/**
	 * Its serialized names are lowercase, upper and lower, as the state property requires.
	 */
	public enum Half implements IStringSerializable {
		UPPER,
		LOWER;

		public String func_176610_l() {
			return this == UPPER ? "upper" : "lower";
		}
	}

	@Override
	public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
		return EnumPlantType.Plains;
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		// Unconditionally sets the upper half above the placed block, which assumes the placed
		// block is the lower half.
		worldIn.func_180501_a(pos.func_177984_a(), this.func_176223_P().func_177226_a(HALF, Half.UPPER), 2);
	}

	/**
	 * Called before a player breaks this Block; removes the other half as well.
	 */
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {
		// When the upper half is broken, the lower half below is cleared with func_175698_g if
		// field_75098_d is set, and otherwise through func_175655_b with true.
		if (state.func_177229_b(HALF) == Half.UPPER) {
			if (worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == this) {
				if (player.field_71075_bZ.field_75098_d) {
					worldIn.func_175698_g(pos.func_177977_b());
				}
				else {
					worldIn.func_175655_b(pos.func_177977_b(), true);
				}
			}
		}
		else if (worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this) {
			worldIn.func_175698_g(pos.func_177984_a());
		}

		// The inherited behavior still runs for the half actually being broken.
		super.func_176208_a(worldIn, pos, state, player);
	}

	/**
	 * Called when a neighboring block changes.
	 */
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
		// Every neighbor change rechecks the pair through func_176475_e.
		this.func_176475_e(worldIn, pos, state);
	}

	/**
	 * Get the Item that this Block should drop when harvested.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		// Returns Items.field_190931_a for any state or fortune, and getDrops below does not use
		// it.
		return Items.field_190931_a;
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		// Only LOWER adds the seed roll, so a full pair yields at most one roll.
		if (state.func_177229_b(HALF) == Half.LOWER) {
			PlantDrops.addGrassSeed(drops, world, fortune);
		}
	}

	@Override
	public boolean isShearable(@Nonnull ItemStack item, IBlockAccess world, BlockPos pos) {
		// Either half can be sheared, with no condition on the tool or position.
		return true;
	}

	@Nonnull
	@Override
	public List<ItemStack> onSheared(@Nonnull ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
		// A fixed count of 2 prairie_grass items, whatever the fortune or the half sheared.
		return Collections.singletonList(new ItemStack(ModBlocks.prairie_grass, 2));
	}

	/**
	 * Whether this Block can be planted on the given Block.
	 */
	protected boolean func_185514_i(IBlockState state) {
		// Accepts only the three listed Blocks fields as the block beneath, and any other block
		// returns false.
		Block block = state.func_177230_c();
		return block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == Blocks.field_150458_ak;
	}
}
