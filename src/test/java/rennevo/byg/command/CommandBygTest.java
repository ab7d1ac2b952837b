/*
 * Runs the /byg tp biome command through the server's command manager, from the console and from a
 * player, in a world with plains and woodlands. The search runs over server ticks. A command first
 * answers with a searching message, and the result comes later. Replies are read from the
 * receivedMessages lists as translation components, with their keys, colours and text checked.
 */
package rennevo.byg.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;

import rennevo.byg.TestHost;
import rennevo.byg.registry.ModBiomes;

/** J2: /byg tp biome through the server's command handler, its world-tick search and its messages. */
public class CommandBygTest {
    private MinecraftServer server;
    private WorldServer world;
    private EntityPlayerMP player;

    @Before
    public void startServer() throws Exception {
        server = TestHost.newServer(Biomes.field_76772_c, ModBiomes.byg_woodlands);
        player = TestHost.player(server);
        world = player.func_71121_q();
    }

    /**
     * Casts the last message to a translation component, so the list must be non-empty and end
     * with one.
     */
    private TextComponentTranslation last(List<ITextComponent> messages) {
        return (TextComponentTranslation) messages.get(messages.size() - 1);
    }

    /**
     * Counts messages before the command, then ticks until at least two new ones have come, the
     * searching notice and the answer. It stops after 20000 ticks. The last message is returned in
     * either case, so running out of ticks shows up as a wrong key.
     */
    private TextComponentTranslation runUntilAnswered(String line) {
        int before = server.receivedMessages.size();
        server.func_71187_D().func_71556_a(server, line);
        for (int i = 0; i < 20000 && server.receivedMessages.size() <= before + 1; i++) {
            server.tickServer();
        }
        return last(server.receivedMessages);
    }

    @Test
    public void consoleTeleportsThePlayerToTheNearestBiome() {
        TextComponentTranslation done = runUntilAnswered("byg tp biome byg:byg_woodlands Alex");

        // The first message of the run is the searching notice sent before any tick.
        assertEquals("message.byg.biome_teleporter.searching",
                ((TextComponentTranslation) server.receivedMessages.get(0)).func_150268_i());
        assertEquals("message.byg.biome_teleporter.teleported", done.func_150268_i());
        assertEquals(TextFormatting.GREEN, done.func_150256_b().func_150215_a());
        assertEquals(ModBiomes.byg_woodlands, world.func_180494_b(player.func_180425_c()));
        assertTrue(world.func_175667_e(player.func_180425_c()));
        // The text names the biome by its display name and then the place.
        assertTrue(done.func_150260_c().startsWith("Teleported to Woodlands at "));
    }

    @Test
    public void errorsAndRefusals() {
        assertEquals("message.byg.biome_teleporter.not_found", runUntilAnswered("byg tp biome bog Alex").func_150268_i());
        assertEquals(TextFormatting.RED, last(server.receivedMessages).func_150256_b().func_150215_a());

        // This search is left running, so the next command, even for another biome, is refused as
        // busy.
        server.func_71187_D().func_71556_a(server, "byg tp biome woodlands Alex");
        server.func_71187_D().func_71556_a(server, "byg tp biome minecraft:plains Alex");
        assertEquals("message.byg.biome_teleporter.busy", last(server.receivedMessages).func_150268_i());
        world.unload();
        // After the world is unloaded, a new command is taken again and answers searching.
        server.func_71187_D().func_71556_a(server, "byg tp biome woodlands Alex");
        assertEquals("message.byg.biome_teleporter.searching", last(server.receivedMessages).func_150268_i());

        // A name that matches no biome is refused at once with a translation key, without starting
        // a search.
        server.func_71187_D().func_71556_a(server, "byg tp biome nowhere Alex");
        assertEquals("commands.byg.tp.biome.unknown", last(server.receivedMessages).func_150268_i());
        // Leaving out the biome keyword gives the usage text.
        server.func_71187_D().func_71556_a(server, "byg tp woodlands");
        assertEquals("Usage: /byg tp biome <biome> [player]", last(server.receivedMessages).func_150260_c());
        // Sent by the player rather than the console, the command is refused for lack of
        // permission.
        server.func_71187_D().func_71556_a(player, "byg tp biome woodlands");
        assertEquals("commands.generic.permission", last(player.receivedMessages).func_150268_i());
    }

    @Test
    public void tabCompletionFollowsTheArgumentPositions() {
        // Completion follows the position of the last word. First comes the subcommand, then
        // biome, then biome ids that match a partial path without its namespace, and then player
        // names for the fourth argument.
        assertEquals(Arrays.asList("tp"), server.func_71187_D().func_180524_a(server, "byg t", null));
        assertEquals(Arrays.asList("biome"), server.func_71187_D().func_180524_a(server, "byg tp b", null));
        assertTrue(server.func_71187_D().func_180524_a(server, "byg tp biome byg_wood", null).contains("byg:byg_woodlands"));
        assertEquals(Arrays.asList("Alex"), server.func_71187_D().func_180524_a(server, "byg tp biome bog A", null));
    }
}
