// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.command.CommandException, not part of the mod.
package net.minecraft.command;

/** A command's failure: a translation key and its arguments, shown to the sender in red. */
public class CommandException extends Exception {
    private final Object[] errorObjects;

    public CommandException(String message, Object... objects) {
        super(message);
        this.errorObjects = objects;
    }

    public Object[] func_74844_a() {
        return errorObjects;
    }
}
