/*
 * Tests the mod's wood blocks in a flat plains server world that TestHost builds for each test.
 * Blocks are placed by simulated right clicks carrying a face and a hit point. The tests then
 * drive random ticks or whole world ticks and check the resulting block states, the dropped items
 * and the player's inventory. The tests share no fields: each one makes its own server, player and
 * world.
 */
package rennevo.byg.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import rennevo.byg.TestHost;
import rennevo.byg.registry.ModBlocks;
import rennevo.byg.registry.ModItems;

/** J6 leaves, J7 wood blocks, J8 wood slab and J9 maple tap, placed, ticked and broken in a server world. */
public class WoodBlockTest {
    /**
     * Runs after every test, so a config that a test loads with TestHost.loadConfig does not carry
     * into the next one. The tap test loads two.
     */
    @After
    public void restoreConfig() {
        TestHost.restoreConfig();
    }

    /**
     * Where the click lands decides the slab half. A side click high on the face gives TOP and a
     * click on the top of the block below gives BOTTOM. A third click on the bottom slab merges it
     * into a double.
     */
    @Test
    public void slabsPlaceByTheClickAndMergeIntoADouble() throws Exception {
        EntityPlayerMP player = TestHost.player(TestHost.newServer(Biomes.field_76772_c));
        WorldServer world = player.func_71121_q();
        BlockPos top = world.func_175645_m(new BlockPos(6, 0, 6));
        world.func_180501_a(top.func_177978_c(), ModBlocks.maple_planks.func_176223_P(), 3);
        Item slab = Item.func_150898_a(ModBlocks.maple_slab);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(slab, 3));

