// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.FoodStats, not part of the mod.
package net.minecraft.util;

/** A player's food level (0..20) and saturation (never above the food level). */
public class FoodStats {
    private int foodLevel = 20;
    private float saturation = 5.0F;

    /** Adds food and saturation (food * modifier * 2). */
    public void addStats(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2.0F, foodLevel);
    }

    public boolean needFood() {
        return foodLevel < 20;
    }

    public int func_75116_a() {
        return foodLevel;
    }

    public void func_75114_a(int level) {
        foodLevel = Math.max(0, Math.min(20, level));
        saturation = Math.min(saturation, foodLevel);
    }

    public float func_75115_e() {
        return saturation;
    }
}
