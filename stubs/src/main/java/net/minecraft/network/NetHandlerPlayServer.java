// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.network.NetHandlerPlayServer, not part of the mod.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** A server player's connection; here it moves the player where the server puts it. */
public class NetHandlerPlayServer {
    public final EntityPlayerMP field_147369_b;
    private final MinecraftServer server;

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
        this.server = server;
        this.field_147369_b = player;
    }

    /** Moves the player to (x, y, z) with that yaw and pitch. */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        field_147369_b.func_70012_b(x, y, z, yaw, pitch);
        field_147369_b.field_70143_R = 0.0F;
    }
}
