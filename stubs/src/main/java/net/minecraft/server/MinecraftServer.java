// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.server.MinecraftServer, not part of the mod.
package net.minecraft.server;

public class MinecraftServer {
}
