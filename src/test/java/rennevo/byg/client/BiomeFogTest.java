/*
 * Renders real frames through a Minecraft client of 64 by 64 pixels and reads back the centre
 * pixel with glReadPixels, to check BiomeFogHandler's mist pass. frame builds a flat client world
 * with one biome at noon, puts a player on it and renders ten frames. It returns the pixel's RGB,
 * which the tests compare with CLEAR and MIST. The Minecraft instance and the handler registration
 * last for the whole run. The shader test changes the handler's static program and broken fields
 * through reflection.
 */
package rennevo.byg.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraftforge.common.MinecraftForge;

import rennevo.byg.TestHost;
import rennevo.byg.registry.ModBiomes;

/** J32: the mist pass drawn over the frame after the world pass, on a real GL context (Xvfb + Mesa). */
public class BiomeFogTest {
    /** The sky colour the host clears to at noon, and the dead sea's mist colour. */
    private static final float[] CLEAR = {0.75F, 0.85F, 1F};
    private static final float[] MIST = {0.60F, 0.63F, 0.66F};
    /**
     * Static because JUnit makes a new test object for each test, while the event bus keeps the
     * handler from the first registration.
     */
    private static boolean registered;
    private Minecraft mc;

    @Before
    public void startClient() throws Exception {
        TestHost.start();
        // Only the first test builds the client, at 64 by 64, which is why pixel (32, 32) is the
        // centre.
        if (Minecraft.func_71410_x() == null) {
            new Minecraft(64, 64);
        }
        mc = Minecraft.func_71410_x();
        if (!registered) {
            // the client loader registers the handler; the test host starts the server side
            MinecraftForge.EVENT_BUS.register(BiomeFogHandler.class);
            registered = true;
        }
    }

    @After
    public void leaveWorld() {
        // Clearing the world and the view entity makes the next frame call start from its own new
        // world.
        mc.func_71403_a(null);
        mc.field_175622_Z = null;
        TestHost.restoreConfig();
    }

    /** Renders a few frames with the player on flat ground of the biome, eyes in water if asked; the centre pixel. */
    private float[] frame(Biome biome, boolean eyesInWater) {
        // Giving the provider a single biome makes every column that biome.
        WorldClient world = new WorldClient(0, 7L, new BiomeProvider(7L, Collections.singletonList(biome), 128), null);
        world.setChunkGenerator(new ChunkGeneratorFlat(world, 64));
        // Time 6000 gives the noon sky that CLEAR records.
        world.func_72877_b(6000L);
        // Loads chunks -9 to 9 on both axes, a grid of 19 by 19 around the player at the origin.
        for (int x = -9; x <= 9; x++) {
            for (int z = -9; z <= 9; z++) {
                world.func_72964_e(x, z);
            }
        }
        if (eyesInWater) {
            // The player's feet are at y 65, so the water block at 66 is the one their eyes are
            // in.
            world.func_175656_a(new BlockPos(0, 66, 0), Blocks.field_150355_j.func_176223_P());
        }
        EntityPlayer player = new EntityPlayer(world, TestHost.PLAYER);
        player.func_70012_b(0.5, 65, 0.5, 0F, 0F);
        mc.func_71403_a(world);
        mc.field_175622_Z = player;
        // the column lookups spread over frames; ten fill the grid
        for (int i = 0; i < 10; i++) {
            mc.renderFrame(0F);
        }
        FloatBuffer pixel = BufferUtils.createFloatBuffer(4);
        // Reads one RGBA float pixel at the centre. Only the three colour channels are returned.
        GL11.glReadPixels(32, 32, 1, 1, GL11.GL_RGBA, GL11.GL_FLOAT, pixel);
        return new float[] {pixel.get(0), pixel.get(1), pixel.get(2)};
    }

    /**
     * Straight-line distance between two RGB colours.
     */
    private static double distance(float[] a, float[] b) {
        return Math.sqrt((a[0] - b[0]) * (a[0] - b[0]) + (a[1] - b[1]) * (a[1] - b[1]) + (a[2] - b[2]) * (a[2] - b[2]));
    }

    @Test
    public void mistBiomeTintsTheFrameTowardTheMistColour() {
        float[] pixel = frame(ModBiomes.byg_dead_sea, false);
        // The colour gap from CLEAR to MIST is sqrt(0.15² + 0.22² + 0.34²), about 0.43. The pixel
        // must therefore be within about 0.38 of MIST.
        assertTrue(distance(pixel, MIST) < distance(CLEAR, MIST) - 0.05);
    }

    @Test
    public void plainBiomeWaterAndSettingOffDrawNothing() throws Exception {
        // Each case must match the plain sky within 0.01 per channel: a vanilla biome, the dead
        // sea with eyes in water, and the dead sea with the setting off.
        assertArrayEquals(CLEAR, frame(Biomes.field_76772_c, false), 0.01F);
        assertArrayEquals(CLEAR, frame(ModBiomes.byg_dead_sea, true), 0.01F);
        TestHost.loadConfig("client {\n    B:enableBiomeFog=false\n}\n");
        assertArrayEquals(CLEAR, frame(ModBiomes.byg_dead_sea, false), 0.01F);
    }

    @Test
    public void shaderThatFailsToCompileTurnsTheFogOffWithOneLine() throws Exception {
        Field resources = Minecraft.class.getDeclaredField("field_110451_am");
        resources.setAccessible(true);
        IResourceManager original = (IResourceManager) resources.get(mc);
        // Paths ending in fog.fsh get a fragment source that cannot compile, and every other
        // resource comes from the real manager.
        resources.set(mc, (IResourceManager) location -> location.func_110623_a().endsWith("fog.fsh")
                ? () -> new ByteArrayInputStream("void main() { no colour }".getBytes()) : original.func_110536_a(location));
        Field program = BiomeFogHandler.class.getDeclaredField("program");
        Field broken = BiomeFogHandler.class.getDeclaredField("broken");
        program.setAccessible(true);
        broken.setAccessible(true);
        // The program field is set to 0 before rendering, so no program from earlier tests carries
        // into this frame.
        program.set(null, 0);
        List<LogEvent> logged = new ArrayList<>();
        // Collects each event logged by the byg-fog logger, so the test can demand exactly one
        // line over ten frames.
        AbstractAppender appender = new AbstractAppender("fog-test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                logged.add(event.toImmutable());
            }
        };
        appender.start();
        Logger logger = (Logger) LogManager.getLogger("byg-fog");
        logger.addAppender(appender);
        try {
            assertArrayEquals(CLEAR, frame(ModBiomes.byg_dead_sea, false), 0.01F);
            assertEquals(1, logged.size());
            // After the failure, the handler must have set broken, which leaves the frame equal to
            // the plain sky.
            assertTrue((Boolean) broken.get(null));
        } finally {
            // Runs even when an assertion fails, so later tests get the real resources and a
            // handler with broken cleared.
            logger.removeAppender(appender);
            resources.set(mc, original);
            broken.set(null, false);
        }
    }
}
