/*
 * Defines the operator-level /byg command, whose only accepted form is "tp biome <biome>
 * [player]". execute checks the keywords, turns the name into a Biome through
 * BiomeTeleportation.resolve and the biome registry, picks the player, then hands over to
 * BiomeTeleportation.teleport, which only queues the search and returns. Tab completion offers
 * candidates for the same four argument positions.
 */
package rennevo.byg.command;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

/**
 * {@code /byg tp biome <biome> [player]} — finds the nearest patch of a biome in the
 * player's own dimension and teleports them to it. See {@link BiomeTeleportation}
 * for the search itself.
 */
public class CommandByg extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "byg";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.byg.usage";
	}

	@Override
	public int func_82362_a()
	{
		return 2; // operator-only
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// Usage: /byg tp biome <biome> [player]
		if (args.length < 3 || !"tp".equalsIgnoreCase(args[0]) || !"biome".equalsIgnoreCase(args[1]))
		{
			throw new WrongUsageException(func_71518_a(sender));
		}

		ResourceLocation biomeId = BiomeTeleportation.resolve(args[2]);
		// A resolved id with no Biome behind it is reported the same way as an unknown name.
		Biome biome = biomeId == null ? null : Biome.field_185377_q.func_82594_a(biomeId);
		if (biome == null)
		{
			throw new CommandException("commands.byg.tp.biome.unknown", args[2]);
		}

		// A fourth argument names the target player; without it the sender is used.
		EntityPlayerMP player = args.length > 3 ? func_184888_a(server, sender, args[3]) : func_71521_c(sender);
		// The boolean result is not needed here, since teleport or start has already sent the
		// searching or busy message.
		BiomeTeleportation.teleport(player, biome, sender);
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender,
										  String[] args, @Nullable BlockPos targetPos)
	{
		// Each position gets its own candidates, mirroring execute: "tp", "biome", registered
		// biome ids, then the server's name list.
		if (args.length == 1)
		{
			return func_71530_a(args, "tp");
		}
		if (args.length == 2)
		{
			return func_71530_a(args, "biome");
		}
		if (args.length == 3)
		{
			return func_175762_a(args, Biome.field_185377_q.func_148742_b());
		}
		if (args.length == 4)
		{
			return func_71530_a(args, server.func_71213_z());
		}
		return Collections.emptyList();
	}
}
