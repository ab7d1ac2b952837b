// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.event.entity.living.LivingSpawnEvent, not part of the mod.
package net.minecraftforge.event.entity.living;

public class LivingSpawnEvent {
}
