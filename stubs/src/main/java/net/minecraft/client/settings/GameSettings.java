// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.settings.GameSettings, not part of the mod.
package net.minecraft.client.settings;

public class GameSettings {
    public int field_151451_c = 12;
    public boolean field_74347_j = true;
    public boolean field_151448_g = true;
}
