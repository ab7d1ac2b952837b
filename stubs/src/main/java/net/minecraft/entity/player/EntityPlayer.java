// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.player.EntityPlayer, not part of the mod.
package net.minecraft.entity.player;

public class EntityPlayer {
}
