/*
 * Places its block one position above a fluid surface that passes isStillWater, not only against
 * solid faces. The block-targeted override tests the clicked position, then a fresh func_77621_a
 * trace, and only then falls back to normal ItemBlock placement. The position-less override uses
 * the same trace with fixed hit values. Both share placeOnWater, which validates, places, plays a
 * sound and consumes one item.
 */
package rennevo.byg.items;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class ItemAlgae extends ItemBlock {
	
	public ItemAlgae(final Block block) {
		super(block);
	}
	
	@Override
	public EnumActionResult func_180614_a(final EntityPlayer player, final World world, final BlockPos pos,
		final EnumHand hand, final EnumFacing facing, final float hitX, final float hitY, final float hitZ) {
		final IBlockState state = world.func_180495_p(pos);
		// The clicked position is tested before tracing, so a direct click on a qualifying state
		// wins over whatever the trace hits.
		if (this.isStillWater(state)) {
			return this.placeOnWater(player, world, pos, hand, hitX, hitY, hitZ);
		}
		
		// The clicked pos may be a block behind or under the fluid, so the trace is run again; a
		// null or non-BLOCK result falls through to normal placement.
		final RayTraceResult liquidHit = this.func_77621_a(world, player, true);
		if (liquidHit != null
			&& liquidHit.field_72313_a == RayTraceResult.Type.BLOCK
			&& this.isStillWater(world.func_180495_p(liquidHit.func_178782_a()))) {
			return this.placeOnWater(player, world, liquidHit.func_178782_a(), hand, hitX, hitY, hitZ);
		}
		
		return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(final World world, final EntityPlayer player, final EnumHand hand) {
		final RayTraceResult liquidHit = this.func_77621_a(world, player, true);
		if (liquidHit != null && liquidHit.field_72313_a == RayTraceResult.Type.BLOCK
			&& this.isStillWater(world.func_180495_p(liquidHit.func_178782_a()))) {
			// This override gets no hit vector, so 0.5, 1.0 and 0.5 are passed as hitX, hitY and
			// hitZ.
			final EnumActionResult result = this.placeOnWater(
				player,
				world,
				liquidHit.func_178782_a(),
				hand,
				0.5F,
				1.0F,
				0.5F
			);
			return new ActionResult(result, player.func_184586_b(hand));
		}
		
		return super.func_77659_a(world, player, hand);
	}
	
	/**
	 * Requires Material.field_151586_h, and either no BlockLiquid.field_176367_b property or that
	 * property at 0; any other value is rejected.
	 */
	private boolean isStillWater(final IBlockState state) {
		return state.func_185904_a() == Material.field_151586_h
			&& (
			!state.func_177227_a().contains(BlockLiquid.field_176367_b)
				|| state.func_177229_b(BlockLiquid.field_176367_b) == 0);
	}
	
	private EnumActionResult placeOnWater(final EntityPlayer player, final World world, final BlockPos waterPos,
		final EnumHand hand, final float hitX, final float hitY, final float hitZ) {
		final BlockPos placementPos = waterPos.func_177984_a();
		final ItemStack heldItem = player.func_184586_b(hand);
		// Any failed check returns FAIL before the world or the stack changes.
		if (heldItem.func_190926_b()
			|| !player.func_175151_a(placementPos, EnumFacing.UP, heldItem)
			|| !world.func_180495_p(placementPos).func_177230_c().func_176200_f(world, placementPos)
			|| !this.field_150939_a.func_176196_c(world, placementPos)) {
			return EnumActionResult.FAIL;
		}
		
		final IBlockState placementState = this.field_150939_a.func_180642_a(
			world,
			placementPos,
			EnumFacing.UP,
			hitX,
			hitY,
			hitZ,
			0,
			player
		);
		if (!this.placeBlockAt(heldItem, player, world, placementPos, EnumFacing.UP, hitX, hitY, hitZ, placementState)) {
			return EnumActionResult.FAIL;
		}
		
		final SoundType soundType = this.field_150939_a.getSoundType(placementState, world, placementPos, player);
		// Volume is (first value + 1) / 2 and pitch is the second value times 0.8, so 1.0 and 1.0
		// give 1.0 and 0.8.
		world.func_184133_a(
			player,
			placementPos,
			soundType.func_185841_e(),
			SoundCategory.BLOCKS,
			(soundType.func_185843_a() + 1.0F) / 2.0F,
			soundType.func_185847_b() * 0.8F
		);
		// One item is removed only when field_75098_d is false.
		if (!player.field_71075_bZ.field_75098_d) {
			heldItem.func_190918_g(1);
		}
		
		return EnumActionResult.SUCCESS;
	}
}
