// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.command.ICommandSender, not part of the mod.
package net.minecraft.command;

public interface ICommandSender {
}
