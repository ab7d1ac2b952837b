package rennevo.byg.blocks;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;

import rennevo.byg.Config;
import rennevo.byg.TestHost;
import rennevo.byg.registry.ModBlocks;
import rennevo.byg.registry.ModItems;

/** J4 blueberry and J5 strawberry bush: random-tick growth, bone meal, harvest at stage 2 with their own yields. */
public class BerryBushTest {
    @After
    public void restoreConfig() {
        Config.load(new File(TestHost.GAME_DIR, "config/byg.cfg"));
    }

    private static int dropped(WorldServer world, Item item) {
        int count = 0;
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77973_b() == item) {
                count += ((EntityItem) entity).func_92059_d().getCount();
            }
        }
        return count;
    }

    @Test
    public void bushesGrowTakeBoneMealAndYieldTheirBerries() throws Exception {
        TestHost.start();
        File file = new File(TestHost.GAME_DIR, "config/byg-bush.cfg");
        try (FileWriter out = new FileWriter(file)) {
            out.write("plant_growth {\n    D:blueberry_bush=1.0\n    D:strawberry_bush=1.0\n}\n"
                    + "plant_bonemeal {\n    D:blueberry_bush=1.0\n    D:strawberry_bush=1.0\n}\n"
                    + "plants {\n    I:blueberryBushHarvestYield=2\n    I:strawberryBushHarvestYield=5\n}\n");
        }
        Config.load(file);
        MinecraftServer server = new MinecraftServer(TestHost.GAME_DIR);
        WorldServer world = new WorldServer(server, 0, 1L, new BiomeProvider(1L, Arrays.asList(Biomes.field_76772_c), 64), null);
        world.setChunkGenerator(new ChunkGeneratorFlat(world, 64));
        server.addWorld(world);
        EntityPlayerMP player = new EntityPlayerMP(server, world, "Alex");
        server.func_184103_al().addPlayer(player);

        Block[] bushes = {ModBlocks.blueberry_bush, ModBlocks.strawberry_bush};
        Item[] berries = {ModItems.blueberry, ModItems.strawberry};
        int[] yields = {2, 5};
        for (int i = 0; i < bushes.length; i++) {
            BlockPos pos = world.func_175645_m(new BlockPos(4 * i, 0, 8));
            world.func_180501_a(pos, bushes[i].func_176223_P(), 3);
            world.randomTickBlock(pos);
            assertEquals(1, bushes[i].func_176201_c(world.func_180495_p(pos)));

            player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151100_aR, 2, 15));
            world.rightClickBlock(player, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
            assertEquals(2, bushes[i].func_176201_c(world.func_180495_p(pos)));
            assertEquals(1, player.func_184586_b(EnumHand.MAIN_HAND).getCount());

            world.rightClickBlock(player, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
            assertEquals(1, bushes[i].func_176201_c(world.func_180495_p(pos)));
            assertEquals(yields[i], dropped(world, berries[i]));
        }
    }
}