        // A hitY of 0.7 is above the middle of the clicked side face, and the assertion expects
        // that to give the upper half.
        world.rightClickBlock(player, EnumHand.MAIN_HAND, top.func_177978_c(), EnumFacing.SOUTH, 0.5F, 0.7F, 1.0F);
        assertEquals(BlockSlab.EnumBlockHalf.TOP, world.func_180495_p(top).func_177229_b(BlockWoodSlabBase.HALF));
        // Clearing the spot lets the second placement land in the same position, this time from
        // below.
        world.func_175698_g(top);
        world.rightClickBlock(player, EnumHand.MAIN_HAND, top.func_177977_b(), EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        IBlockState placed = world.func_180495_p(top);
        assertEquals(BlockSlab.EnumBlockHalf.BOTTOM, placed.func_177229_b(BlockWoodSlabBase.HALF));

        // Clicking the top of the lone bottom slab fills the rest of its block instead of placing
        // a new slab above it.
        world.rightClickBlock(player, EnumHand.MAIN_HAND, top, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        assertTrue(world.func_180495_p(top).func_177229_b(BlockWoodSlabBase.DOUBLE));
        // Three placements use the whole stack of three, so the main hand is left empty.
        assertTrue(player.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
        world.harvestBlock(player, top);
        // Harvesting the double counts as two slab items, one for each half.
        assertEquals(2, TestHost.dropped(world, slab));
    }

    /**
     * This checks three things. Flagged leaves near a log lose the flag while farther ones decay.
     * Breaking a baobab log lets its leaves, six blocks off, decay on the next tick. Leaves placed
     * by the player stay after a tick even with the flag set.
     */
    @Test
    public void leavesDecayOnlyWithoutSupportAndNeverWhenPlaced() throws Exception {
        EntityPlayerMP player = TestHost.player(TestHost.newServer(Biomes.field_76772_c));
        WorldServer world = player.func_71121_q();
        BlockPos log = world.func_175645_m(new BlockPos(6, 0, 6));
        IBlockState flagged = ModBlocks.frozen_oak_leaves.func_176223_P().func_177226_a(BlockLeaves.field_176236_b, true);
        // Both leaves are set with the BlockLeaves flag already on, so the random tick decides
        // between keeping and decaying them.
        world.func_180501_a(log.func_177984_a(), flagged, 3);
        world.func_180501_a(log.func_177981_b(3), flagged, 3);
        world.func_180501_a(log, ModBlocks.maple_log.func_176223_P(), 3);
        world.randomTickBlock(log.func_177984_a());
        world.randomTickBlock(log.func_177981_b(3));
        // The leaves at the first offset stand with the flag cleared, while those at the offset of
        // three have become air.
        assertFalse(world.func_180495_p(log.func_177984_a()).func_177229_b(BlockLeaves.field_176236_b));
        assertTrue(world.func_175623_d(log.func_177981_b(3)));

        BlockPos baobab = log.func_177982_a(4, 0, 0);
        // The returned states are thrown away. Only the lookups' effect on the world matters, at
        // four points nine blocks out along each facing in the array and nine along its rotated
        // side.
        for (EnumFacing side : EnumFacing.field_176754_o) {
            world.func_180495_p(baobab.func_177967_a(side, 9).func_177967_a(side.func_176746_e(), 9));
        }
        world.func_180501_a(baobab, ModBlocks.baobab_log.func_176223_P(), 3);
        world.func_180501_a(baobab.func_177981_b(6), ModBlocks.baobab_leaves.func_176223_P(), 3);
        // With the log still standing, this tick must leave the baobab leaves six blocks up in
        // place.
        world.randomTickBlock(baobab.func_177981_b(6));
        // Harvesting the log sets the leaves' flag, and the tick after that removes them.
        world.harvestBlock(player, baobab);
        assertTrue(world.func_180495_p(baobab.func_177981_b(6)).func_177229_b(BlockLeaves.field_176236_b));
        world.randomTickBlock(baobab.func_177981_b(6));
        assertTrue(world.func_175623_d(baobab.func_177981_b(6)));

        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModBlocks.frozen_oak_leaves));
        // The harvested log left its spot empty, so clicking the top of the block under it puts
        // the leaves exactly there.
        world.rightClickBlock(player, EnumHand.MAIN_HAND, baobab.func_177977_b(), EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        // The flag is forced on after placing, so only whatever the placed state carries can keep
        // these leaves from decaying.
        IBlockState placed = world.func_180495_p(baobab).func_177226_a(BlockLeaves.field_176236_b, true);
        world.func_180501_a(baobab, placed, 3);
        world.randomTickBlock(baobab);
        // The expected value 3 is what the block's own state-to-meta mapping must return for the
        // state after the tick, so the leaves must still be there.
        assertEquals(3, placed.func_177230_c().func_176201_c(world.func_180495_p(baobab)));
    }

    @Test
    public void woodBlocksReadBackTheirMetaBurnAndSilkHarvestAsBuilt() throws Exception {
        EntityPlayerMP player = TestHost.player(TestHost.newServer(Biomes.field_76772_c));
        WorldServer world = player.func_71121_q();
        BlockPos top = world.func_175645_m(new BlockPos(6, 0, 6));
        Block[] blocks = { ModBlocks.maple_log, ModBlocks.maple_planks, ModBlocks.maple_fence, ModBlocks.maple_fence_gate, ModBlocks.petal_block };
        for (int i = 0; i < blocks.length; i++) {
            // Each block gets its own spot, i blocks along x from the ground surface and two along
            // z, with maple planks set beside it to click on.
            BlockPos pos = top.func_177982_a(i, 0, 2);
            world.func_180501_a(pos.func_177978_c(), ModBlocks.maple_planks.func_176223_P(), 3);
            player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(blocks[i]));
            // Every block is placed against the SOUTH face of its planks, which decides the log's
            // axis checked after the loop.
            world.rightClickBlock(player, EnumHand.MAIN_HAND, pos.func_177978_c(), EnumFacing.SOUTH, 0.5F, 0.5F, 1.0F);
            IBlockState state = world.func_180495_p(pos);
            assertEquals(blocks[i], state.func_177230_c());
            // Going from state to meta and back must return the same state, so no property the
            // block keeps is lost in its meta.
            assertEquals(state, blocks[i].func_176203_a(blocks[i].func_176201_c(state)));
            assertTrue(blocks[i].isFlammable(world, pos, EnumFacing.UP));
            assertFalse(blocks[i].canSilkHarvest(world, pos, state, player));
        }
        // The log, at index 0, placed from a SOUTH face, lies along the Z axis.
        assertEquals(BlockLog.EnumAxis.Z, world.func_180495_p(top.func_177982_a(0, 0, 2)).func_177229_b(BlockLog.field_176299_a));
        // Meta 3 must decode to a gate facing SOUTH.
        assertEquals(EnumFacing.SOUTH, ModBlocks.maple_fence_gate.func_176203_a(3).func_177229_b(BlockFenceGate.field_185512_D));
    }

