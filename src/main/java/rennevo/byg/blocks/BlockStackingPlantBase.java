/*
 * Defines a configurable plant that stacks on itself like reeds, where each constructor setting is
 * kept in a final field and read back by the overridden methods, so one class can serve several
 * plants. func_176196_c accepts a spot above a block that sustains this plant or above the same
 * plant. func_180650_b grows the column one block at a time by stepping the inherited
 * field_176355_a age until the stack reaches maxHeight. Drops, shearing, flammability,
 * replaceability and contact damage each follow their own flag, and the name alone selects a lower
 * box for short_dead_grass.
 */
package rennevo.byg.blocks;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockReed;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.Config;

public class BlockStackingPlantBase extends BlockReed implements IShearable {

	private final String name;
	private final EnumPlantType plantType;
	/**
	 * Column height at which growth stops: a block adds one above only while it and the blocks of
	 * this plant beneath it number fewer than this. With 3, the stack ends at three blocks, and
	 * with 1 it never grows.
	 */
	private final int maxHeight;
	private final boolean flammable;
	private final boolean replaceable;
	/**
	 * When true, func_180650_b removes the plant once func_175671_l at its position reads 13 or
	 * more, and this check runs before any growth check.
	 */
	private final boolean caveLightBreak;
	/**
	 * When true, every entity passed to func_180634_a takes Config.getDamagingPlantDamage() damage
	 * of DamageSource.field_76377_j.
	 */
	private final boolean damagesEntities;
	/**
	 * Called once per getDrops call, and its stack is added as the plant's base drop.
	 */
	private final Supplier<ItemStack> dropSupplier;
	/**
	 * Gates both isShearable and the extra grass-seed roll in getDrops.
	 */
	private final boolean shearable;

	public BlockStackingPlantBase(String name, @Nullable CreativeTabs tab, float lightLevel, EnumPlantType plantType, int maxHeight, boolean flammable, boolean replaceable, boolean caveLightBreak, boolean damagesEntities, Supplier<ItemStack> dropSupplier, boolean shearable) {
		this.name = name;
		this.plantType = plantType;
		this.maxHeight = maxHeight;
		this.flammable = flammable;
		this.replaceable = replaceable;
		this.caveLightBreak = caveLightBreak;
		this.damagesEntities = damagesEntities;
		this.dropSupplier = dropSupplier;
		this.shearable = shearable;

		this.func_149672_a(SoundType.field_185850_c);
		this.func_149647_a(tab);
		this.func_149711_c(0.01F);
		this.func_149752_b(2.0F);
		this.func_149715_a(lightLevel);
		// func_149663_c and setRegistryName both take the same name, and func_185496_a also
		// compares against it.
		this.func_149663_c(name);
		this.setRegistryName(name);
	}

	@Override
	public boolean isFlammable(IBlockAccess blockAccess, BlockPos pos, EnumFacing face) {
		return flammable;
	}

	@Override
	public boolean func_176200_f(IBlockAccess blockAccess, BlockPos pos) {
		// The flag can only widen the inherited answer, never narrow it.
		return replaceable || super.func_176200_f(blockAccess, pos);
	}

	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
		// Returns the item form of this block, with metadata taken from func_180651_a(state).
		return new ItemStack(Item.func_150898_a(this), 1, this.func_180651_a(state));
	}

	@Override
	public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
		return plantType;
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		Block blockBelow = world.func_180495_p(pos.func_177977_b()).func_177230_c();
		// The state below is read twice. The block below must either sustain this plant facing up
		// or be this same plant, which lets a column stand on itself.
		return blockBelow.canSustainPlant(world.func_180495_p(pos.func_177977_b()), world, pos.func_177977_b(), EnumFacing.UP, this) || blockBelow == this;
	}

	@Nonnull
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// Only a block named short_dead_grass gets its own box, spanning 0.1 to 0.9 across and
		// 9/16 (0.5625) tall. Every other name keeps the inherited box.
		if ("short_dead_grass".equals(name)) {
			return new AxisAlignedBB(0.1, 0, 0.1, 0.9, (double) 9 / 16, 0.9);
		}
		return super.func_185496_a(state, source, pos);
	}

	@SideOnly(Side.CLIENT)
	public int colorMultiplier(IBlockAccess access, BlockPos pos, int pass) {
		return 0xFFFFFF;
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		// This check returns early, so a plant in enough light is removed instead of growing.
		if (caveLightBreak && world.func_175671_l(pos) >= 13) {
			this.func_176226_b(world, pos, state, 1);
			world.func_175698_g(pos);
			return;
		}
		// Growth needs either this plant below or a true result from func_176353_e, and also
		// func_175623_d true at the position above.
		if ((world.func_180495_p(pos.func_177977_b()).func_177230_c() == this || this.func_176353_e(world, pos, state)) && world.func_175623_d(pos.func_177984_a())) {
			int height = 1;
			// Counts this block plus each consecutive block of this plant beneath it. For example,
			// two matching blocks below give a height of 3.
			while (world.func_180495_p(pos.func_177979_c(height)).func_177230_c() == this) {
				height++;
			}
			if (height < maxHeight) {
				int age = state.func_177229_b(field_176355_a);
				// Age rises by one per call. At 15, a default block is placed above and this
				// block's age resets to 0, so starting from age 0 each new block takes 16 calls.
				if (age == 15) {
					world.func_175656_a(pos.func_177984_a(), this.func_176223_P());
					world.func_180501_a(pos, state.func_177226_a(field_176355_a, 0), 4);
				} else {
					world.func_180501_a(pos, state.func_177226_a(field_176355_a, age + 1), 4);
				}
			}
		}
	}

	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entityIn) {
		// The inherited behavior runs first, then the optional damage is applied on every call.
		super.func_180634_a(world, pos, state, entityIn);

		if (damagesEntities) {
			entityIn.func_70097_a(DamageSource.field_76377_j, Config.getDamagingPlantDamage());
		}
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		// The supplied stack is always added. The seed roll is added only for shearable plants.
		drops.add(dropSupplier.get());
		if (shearable) {
			PlantDrops.addGrassSeed(drops, world, fortune);
		}
	}

	// Below: IShearable

	@Override
	public boolean isShearable(@Nonnull ItemStack item, IBlockAccess world, BlockPos pos) {
		return shearable;
	}

	@Nonnull
	@Override
	public List<ItemStack> onSheared(@Nonnull ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
		// Shearing yields one item of this block, whatever the tool or fortune.
		return Collections.singletonList(new ItemStack(this));
	}
}
