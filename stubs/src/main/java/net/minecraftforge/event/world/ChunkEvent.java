// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.event.world.ChunkEvent, not part of the mod.
package net.minecraftforge.event.world;

public class ChunkEvent {
}
