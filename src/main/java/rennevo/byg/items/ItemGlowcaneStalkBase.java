/*
 * Places a supplied block directly above glowcelium, or above an existing copy of that same block,
 * so columns can be stacked upward. The Supplier is resolved on every use, not when the item is
 * constructed.
 */
package rennevo.byg.items;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import rennevo.byg.client.BYGTab;
import rennevo.byg.registry.ModBlocks;

public class ItemGlowcaneStalkBase extends Item {
	
	/**
	 * A null result still returns PASS on other blocks, but returns FAIL when the clicked block is
	 * glowcelium.
	 */
	private final Supplier<Block> placedBlock;
	
	public ItemGlowcaneStalkBase(String registryName, Supplier<Block> placedBlock) {
		this.placedBlock = placedBlock;
		this.func_77656_e(0);
		this.field_77777_bU = 64; // maxStackSize
		this.func_77655_b(registryName);
		this.setRegistryName(registryName);
		this.func_77637_a(BYGTab.tab);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
		tooltip.add(I18n.func_135052_a("tooltip.byg.glowcane_stalk"));
	}
	
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
		EnumFacing facing, float hitX, float hitY, float hitZ) {
		Block blockToPlace = placedBlock.get();
		
		Block clickedBlock = world.func_180495_p(pos).func_177230_c();
		// Any other clicked block returns PASS without further checks.
		if (clickedBlock != ModBlocks.glowcelium && clickedBlock != blockToPlace) {
			return EnumActionResult.PASS;
		}
		
		BlockPos placePos = pos.func_177984_a();
		
		if (blockToPlace != null && player.func_175151_a(placePos, facing, player.func_184586_b(hand)) && world.func_190527_a(blockToPlace, placePos, false, facing, player) && blockToPlace.func_176196_c(world, placePos)) {
			// The state change and the item decrement happen only where field_72995_K is false.
			// SUCCESS is returned on both sides, so they report the same outcome.
			if (!world.field_72995_K) {
				world.func_180501_a(placePos, blockToPlace.func_176223_P(), 3);
				if (!player.field_71075_bZ.field_75098_d) {
					player.func_184586_b(hand).func_190918_g(1);
				}
			}
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.FAIL;
	}
}
