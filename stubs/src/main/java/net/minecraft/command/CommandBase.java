// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.command.CommandBase, not part of the mod.
package net.minecraft.command;

public class CommandBase {
}
