package rennevo.byg.world;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;

import rennevo.byg.TestHost;
import rennevo.byg.worldgen.DeferredStructureManager;

/**
 * J30 deferred structures and J31 template placement. The test classpath gives stone_pillar_mesa a
 * six-block stone column in place of the shipped blank placeholder.
 */
public class StructureTest {
    private static final File SAVE = new File(TestHost.GAME_DIR, "deferred");

    /** A plains server world saving under {@link #SAVE}, its chunks x, z in [from, to] loaded. */
    private static WorldServer world(int from, int to) {
        MinecraftServer server = new MinecraftServer(SAVE);
        WorldServer world = new WorldServer(server, 0, 7L, new BiomeProvider(7L, Arrays.asList(Biomes.field_76772_c), 128), null);
        world.setChunkGenerator(new ChunkGeneratorFlat(world, 64));
        server.addWorld(world);
        load(world, from, to);
        return world;
    }

    private static void load(WorldServer world, int from, int to) {
        for (int x = from; x <= to; x++) {
            for (int z = from; z <= to; z++) {
                world.func_72964_e(x, z);
            }
        }
    }

    private static int queued(WorldServer world) {
        DeferredStructureManager queue = (DeferredStructureManager) world.getPerWorldStorage().func_75742_a(DeferredStructureManager.class,
                "byg_deferred_structures");
        return queue == null ? 0 : queue.func_189551_b(new NBTTagCompound()).func_150295_c("entries", 10).func_74745_c();
    }

    @Test
    public void queuedBuildWaitsForPopulatedChunksRunsOnceAndSurvivesSaveAndLoad() throws Exception {
        TestHost.start();
        FileUtils.deleteDirectory(SAVE);
        try {
            // The pillar mesa reaches 48 blocks (+1), chunks -4..3 around the origin (8, 8).
            WorldServer world = world(-4, 3);
            BlockPos origin = new BlockPos(8, 64, 8);
            BlockPos top = world.func_175645_m(origin);
            DeferredStructureManager.schedule(world, DeferredStructureManager.Kind.STONE_PILLAR_MESA, origin, 1L);
            world.func_72835_b();
            assertEquals(1, queued(world));
            world.save();

            world = world(-4, 3);
            world.func_72835_b();
            assertEquals(1, queued(world));
            assertEquals(Blocks.field_150350_a, world.func_180495_p(top.func_177981_b(2)).func_177230_c());
            // Now the edge chunks are populated too.
            for (int i = -4; i <= 4; i++) {
                world.func_72964_e(i, 4);
                world.func_72964_e(4, i);
            }
            world.func_72835_b();
            assertEquals(0, queued(world));
            for (int y = -3; y < 3; y++) {
                assertEquals(Blocks.field_150348_b, world.func_180495_p(top.func_177981_b(y)).func_177230_c());
                world.func_180501_a(top.func_177981_b(y), Blocks.field_150350_a.func_176223_P(), 2);
            }
            world.func_72835_b();
            assertEquals(Blocks.field_150350_a, world.func_180495_p(top).func_177230_c());
            world.save();
            assertEquals(0, queued(world(0, 0)));
        } finally {
            FileUtils.deleteDirectory(SAVE);
        }
    }
}