    @Test
    public void mapleTapFillsGivesSapAndDropsWhenTheLogRunsDry() throws Exception {
        // A stage rate of 2 lets eight world ticks bring the tap to fill 3. A depletion chance of
        // 0.0 keeps the log sappy through the first collection.
        TestHost.loadConfig("plants {\n    I:mapleTapStageTickRate=2\n    D:mapleTapLogDepletionChance=0.0\n}\n");
        EntityPlayerMP player = TestHost.player(TestHost.newServer(Biomes.field_76772_c));
        WorldServer world = player.func_71121_q();
        BlockPos log = world.func_175645_m(new BlockPos(6, 0, 6));
        world.func_180501_a(log, ModBlocks.sappy_maple_log.func_176223_P().func_177226_a(BlockSappyMapleLog.SAP_SIDE, EnumFacing.SOUTH), 3);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModBlocks.maple_tap, 2));
        // A click on the EAST face, which is not the log's sap side, must leave that neighbour
        // empty and keep the tap in the stack.
        world.rightClickBlock(player, EnumHand.MAIN_HAND, log, EnumFacing.EAST, 1.0F, 0.5F, 0.5F);
        assertTrue(world.func_175623_d(log.func_177974_f()));
        // Only the SOUTH sap side takes the tap, which lands on the neighbouring position used as
        // tap below.
        world.rightClickBlock(player, EnumHand.MAIN_HAND, log, EnumFacing.SOUTH, 0.5F, 0.5F, 1.0F);
        BlockPos tap = log.func_177968_d();
        for (int tick = 0; tick < 8; tick++) {
            world.func_72835_b();
        }
        assertEquals(3, (int) world.func_180495_p(tap).func_177229_b(BlockMapleTap.FILL));

        // A stack of two of this item leaves one for the second collection after the first.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151069_bo, 2));
        world.rightClickBlock(player, EnumHand.MAIN_HAND, tap, EnumFacing.SOUTH, 0.5F, 0.5F, 0.5F);
        // One collection gives exactly one maple sap, grants the collect_sap criterion of the
        // byg:maple_sap advancement and resets the fill to 0.
        assertEquals(1, player.field_71071_by.count(new ItemStack(ModItems.maple_sap)));
        assertTrue(player.func_192039_O().getGrantedCriteria(player.func_184102_h().func_191949_aK()
                .func_192778_a(new ResourceLocation("byg", "maple_sap"))).contains("collect_sap"));
        assertEquals(0, (int) world.func_180495_p(tap).func_177229_b(BlockMapleTap.FILL));

        // With a depletion chance of 1.0, the collection after refilling is expected to turn the
        // log back into a plain maple log. That removes the tap, which drops as one item.
        TestHost.loadConfig("plants {\n    I:mapleTapStageTickRate=2\n    D:mapleTapLogDepletionChance=1.0\n}\n");
        for (int tick = 0; tick < 8; tick++) {
            world.func_72835_b();
        }
        world.rightClickBlock(player, EnumHand.MAIN_HAND, tap, EnumFacing.SOUTH, 0.5F, 0.5F, 0.5F);
        assertEquals(ModBlocks.maple_log, world.func_180495_p(log).func_177230_c());
        assertTrue(world.func_175623_d(tap));
        assertEquals(1, TestHost.dropped(world, Item.func_150898_a(ModBlocks.maple_tap)));
    }
}
