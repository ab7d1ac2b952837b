/*
 * Runs two world-generation checks on server worlds that have a single plains biome and a flat
 * generator. The first queues a deferred stone-pillar build with
 * DeferredStructureManager.schedule. It checks that the build stays queued while the chunks it
 * needs are unpopulated, survives a save and a reload from SAVE, and builds once when those chunks
 * fill in, never again. The second reads a Template from hand-written NBT and places it with
 * TemplateWorldgenHelper.place. It checks where each block lands and whether the block went
 * through the world's own func_180501_a.
 */
package rennevo.byg.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import net.minecraft.block.BlockLog;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;

import rennevo.byg.TestHost;
import rennevo.byg.worldgen.DeferredStructureManager;
import rennevo.byg.worldgen.TemplateWorldgenHelper;

/** J30 deferred structures (the shipped stone_pillar_mesa is a six-block stone column) and J31 template placement. */
public class StructureTest {
    /**
     * Both ends of the first test delete this folder, so each run starts with no saved queue and
     * leaves none behind; every world built by world() saves here, which is how a reopened world
     * finds the earlier queue.
     */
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

    /**
     * Loads every chunk of the square from..to on both axes, bounds included; from=-4, to=3 gives
     * 8 by 8 = 64 chunks.
     */
    private static void load(WorldServer world, int from, int to) {
        for (int x = from; x <= to; x++) {
            for (int z = from; z <= to; z++) {
                world.func_72964_e(x, z);
            }
        }
    }

    /**
     * Reads the manager stored under "byg_deferred_structures" and writes it into a fresh
     * compound, then counts the compounds (NBT tag type 10) in its "entries" list; when no manager
     * is stored, the count is 0 rather than a failure.
     */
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
            // The pillar mesa waits on chunks -3..3 around the origin (8, 8); with -4..3 loaded, those at 3 are not populated.
            WorldServer world = world(-4, 3);
            BlockPos origin = new BlockPos(8, 64, 8);
            // Read before scheduling, so the later checks measure the column against the untouched
            // ground level: the column spans top-3 to top+2.
            BlockPos top = world.func_175645_m(origin);
            DeferredStructureManager.schedule(world, DeferredStructureManager.Kind.STONE_PILLAR_MESA, origin, 1L);
            // One func_72835_b pass while the chunks at 3 are still unpopulated must leave the
            // entry queued and build nothing.
            world.func_72835_b();
            assertEquals(1, queued(world));
            world.save();

