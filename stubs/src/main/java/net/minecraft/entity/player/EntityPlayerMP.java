// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.player.EntityPlayerMP, not part of the mod.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.command.ICommandSender;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** A player on the server: its connection moves it, messages go to {@link #receivedMessages} and stdout. */
public class EntityPlayerMP extends EntityPlayer implements ICommandSender {
    private final MinecraftServer server;
    public final NetHandlerPlayServer field_71135_a;
    private final PlayerAdvancements advancements;
    /** Host: chat messages sent to this player. */
    public final List<ITextComponent> receivedMessages = new ArrayList<ITextComponent>();
    /** Host: command permission level (4 for an operator). */
    public int permissionLevel;

    /** Host constructor; the player stands at (0, 0, 0) until placed (e.g. by the player list). */
    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        this.server = server;
        this.field_71135_a = new NetHandlerPlayServer(server, this);
        this.advancements = new PlayerAdvancements(this);
    }

    public MinecraftServer func_184102_h() {
        return server;
    }

    public PlayerAdvancements func_192039_O() {
        return advancements;
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }

    public void func_145747_a(ITextComponent message) {
        receivedMessages.add(message);
        System.out.println("[" + func_70005_c_() + "] " + message.func_150260_c());
    }

    public boolean func_70003_b(int level, String command) {
        return permissionLevel >= level;
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentString(func_70005_c_());
    }

    @Override
    public World func_130014_f_() {
        return field_70170_p;
    }
}
