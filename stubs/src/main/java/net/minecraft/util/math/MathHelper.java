// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.math.MathHelper, not part of the mod.
package net.minecraft.util.math;

public class MathHelper {
}
