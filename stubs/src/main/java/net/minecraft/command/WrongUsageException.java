// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.command.WrongUsageException, not part of the mod.
package net.minecraft.command;

/** Thrown with the command's usage key; shown as "Usage: ...". */
public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... replacements) {
        super(message, replacements);
    }
}
