/*
 * Runs the fruit plants in a fresh flat server world with every growth and bone meal chance set to
 * 1.0, so each tick interval or bone meal use advances exactly one stage and the stage checks are
 * deterministic. The default config is loaded back after each test.
 */
package rennevo.byg.blocks;

import static org.junit.Assert.assertEquals;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import rennevo.byg.Config;
import rennevo.byg.TestHost;
import rennevo.byg.registry.ModBlocks;
import rennevo.byg.registry.ModItems;

/**
 * J3 baobab fruit (scheduled growth, bone meal, harvest, falls with its leaves); J4 blueberry and J5 strawberry bush
 * (random-tick growth, bone meal, harvest at stage 2 with their own yields).
 */
public class FruitPlantTest {
    private WorldServer world;
    private EntityPlayerMP player;

    @After
    public void restoreConfig() {
        TestHost.restoreConfig();
    }

    @Before
    public void startWorld() throws Exception {
        TestHost.start();
        // The bush yields 2 and 5 differ, so each bush's drop count shows its own setting was
        // read.
        TestHost.loadConfig("plant_growth {\n    D:blueberry_bush=1.0\n    D:strawberry_bush=1.0\n    D:baobab_fruit_block=1.0\n}\n"
                + "plant_bonemeal {\n    D:blueberry_bush=1.0\n    D:strawberry_bush=1.0\n    D:baobab_fruit_block=1.0\n}\n"
                + "plants {\n    I:blueberryBushHarvestYield=2\n    I:strawberryBushHarvestYield=5\n}\n");
        player = TestHost.player(TestHost.newServer(Biomes.field_76772_c));
        world = player.func_71121_q();
    }

    /**
     * Clicks the top face at its centre with whatever is in the main hand, so callers set the held
     * stack first.
     */
    private void use(BlockPos pos) {
        world.rightClickBlock(player, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
    }

    @Test
    public void baobabFruitGrowsIsHarvestedAndFallsWithItsLeaves() {
        // Two above the surface height leaves an air gap under the fruit, so only the leaves
        // placed right above hold it.
        BlockPos pos = world.func_175645_m(new BlockPos(-8, 0, -8)).func_177981_b(2);
        world.func_180501_a(pos.func_177984_a(), ModBlocks.baobab_leaves.func_176223_P(), 3);
        world.func_180501_a(pos, ModBlocks.baobab_fruit_block.func_176203_a(0), 3);
        // One stage interval of world ticks takes the fruit from stage 0 to 1.
        for (int i = 0; i < Config.getBaobabFruitStageTickRate(); i++) {
            world.func_72835_b();
        }
        assertEquals(1, ModBlocks.baobab_fruit_block.func_176201_c(world.func_180495_p(pos)));
        // Dye with metadata 15 is bone meal; a stack of three allows three uses.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151100_aR, 3, 15));
        use(pos);
        use(pos);
        use(pos);
        // Each use adds one stage: 1 + 3 = 4.
        assertEquals(4, ModBlocks.baobab_fruit_block.func_176201_c(world.func_180495_p(pos)));
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // With an empty hand the click harvests: stage 4 falls back to 3 and the configured
        // harvest count drops.
        use(pos);
        assertEquals(3, ModBlocks.baobab_fruit_block.func_176201_c(world.func_180495_p(pos)));
        assertEquals(Config.getBaobabFruitHarvestCount(), TestHost.dropped(world, ModItems.baobab_fruit));

        // Without its leaves the fruit must vanish and, at stage 3, drop two more on top of the
        // earlier harvest.
        world.func_175698_g(pos.func_177984_a());
        assertEquals(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
        assertEquals(Config.getBaobabFruitHarvestCount() + 2, TestHost.dropped(world, ModItems.baobab_fruit));
    }

    @Test
    public void bushesGrowTakeBoneMealAndYieldTheirBerries() {
        Block[] bushes = {ModBlocks.blueberry_bush, ModBlocks.strawberry_bush};
        Item[] berries = {ModItems.blueberry, ModItems.strawberry};
        int[] yields = {2, 5};
        for (int i = 0; i < bushes.length; i++) {
            // Bushes stand four blocks apart; their drop counts never mix because each yields a
            // different berry.
            BlockPos pos = world.func_175645_m(new BlockPos(4 * i, 0, 8));
            world.func_180501_a(pos, bushes[i].func_176223_P(), 3);
            world.randomTickBlock(pos);
            assertEquals(1, bushes[i].func_176201_c(world.func_180495_p(pos)));

            // The first use reaches stage 2 and must cost exactly one of the two bone meal.
            player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151100_aR, 2, 15));
            use(pos);
            assertEquals(2, bushes[i].func_176201_c(world.func_180495_p(pos)));
            assertEquals(1, player.func_184586_b(EnumHand.MAIN_HAND).getCount());

            // The hand still holds bone meal, yet at stage 2 the click harvests, dropping the
            // yield and returning the bush to stage 1.
            use(pos);
            assertEquals(1, bushes[i].func_176201_c(world.func_180495_p(pos)));
            assertEquals(yields[i], TestHost.dropped(world, berries[i]));
        }
    }
}
