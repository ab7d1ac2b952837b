// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.server.management.PlayerChunkMapEntry, not part of the mod.
package net.minecraft.server.management;

public class PlayerChunkMapEntry {
}
