// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.command.CommandHandler, not part of the mod.
package net.minecraft.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

/** The server's commands by name: runs a typed line, reporting refusals and failures to the sender in red. */
public class CommandHandler {
    private final MinecraftServer server;
    private final Map<String, ICommand> commands = new LinkedHashMap<String, ICommand>();

    public CommandHandler(MinecraftServer server) {
        this.server = server;
    }

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    public Map<String, ICommand> func_71555_a() {
        return commands;
    }

    /** Runs the line (without its slash); 1 when the command succeeded, else 0. */
    public int func_71556_a(ICommandSender sender, String line) {
        // A leading slash stays part of the command name here and player selectors are not
        // expanded, unlike the real handler, which strips the slash and runs the command once per
        // matched player.
        String[] words = line.trim().split(" +");
        ICommand command = commands.get(words[0]);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        TextComponentTranslation error;
        if (command == null) {
            error = new TextComponentTranslation("commands.generic.notFound");
        } else if (!command.func_184882_a(server, sender)) {
            error = new TextComponentTranslation("commands.generic.permission");
        } else {
            try {
                command.func_184881_a(server, sender, args);
                return 1;
            } catch (WrongUsageException e) {
                error = new TextComponentTranslation("commands.generic.usage",
                        new TextComponentTranslation(e.getMessage(), e.func_74844_a()));
            } catch (CommandException e) {
                error = new TextComponentTranslation(e.getMessage(), e.func_74844_a());
            }
        }
        error.func_150256_b().func_150238_a(TextFormatting.RED);
        sender.func_145747_a(error);
        return 0;
    }

    /** Completions of the line's last word. */
    public List<String> func_180524_a(ICommandSender sender, String line, @Nullable BlockPos pos) {
        String[] words = line.split(" ", -1);
        ICommand command = commands.get(words[0]);
        // A lone first word gets no completions here, unlike the real handler, which offers the
        // permitted command names that begin with it.
        if (words.length == 1 || command == null || !command.func_184882_a(server, sender)) {
            return Collections.emptyList();
        }
        return command.func_184883_a(server, sender, Arrays.copyOfRange(words, 1, words.length), pos);
    }
}
