// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.potion.PotionEffect, not part of the mod.
package net.minecraft.potion;

/** One active effect: kind, remaining ticks, amplifier, ambient and particle flags. */
public class PotionEffect {
    private final Potion potion;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;

    public PotionEffect(Potion potion) {
        this(potion, 0, 0);
    }

    public PotionEffect(Potion potion, int duration) {
        this(potion, duration, 0);
    }

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this(potion, duration, amplifier, false, true);
    }

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public PotionEffect(PotionEffect other) {
        this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles);
    }

    public Potion getPotion() {
        return potion;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean doesShowParticles() {
        return showParticles;
    }

    /** Merges a new application of the same kind: a stronger one wins, an equal one extends the time. */
    public void combine(PotionEffect other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
        }
        ambient = other.ambient;
        showParticles = other.showParticles;
    }

    /** One tick on the entity: acts when ready, counts down; false once it has run out. */
    public boolean onUpdate(net.minecraft.entity.EntityLivingBase entity) {
        if (duration > 0) {
            if (potion.isReady(duration, amplifier)) {
                potion.performEffect(entity, amplifier);
            }
            duration--;
        }
        return duration > 0;
    }

    @Override
    public String toString() {
        return potion + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
