// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.DamageSource, not part of the mod.
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_76367_g = new DamageSource("cactus");
    public static final DamageSource field_76377_j = new DamageSource("generic");
    public static final DamageSource field_76372_a = new DamageSource("inFire");

    public final String field_76373_n;

    public DamageSource(String type) { field_76373_n = type; }

    public String func_76355_l() { return field_76373_n; }
}
