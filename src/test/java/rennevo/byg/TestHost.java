package rennevo.byg;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Loads the mod once per test JVM through the stand-in loader with the compat mods present, as the host does at start, and lays out test worlds. */
public final class TestHost {
    public static final File GAME_DIR = new File("host");
    public static final String PLAYER = "Alex";
    private static boolean started;

    private TestHost() {
    }

    public static synchronized void start() throws Exception {
        if (!started) {
            Loader.load(Side.SERVER, GAME_DIR, "rtg", "geographicraft", "fishesrise", "oe", "cqrepoured");
            started = true;
        }
    }

    /** A started server whose overworld is flat ground laid out from the biomes, with the player {@link #PLAYER} logged in. */
    public static MinecraftServer newServer(Biome... biomes) throws Exception {
        start();
        MinecraftServer server = new MinecraftServer(GAME_DIR);
        WorldServer world = new WorldServer(server, 0, 7L, new BiomeProvider(7L, Arrays.asList(biomes), 128), null);
        world.setChunkGenerator(new ChunkGeneratorFlat(world, 64));
        server.addWorld(world);
        Loader.instance().serverStarting(server);
        server.func_184103_al().addPlayer(new EntityPlayerMP(server, world, PLAYER));
        return server;
    }

    public static EntityPlayerMP player(MinecraftServer server) {
        return server.func_184103_al().func_152612_a(PLAYER);
    }

    /** Loads the mod's config from the given text, as if the user had written it; {@link #restoreConfig} undoes it. */
    public static void loadConfig(String text) throws Exception {
        File file = new File(GAME_DIR, "config/byg-test.cfg");
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        Config.load(file);
    }

    public static void restoreConfig() {
        Config.load(new File(GAME_DIR, "config/byg.cfg"));
    }

    /** How many of the item lie dropped in the world. */
    public static int dropped(World world, Item item) {
        int count = 0;
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77973_b() == item) {
                count += ((EntityItem) entity).func_92059_d().getCount();
            }
        }
        return count;
    }
}
