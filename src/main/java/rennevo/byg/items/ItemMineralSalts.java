/*
 * Spawns an EntityAreaEffectCloud over a targeted block when the ray result, the block's material
 * and world.func_175660_a all allow it, then records the stat and takes one item.
 * setReapplicationDelay sets one cloud value through an NBT round-trip before the cloud is
 * spawned.
 */
package rennevo.byg.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.client.BYGTab;

/**
 * Salts that, used on water, form a lingering regeneration cloud.
 */
public class ItemMineralSalts extends Item {

	private static final int DURATION = 1200; // 60 seconds
	private static final float RADIUS = 3.0F;
	private static final int COLOUR = 0xBFE3DC;

	public ItemMineralSalts() {
		this.func_77655_b("mineral_salts");
		this.setRegistryName("mineral_salts");
		this.func_77637_a(BYGTab.tab);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		RayTraceResult ray = this.func_77621_a(world, player, true);
		// A null result or any non-block hit passes with the stack unchanged, so no item is used.
		if (ray == null || ray.field_72313_a != RayTraceResult.Type.BLOCK) {
			return new ActionResult<>(EnumActionResult.PASS, stack);
		}

		BlockPos target = ray.func_178782_a();
		// Both the material test and the func_175660_a check must hold; if either fails, the call
		// also passes without using an item.
		if (world.func_180495_p(target).func_185904_a() != Material.field_151586_h || !world.func_175660_a(player, target)) {
			return new ActionResult<>(EnumActionResult.PASS, stack);
		}

		// Only the cloud and the sound depend on field_72995_K; the stat and the stack change
		// below run either way, and the call reports SUCCESS.
		if (!world.field_72995_K) {
			// The cloud sits at the block's horizontal centre, 0.6 above its base: a target at
			// (10, 62, -4) gives (10.5, 62.6, -3.5).
			EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world,
					target.func_177958_n() + 0.5D, target.func_177956_o() + 0.6D, target.func_177952_p() + 0.5D);
			cloud.func_184481_a(player);
			cloud.func_184483_a(RADIUS);
			cloud.func_184486_b(DURATION);
			cloud.func_184485_d(10);
			cloud.func_184482_a(COLOUR);
			// Each application gives the effect for 100 ticks; with the 40-tick delay set next, an
			// entity that stays inside gets it again before it runs out.
			cloud.func_184496_a(new PotionEffect(MobEffects.field_76428_l, 100));
			// ticks before the cloud affects the same entity again
			setReapplicationDelay(cloud, 40);
			world.func_72838_d(cloud);
			world.func_184133_a(null, target, SoundEvents.field_187806_ee, SoundCategory.PLAYERS, 0.4F,
					1.2F);
		}

		player.func_71029_a(StatList.func_188057_b(this));
		if (!player.field_71075_bZ.field_75098_d) {
			stack.func_190918_g(1);
		}
		return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	}

	private static void setReapplicationDelay(EntityAreaEffectCloud cloud, int ticks) {
		// AreaEffectCloud exposes ReapplicationDelay through NBT, not a public setter
		NBTTagCompound tag = cloud.func_189511_e(new NBTTagCompound());
		tag.func_74768_a("ReapplicationDelay", ticks);
		cloud.func_70020_e(tag);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("tooltip.byg.mineral_salts"));
	}
}
