// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.EntityLivingBase, not part of the mod.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * A living entity: health (20 max), damage with a short hurt resistance (a second hit within 10 ticks only
 * counts by what it exceeds the first), potion effects run every tick, two held items, an item in use
 * (finished by onItemUseFinish when its use duration ran out), idle time.
 */
public abstract class EntityLivingBase extends Entity {
    private float health;
    private float lastDamage;
    public int field_70172_ad;
    protected int field_70708_bq;
    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<Potion, PotionEffect>();
    private ItemStack mainHand = ItemStack.field_190927_a, offHand = ItemStack.field_190927_a;
    private ItemStack activeStack = ItemStack.field_190927_a;
    private EnumHand activeHand = EnumHand.MAIN_HAND;
    private int useCount;

    public EntityLivingBase(World world) {
        super(world);
        this.health = func_110138_aP();
        this.field_70156_m = true;
    }

    public float func_110138_aP() {
        return 20.0F;
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float value) {
        health = Math.max(0.0F, Math.min(func_110138_aP(), value));
    }

    public void func_70691_i(float amount) {
        if (health > 0.0F) {
            func_70606_j(health + amount);
        }
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    public int func_70654_ax() {
        return field_70708_bq;
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0.0F;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p != null && field_70170_p.field_72995_K || health <= 0.0F) {
            return false;
        }
        field_70708_bq = 0;
        float dealt;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) {
                return false;
            }
            dealt = amount - lastDamage;
        } else {
            dealt = amount;
            field_70172_ad = 20;
        }
        lastDamage = amount;
        // Health drops by the raw amount here; the real class first runs Forge's attack hooks and
        // the reductions for armor, potions and absorption.
        func_70606_j(health - dealt);
        if (health <= 0.0F) {
            // The real entity dies through its death handling and a short death animation before
            // removal; this stub marks it dead at once.
            func_70106_y();
        }
        return true;
    }

    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = effects.get(effect.getPotion());
        if (old == null) {
            effects.put(effect.getPotion(), new PotionEffect(effect));
        } else {
            old.combine(effect);
        }
    }

    public boolean func_70644_a(Potion potion) {
        return effects.containsKey(potion);
    }

    public PotionEffect func_70660_b(Potion potion) {
        return effects.get(potion);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return effects.values();
    }

    public PotionEffect func_184596_c(Potion potion) {
        return effects.remove(potion);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? mainHand : offHand;
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public ItemStack func_184614_ca() {
        return func_184586_b(EnumHand.MAIN_HAND);
    }

    /** Starts using the item in hand for its use duration (eating, drinking). */
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && activeStack.func_190926_b()) {
            activeStack = stack;
            activeHand = hand;
            useCount = stack.func_77973_b().func_77626_a(stack);
        }
    }

    public ItemStack func_184607_cu() {
        return activeStack;
    }

    public boolean func_184587_cr() {
        return !activeStack.func_190926_b();
    }

    public EnumHand func_184600_cs() {
        return activeHand;
    }

    public int func_184605_cv() {
        return useCount;
    }

    public void func_184602_cy() {
        activeStack = ItemStack.field_190927_a;
        useCount = 0;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70128_L) {
            return;
        }
        if (!activeStack.func_190926_b()) {
            if (func_184586_b(activeHand) != activeStack) {
                func_184602_cy();
            } else if (--useCount <= 0) {
                ItemStack used = activeStack;
                EnumHand hand = activeHand;
                func_184602_cy();
                ItemStack result = used.func_77973_b().func_77654_b(used, field_70170_p, this);
                func_184611_a(hand, result.func_190926_b() ? ItemStack.field_190927_a : result);
            }
        }
        field_70708_bq++;
        if (field_70172_ad > 0) {
            field_70172_ad--;
        }
        for (PotionEffect effect : new ArrayList<PotionEffect>(effects.values())) {
            if (!effect.onUpdate(this)) {
                // The real class removes ended effects only on the server and runs the
                // end-of-effect callback; this stub removes them on both sides with no callback.
                effects.remove(effect.getPotion());
            }
        }
    }
}
