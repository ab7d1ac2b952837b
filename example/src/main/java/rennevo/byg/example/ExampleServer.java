/*
 * Plays the host: loads the mod through the stand-in loader (other mods' ids from the command line),
 * lays out an overworld from the mod's biomes and plains on flat ground, starts the server with one
 * player, then runs each line of standard input as a console command and ticks the world in between.
 * Every chat message the mod sends is printed, translated through en_us.lang.
 */
package rennevo.byg.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import rennevo.byg.BYG;

public final class ExampleServer {
    private static final long SEED = 20261224L;
    private static final int TICKS_PER_LINE = 200;

    public static void main(String[] args) throws Exception {
        File gameDir = new File("run");
        Loader.load(Side.SERVER, gameDir, args);

        List<Biome> biomes = new ArrayList<>();
        biomes.add(Biomes.field_76772_c);
        for (Biome biome : ForgeRegistries.BIOMES) {
            if (BYG.MODID.equals(biome.getRegistryName().func_110624_b())) {
                biomes.add(biome);
            }
        }
        MinecraftServer server = new MinecraftServer(gameDir);
        WorldServer world = new WorldServer(server, 0, SEED, new BiomeProvider(SEED, biomes, 128), null);
        world.setChunkGenerator(new ChunkGeneratorFlat(world, 64));
        server.addWorld(world);
        Loader.instance().serverStarting(server);

        EntityPlayerMP player = new EntityPlayerMP(server, world, "Player");
        server.func_184103_al().addPlayer(player);
        System.out.println("Started with " + biomes.size() + " biomes; player " + player.func_70005_c_()
                + " at " + player.func_180425_c() + ". Type console commands, e.g. byg tp biome woodlands Player");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            server.func_71187_D().func_71556_a(server, line.startsWith("/") ? line.substring(1) : line);
            for (int i = 0; i < TICKS_PER_LINE; i++) {
                server.tickServer();
            }
        }
    }
}
