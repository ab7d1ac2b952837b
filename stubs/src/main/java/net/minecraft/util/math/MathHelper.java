// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.math.MathHelper, not part of the mod.
package net.minecraft.util.math;

import java.util.Random;

public final class MathHelper {
    private MathHelper() {}

    /**
     * This stub computes exact sine and cosine, unlike Minecraft, which reads them from a
     * 65536-entry table, so results can differ slightly.
     */
    public static float func_76126_a(float a) { return (float) Math.sin(a); }
    public static float func_76134_b(float a) { return (float) Math.cos(a); }
    public static float func_76129_c(float a) { return (float) Math.sqrt(a); }
    public static float func_76133_a(double a) { return (float) Math.sqrt(a); }
    public static int func_76128_c(double a) { return (int) Math.floor(a); }
    public static int func_76141_d(float a) { return (int) Math.floor(a); }
    public static int func_76123_f(float a) { return (int) Math.ceil(a); }
    public static int func_76143_f(double a) { return (int) Math.ceil(a); }
    public static int func_76130_a(int a) { return Math.abs(a); }
    public static float func_76135_e(float a) { return Math.abs(a); }
    public static int func_76125_a(int v, int min, int max) { return v < min ? min : v > max ? max : v; }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : v > max ? max : v; }
    public static double func_151237_a(double v, double min, double max) { return v < min ? min : v > max ? max : v; }
    public static int func_76136_a(Random r, int min, int max) { return min >= max ? min : r.nextInt(max - min + 1) + min; }
    public static float func_151240_a(Random r, float min, float max) { return min >= max ? min : r.nextFloat() * (max - min) + min; }
    public static double func_82716_a(Random r, double min, double max) { return min >= max ? min : r.nextDouble() * (max - min) + min; }
}
