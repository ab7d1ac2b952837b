// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.command.ICommandSender, not part of the mod.
package net.minecraft.command;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/** Whoever runs a command: a player or the server console. */
public interface ICommandSender {
    String func_70005_c_();

    default void func_145747_a(ITextComponent message) {
    }

    boolean func_70003_b(int level, String command);

    World func_130014_f_();

    @Nullable
    MinecraftServer func_184102_h();
}
