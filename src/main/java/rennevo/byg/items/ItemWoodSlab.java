/*
 * Lets a slab item turn a single slab of its own block into a double one before falling back to
 * ordinary placement. The use handler calls tryMerge on the clicked position, then on the
 * neighbour across the clicked face; only when both decline does ItemBlock place the block.
 */
package rennevo.byg.items;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import rennevo.byg.blocks.BlockWoodSlabBase;

/**
 * Item for wood slabs; placing a slab onto a single slab of the same block merges them into a double slab.
 */
public class ItemWoodSlab extends ItemBlock {

	public ItemWoodSlab(BlockWoodSlabBase block) {
		super(block);
	}

	// tries to merge at the clicked position, then at the adjacent one, before placing normally
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack heldItem = player.func_184586_b(hand);

		// An empty held stack fails at once, before either merge attempt.
		if (heldItem.func_190926_b()) {
			return EnumActionResult.FAIL;
		} else if (this.tryMerge(world, pos, player, heldItem)) {
			return EnumActionResult.SUCCESS;
		} else {
			return this.tryMerge(world, pos.func_177972_a(facing), player, heldItem) ? EnumActionResult.SUCCESS
					: super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
		}
	}

	private boolean tryMerge(World world, BlockPos pos, EntityPlayer player, ItemStack heldItem) {
		IBlockState state = world.func_180495_p(pos);

		// Only a non-double slab of this item's own block can merge; any other state returns false
		// and changes nothing.
		if (state.func_177230_c() == this.field_150939_a && !state.func_177229_b(BlockWoodSlabBase.DOUBLE)) {
			if (player.func_175151_a(pos, EnumFacing.UP, heldItem) && world.func_72855_b(Block.field_185505_j.func_186670_a(pos))) {
				// HALF is forced to BOTTOM, so a top single slab and a bottom single slab both
				// become the same double state.
				IBlockState merged = state.func_177226_a(BlockWoodSlabBase.DOUBLE, true).func_177226_a(BlockWoodSlabBase.HALF, BlockSlab.EnumBlockHalf.BOTTOM);
				SoundType soundType = this.field_150939_a.getSoundType(merged, world, pos, player);

				// The block is set only where field_72995_K is false, but the sound, the item use
				// and the true result happen on both sides.
				if (!world.field_72995_K) {
					world.func_180501_a(pos, merged, 11);
				}

				world.func_184133_a(player, pos, soundType.func_185841_e(), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1.0F) / 2.0F, soundType.func_185847_b() * 0.8F);

				if (!player.field_71075_bZ.field_75098_d) {
					heldItem.func_190918_g(1);
				}

				return true;
			}

			return false;
		}

		return false;
	}
}
