package rennevo.byg;

import java.io.File;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Loads the mod once per test JVM through the stand-in loader, as the host does at start. */
public final class TestHost {
    public static final File GAME_DIR = new File("host");
    private static boolean started;

    private TestHost() {
    }

    public static synchronized void start() throws Exception {
        if (!started) {
            Loader.load(Side.SERVER, GAME_DIR);
            started = true;
        }
    }
}
