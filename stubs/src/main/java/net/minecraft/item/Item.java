// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.item.Item, not part of the mod.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** Item for each block, filled as item blocks are made. */
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    protected int field_77777_bU = 64;
    private int maxDamage;
    private String translationKey;
    private CreativeTabs tab;

    public static Item func_150898_a(Block block) {
        return BLOCK_TO_ITEM.getOrDefault(block, Items.field_190931_a);
    }

    public Item func_77655_b(String key) {
        translationKey = key;
        return this;
    }

    public String func_77658_a() {
        return "item." + translationKey;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public Item func_77625_d(int size) {
        field_77777_bU = size;
        return this;
    }

    public Item func_77656_e(int damage) {
        maxDamage = damage;
        // A positive durability here also limits stacks to one item, whereas vanilla's setter
        // leaves the stack size alone and durable items such as tools set it themselves.
        if (damage > 0) {
            field_77777_bU = 1;
        }
        return this;
    }

    public int getItemStackLimit() {
        return field_77777_bU;
    }

    public CreativeTabs getCreativeTab() {
        return tab;
    }

    /** Adds this item's creative-menu stacks for the given tab. */
    public void getSubItems(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Only the item's own tab gets a stack here, whereas vanilla also adds it to the search
        // tab.
        if (tab != null && tab == this.tab) {
            items.add(new ItemStack(this));
        }
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public int func_77647_b(int damage) {
        return 0;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        return stack;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.NONE;
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /** The block the player looks at within 5 blocks of the eyes, stopping at fluids when asked. */
    protected RayTraceResult func_77621_a(World world, EntityPlayer player, boolean useLiquids) {
        double pitch = Math.toRadians(player.field_70125_A);
        double yaw = Math.toRadians(player.field_70177_z);
        Vec3d start = new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        // Reach is fixed at 5 here, whereas Forge reads it from the player's reach-distance
        // attribute, which defaults to 5.
        double reach = 5.0D;
        Vec3d end = start.func_72441_c(-Math.sin(yaw) * Math.cos(pitch) * reach, -Math.sin(pitch) * reach, Math.cos(yaw) * Math.cos(pitch) * reach);
        return world.func_147447_a(start, end, useLiquids, !useLiquids, false);
    }
}