            // A new server on the same folder, so the entry counted below can only come from the
            // save written just before.
            world = world(-4, 3);
            world.func_72835_b();
            assertEquals(1, queued(world));
            // Nothing is built yet: top+2, the column's highest block, is still field_150350_a.
            assertEquals(Blocks.field_150350_a, world.func_180495_p(top.func_177981_b(2)).func_177230_c());
            // Loading chunks at 4 populates those at 3.
            for (int i = -4; i <= 4; i++) {
                world.func_72964_e(i, 4);
                world.func_72964_e(4, i);
            }
            // With the ring at 4 loaded, the next pass finds every chunk the mesa waits on
            // populated, builds it and drops the entry.
            world.func_72835_b();
            assertEquals(0, queued(world));
            // y from -3 to 2 covers the six blocks of the column; each is checked, then cleared
            // with flag 2 so that a second build would show up below.
            for (int y = -3; y < 3; y++) {
                assertEquals(Blocks.field_150348_b, world.func_180495_p(top.func_177981_b(y)).func_177230_c());
                world.func_180501_a(top.func_177981_b(y), Blocks.field_150350_a.func_176223_P(), 2);
            }
            world.func_72835_b();
            // Still field_150350_a after another pass, so the cleared column was not rebuilt and
            // the build ran once.
            assertEquals(Blocks.field_150350_a, world.func_180495_p(top).func_177230_c());
            world.save();
            // Reopening the save once more finds an empty queue, so the finished entry was not
            // written back.
            assertEquals(0, queued(world(0, 0)));
        } finally {
            FileUtils.deleteDirectory(SAVE);
        }
    }

    /**
     * Builds an NBT list of int tags for positions and sizes: each value is put into holder under
     * "v", and the tag stored there is appended.
     */
    private static NBTTagList ints(int... values) {
        NBTTagList list = new NBTTagList();
        NBTTagCompound holder = new NBTTagCompound();
        for (int value : values) {
            holder.func_74768_a("v", value);
            list.func_74742_a(holder.func_74781_a("v"));
        }
        return list;
    }

    /** A structure-file template of the given blocks: name, then local x, y, z, each with default properties but a log axis of x. */
    private static Template template(boolean withEntity, Object... blocks) {
        NBTTagCompound nbt = new NBTTagCompound();
        // Size 3 by 2 by 2 covers the local coordinates the second test uses: x 0..2, y 0..1, z
        // 0..1.
        nbt.func_74782_a("size", ints(3, 2, 2));
        NBTTagList palette = new NBTTagList();
        NBTTagList list = new NBTTagList();
        // Walks blocks four entries at a time (name, x, y, z) and gives every block its own
        // palette entry, so palette index i/4 matches it; in the second test's list, i=8 is
        // minecraft:log at (1, 0, 0) with state 2, and the two grass blocks get separate entries.
        for (int i = 0; i < blocks.length; i += 4) {
            NBTTagCompound state = new NBTTagCompound();
            state.func_74778_a("Name", (String) blocks[i]);
            NBTTagCompound properties = new NBTTagCompound();
            properties.func_74778_a("axis", "x");
            state.func_74782_a("Properties", properties);
            palette.func_74742_a(state);
            NBTTagCompound block = new NBTTagCompound();
            block.func_74782_a("pos", ints((Integer) blocks[i + 1], (Integer) blocks[i + 2], (Integer) blocks[i + 3]));
            block.func_74768_a("state", i / 4);
            // Only the chest gets block NBT, carrying the loot table the second test reads back
            // from the placed chest.
            if ("minecraft:chest".equals(blocks[i])) {
                NBTTagCompound data = new NBTTagCompound();
                data.func_74778_a("LootTable", "byg:chests/dead_sea_shipwreck");
                block.func_74782_a("nbt", data);
            }
            list.func_74742_a(block);
        }
        nbt.func_74782_a("palette", palette);
        nbt.func_74782_a("blocks", list);
        NBTTagList entities = new NBTTagList();
        // The single entity at local (0, 1, 0) with empty NBT only makes the template contain one,
        // for the fallback case.
        if (withEntity) {
            NBTTagCompound entity = new NBTTagCompound();
            entity.func_74782_a("blockPos", ints(0, 1, 0));
            entity.func_74782_a("nbt", new NBTTagCompound());
            entities.func_74742_a(entity);
        }
        nbt.func_74782_a("entities", entities);
        Template template = new Template();
        template.func_186256_b(nbt);
        return template;
    }

    @Test
    public void templatesGoThroughTheWriterWithRotationMirrorBoxAndReplacedBlockElseTheVanillaWay() throws Exception {
        TestHost.start();
        // Collects every position passed to the overridden func_180501_a, so the test can tell
        // blocks set through the world's own method from blocks written another way.
        final Set<BlockPos> worldCalls = new HashSet<BlockPos>();
        WorldServer world = new WorldServer(new MinecraftServer(TestHost.GAME_DIR), 0, 7L, new BiomeProvider(7L, Arrays.asList(Biomes.field_76772_c), 128), null) {
            @Override
            public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
                worldCalls.add(pos.func_185334_h());
                return super.func_180501_a(pos, state, flags);
            }
        };
        world.setChunkGenerator(new ChunkGeneratorFlat(world, 64));
        Object[] blocks = {"minecraft:grass", 0, 0, 0, "minecraft:red_flower", 0, 1, 0, "minecraft:log", 1, 0, 0, "minecraft:red_flower", 1, 1, 0,
            "minecraft:stone", 1, 0, 1, "minecraft:chest", 0, 0, 1, "minecraft:grass", 2, 0, 1};
        BlockPos origin = new BlockPos(4, 70, 4);
        // Turn clockwise, mirror left-right, leave out Blocks.field_150348_b and keep to the box
        // (4, 70, 4)-(5, 71, 5), two blocks on each axis from origin.
        PlacementSettings settings = new PlacementSettings().func_186220_a(Rotation.CLOCKWISE_90).func_186214_a(Mirror.LEFT_RIGHT)
                .func_186225_a(Blocks.field_150348_b).func_186223_a(new StructureBoundingBox(4, 70, 4, 5, 71, 5));
        world.func_72964_e(0, 0);
        // Drops the calls made while loading the chunk, so only the placement's own calls are
        // checked.
        worldCalls.clear();
        TemplateWorldgenHelper.place(world, template(false, blocks), origin, settings, 2);

        // Mirrored left-right then turned clockwise, local (x, y, z) lands on (z, y, x).
        assertEquals(Blocks.field_150349_c, world.func_180495_p(origin).func_177230_c());
        assertEquals(Blocks.field_150328_O, world.func_180495_p(origin.func_177982_a(0, 1, 0)).func_177230_c());
        // The log at local (1, 0, 0) lands on (0, 0, 1), and its x axis turns into Z with the
        // rotation.
        assertEquals(BlockLog.EnumAxis.Z, world.func_180495_p(origin.func_177982_a(0, 0, 1)).func_177229_b(BlockLog.field_176299_a));
        assertEquals(Blocks.field_150350_a, world.func_180495_p(origin.func_177982_a(0, 1, 1)).func_177230_c());
        // The stone at local (1, 0, 1) stays at (1, 0, 1), but it matches the left-out block, so
        // nothing is placed there.
        assertEquals(Blocks.field_150350_a, world.func_180495_p(origin.func_177982_a(1, 0, 1)).func_177230_c());
        // The grass at local (2, 0, 1) would land on (1, 0, 2), world z 6, past the box's z limit
        // of 5, so it is cut.
        assertEquals(Blocks.field_150350_a, world.func_180495_p(origin.func_177982_a(1, 0, 2)).func_177230_c());
        // The chest at local (0, 0, 1) lands on (1, 0, 0), with its tile entity carrying the loot
        // table from the template NBT.
        assertEquals(new ResourceLocation("byg", "chests/dead_sea_shipwreck"), ((TileEntityChest) world.func_175625_s(origin.func_177982_a(1, 0, 0))).func_184276_b());
        // The grass at origin and the log were placed, yet neither position reached func_180501_a,
        // so this placement wrote them without that method.
        assertFalse(worldCalls.contains(origin) || worldCalls.contains(origin.func_177982_a(0, 0, 1)));

        // With entities kept and one in the template, the placer declines and the host places it.
        BlockPos other = origin.func_177982_a(6, 0, 6);
        TemplateWorldgenHelper.place(world, template(true, blocks), other, new PlacementSettings(), 2);
        assertEquals(Blocks.field_150349_c, world.func_180495_p(other).func_177230_c());
        // This time the grass did go through func_180501_a, unlike in the first placement.
        assertTrue(worldCalls.contains(other));
    }
}
