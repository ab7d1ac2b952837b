// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.server.MinecraftServer, not part of the mod.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** A server: its worlds, players, commands and advancements; as the console it may run every command. */
public class MinecraftServer implements ICommandSender {
    private final File gameDir;
    private final List<WorldServer> worlds = new ArrayList<WorldServer>();
    private final PlayerList playerList = new PlayerList();
    private final CommandHandler commandManager = new CommandHandler(this);
    private final AdvancementManager advancementManager = new AdvancementManager();
    /** Host: chat messages sent to the console. */
    public final List<ITextComponent> receivedMessages = new ArrayList<ITextComponent>();

    public MinecraftServer(File gameDir) {
        this.gameDir = gameDir;
    }

    /** Host: adds a world, saving under &lt;gameDir&gt;/world/DIM&lt;dimension&gt;. */
    public void addWorld(WorldServer world) {
        world.setSaveDirectory(new File(gameDir, "world/DIM" + world.field_73011_w.getDimension()));
        worlds.add(world);
    }

    /** Host: one server tick, ticking every world. */
    public void tickServer() {
        for (WorldServer world : worlds) {
            world.func_72835_b();
        }
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public CommandHandler func_71187_D() {
        return commandManager;
    }

    public AdvancementManager func_191949_aK() {
        return advancementManager;
    }

    public String[] func_71213_z() {
        return playerList.func_72369_d();
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void func_145747_a(ITextComponent message) {
        receivedMessages.add(message);
        System.out.println("[Server] " + message.func_150260_c());
    }

    @Override
    public boolean func_70003_b(int level, String command) {
        return true;
    }

    @Override
    public World func_130014_f_() {
        return worlds.get(0);
    }

    @Override
    public MinecraftServer func_184102_h() {
        return this;
    }
}
