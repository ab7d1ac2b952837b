// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.player.PlayerCapabilities, not part of the mod.
package net.minecraft.entity.player;

/** What a player may do: creative mode (no damage, items not used up), editing blocks. */
public class PlayerCapabilities {
    public boolean field_75102_a;
    public boolean field_75100_b;
    public boolean field_75101_c;
    public boolean field_75098_d;
    public boolean field_75099_e = true;

    /** Host: switches creative mode (with its invulnerability and flight). */
    public void setCreative(boolean creative) {
        field_75098_d = creative;
        field_75102_a = creative;
        field_75101_c = creative;
    }
}
