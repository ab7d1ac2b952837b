// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.item.EntityItem, not part of the mod.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A dropped stack: players touching it pick it up once its pickup delay is over; gone after 6000 ticks. */
public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int pickupDelay;
    private int age;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        this.item = stack;
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void func_92058_a(ItemStack stack) {
        item = stack;
    }

    public void func_174867_a(int ticks) {
        pickupDelay = ticks;
    }

    public void func_174869_p() {
        pickupDelay = 10;
    }

    public void func_174868_q() {
        pickupDelay = 0;
    }

    /** Host: ticks left before it can be picked up. */
    public int getPickupDelay() {
        return pickupDelay;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (pickupDelay > 0 && pickupDelay != 32767) {
            pickupDelay--;
        }
        if (++age >= 6000 || item.func_190926_b()) {
            func_70106_y();
            return;
        }
        if (pickupDelay == 0 && !field_70170_p.field_72995_K) {
            for (EntityPlayer player : field_70170_p.func_72872_a(EntityPlayer.class, func_174813_aQ().func_186662_g(1.0))) {
                if (!player.field_70128_L && player.field_71071_by.func_70441_a(item) && item.func_190926_b()) {
                    func_70106_y();
                    return;
                }
            }
        }
    }
}
