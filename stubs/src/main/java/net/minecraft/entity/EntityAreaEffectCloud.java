// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.EntityAreaEffectCloud, not part of the mod.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * A lingering cloud: after waitTime ticks it gives its effects, every 5 ticks, to living entities within its
 * radius (each again only after reapplicationDelay), grows by radiusPerTick, and is gone after waitTime + duration.
 */
public class EntityAreaEffectCloud extends Entity {
    private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
    private final Map<Entity, Integer> reapplication = new HashMap<Entity, Integer>();
    private float radius = 0.5F;
    private float radiusPerTick;
    private int duration = 600;
    private int waitTime = 20;
    private int reapplicationDelay = 20;
    private int color;
    private EntityLivingBase owner;

    public EntityAreaEffectCloud(World world) {
        super(world);
        func_70105_a(radius * 2.0F, 0.5F);
    }

    public EntityAreaEffectCloud(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public void func_184483_a(float value) {
        radius = value;
        func_70105_a(radius * 2.0F, 0.5F);
    }

    public float func_184490_j() {
        return radius;
    }

    public void func_184487_c(float value) {
        radiusPerTick = value;
    }

    public void func_184486_b(int ticks) {
        duration = ticks;
    }

    public int func_184489_o() {
        return duration;
    }

    public void func_184485_d(int ticks) {
        waitTime = ticks;
    }

    /** Host: ticks before it starts. */
    public int getWaitTime() {
        return waitTime;
    }

    /** Host: ticks before the same entity is affected again. */
    public int getReapplicationDelay() {
        return reapplicationDelay;
    }

    public void func_184482_a(int rgb) {
        color = rgb;
    }

    public int func_184492_k() {
        return color;
    }

    public void func_184481_a(EntityLivingBase entity) {
        owner = entity;
    }

    public EntityLivingBase func_184494_w() {
        return owner;
    }

    public void func_184496_a(PotionEffect effect) {
        effects.add(effect);
    }

    /** Host: its effects. */
    public List<PotionEffect> getEffects() {
        return effects;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70173_aa >= waitTime + duration) {
            func_70106_y();
            return;
        }
        if (field_70173_aa < waitTime || field_70170_p.field_72995_K) {
            return;
        }
        if (radiusPerTick != 0.0F) {
            func_184483_a(radius + radiusPerTick);
            if (radius < 0.5F) {
                func_70106_y();
                return;
            }
        }
        if (field_70173_aa % 5 != 0) {
            return;
        }
        reapplication.values().removeIf(until -> field_70173_aa >= until);
        for (EntityLivingBase living : field_70170_p.func_72872_a(EntityLivingBase.class, func_174813_aQ())) {
            if (reapplication.containsKey(living)) {
                continue;
            }
            double dx = living.field_70165_t - field_70165_t, dz = living.field_70161_v - field_70161_v;
            if (dx * dx + dz * dz > radius * radius) {
                continue;
            }
            reapplication.put(living, field_70173_aa + reapplicationDelay);
            for (PotionEffect effect : effects) {
                // The real cloud applies instant effects directly rather than adding them, and can
                // shrink its radius and duration on each use; this stub adds every effect as a
                // timed one.
                living.func_70690_d(new PotionEffect(effect));
            }
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        // The real class also saves its owner's id and its on-use radius and duration; this stub
        // saves no owner, so func_184494_w is null after loading.
        nbt.func_74768_a("Age", field_70173_aa);
        nbt.func_74768_a("Duration", duration);
        nbt.func_74768_a("WaitTime", waitTime);
        nbt.func_74768_a("ReapplicationDelay", reapplicationDelay);
        nbt.func_74776_a("Radius", radius);
        nbt.func_74776_a("RadiusPerTick", radiusPerTick);
        nbt.func_74768_a("Color", color);
        NBTTagList list = new NBTTagList();
        for (PotionEffect effect : effects) {
            NBTTagCompound tag = new NBTTagCompound();
            // The real class writes an effect's id as a numeric byte under "Id"; this stub writes
            // the registry name as a string.
            tag.func_74778_a("Id", String.valueOf(effect.getPotion().getRegistryName()));
            tag.func_74768_a("Duration", effect.getDuration());
            tag.func_74768_a("Amplifier", effect.getAmplifier());
            tag.func_74757_a("Ambient", effect.isAmbient());
            tag.func_74757_a("ShowParticles", effect.doesShowParticles());
            list.func_74742_a(tag);
        }
        nbt.func_74782_a("Effects", list);
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        field_70173_aa = nbt.func_74762_e("Age");
        duration = nbt.func_74762_e("Duration");
        waitTime = nbt.func_74762_e("WaitTime");
        reapplicationDelay = nbt.func_74762_e("ReapplicationDelay");
        func_184483_a(nbt.func_74760_g("Radius"));
        radiusPerTick = nbt.func_74760_g("RadiusPerTick");
        color = nbt.func_74762_e("Color");
        if (nbt.func_74764_b("Effects")) {
            effects.clear();
            NBTTagList list = nbt.func_150295_c("Effects", 10);
            for (int i = 0; i < list.func_74745_c(); i++) {
                NBTTagCompound tag = list.func_150305_b(i);
                Potion potion = ForgeRegistries.POTIONS.getValue(new ResourceLocation(tag.func_74779_i("Id")));
                if (potion != null) {
                    effects.add(new PotionEffect(potion, tag.func_74762_e("Duration"), tag.func_74762_e("Amplifier"),
                            tag.func_74767_n("Ambient"), tag.func_74767_n("ShowParticles")));
                }
            }
        }
    }
}
