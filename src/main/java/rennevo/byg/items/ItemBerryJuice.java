/*
 * Defines a drinkable food item whose nutrition and extra effects are read from Config. Eating
 * runs super's food handling first. Then, only where field_72995_K is false, it applies an
 * optional heal and a regeneration effect. Finishing the item also gives an empty-bottle stack to
 * players without field_75098_d.
 */
package rennevo.byg.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import rennevo.byg.Config;
import rennevo.byg.client.BYGTab;

public class ItemBerryJuice extends ItemFood {
	
	public ItemBerryJuice() {
		super(Config.getFoodLevel("berry_juice", 2), Config.getFoodSaturation("berry_juice", 0.6f), false);
		func_77655_b("berry_juice");
		setRegistryName("berry_juice");
		func_77637_a(BYGTab.tab);
		func_77625_d(16);
	}
	
	@Override
	public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<String> tooltip, final ITooltipFlag flag) {
		tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("tooltip.byg.berry_juice.heals"));
	}
	
	@Override
	public EnumAction func_77661_b(final ItemStack stack) {
		return EnumAction.DRINK;
	}
	
	@Override
	public int func_77626_a(final ItemStack stack) {
		return 32;
	}
	
	@Override
	protected void func_77849_c(final ItemStack stack, final World world, final EntityPlayer player) {
		super.func_77849_c(stack, world, player);
		// When field_72995_K is true the method stops here, so health and effects are only added
		// on the other side.
		if (world.field_72995_K) {
			return;
		}
		
		// A config value of zero or below disables the heal. The same rule gates regeneration
		// below, so either can be turned off on its own.
		final float healAmount = Config.getBerryJuiceHealAmount();
		if (healAmount > 0F) {
			player.func_70691_i(healAmount);
		}
		
		final int regenerationDuration = Config.getBerryJuiceRegenerationDuration();
		if (regenerationDuration > 0) {
			player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, regenerationDuration));
		}
	}
	
	@Override
	public ItemStack func_77654_b(final ItemStack stack, final World world, final EntityLivingBase entityLiving) {
		// The bottle takes the place of an emptied stack; beside a remainder it is given in addition.
		final ItemStack remainder = super.func_77654_b(stack, world, entityLiving);
		
		if (entityLiving instanceof EntityPlayer) {
			final EntityPlayer player = (EntityPlayer)entityLiving;
			if (!player.field_71075_bZ.field_75098_d) {
				final ItemStack bottle = new ItemStack(Items.field_151069_bo);
				if (remainder.func_190926_b()) {
					return bottle;
				}
				// If func_70441_a reports that the bottle did not fit, the bottle is passed to
				// func_71019_a instead.
				if (!player.field_71071_by.func_70441_a(bottle)) {
					player.func_71019_a(bottle, false);
				}
			}
		}
		
		return remainder;
	}
}
