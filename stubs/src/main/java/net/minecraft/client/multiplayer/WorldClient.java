// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.multiplayer.WorldClient, not part of the mod.
package net.minecraft.client.multiplayer;

public class WorldClient {
}
