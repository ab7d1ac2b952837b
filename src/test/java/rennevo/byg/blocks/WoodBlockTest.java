package rennevo.byg.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import rennevo.byg.TestHost;
import rennevo.byg.registry.ModBlocks;

/** J8 wood slab: half from the click, a second slab merges into a double that drops two. */
public class WoodBlockTest {
    @Test
    public void slabsPlaceByTheClickAndMergeIntoADouble() throws Exception {
        EntityPlayerMP player = TestHost.player(TestHost.newServer(Biomes.field_76772_c));
        WorldServer world = player.func_71121_q();
        BlockPos top = world.func_175645_m(new BlockPos(6, 0, 6));
        world.func_180501_a(top.func_177978_c(), ModBlocks.maple_planks.func_176223_P(), 3);
        Item slab = Item.func_150898_a(ModBlocks.maple_slab);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(slab, 3));

        world.rightClickBlock(player, EnumHand.MAIN_HAND, top.func_177978_c(), EnumFacing.SOUTH, 0.5F, 0.7F, 1.0F);
        assertEquals(BlockSlab.EnumBlockHalf.TOP, world.func_180495_p(top).func_177229_b(BlockWoodSlabBase.HALF));
        world.func_175698_g(top);
        world.rightClickBlock(player, EnumHand.MAIN_HAND, top.func_177977_b(), EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        IBlockState placed = world.func_180495_p(top);
        assertEquals(BlockSlab.EnumBlockHalf.BOTTOM, placed.func_177229_b(BlockWoodSlabBase.HALF));

        world.rightClickBlock(player, EnumHand.MAIN_HAND, top, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        assertTrue(world.func_180495_p(top).func_177229_b(BlockWoodSlabBase.DOUBLE));
        assertTrue(player.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
        world.harvestBlock(player, top);
        assertEquals(2, TestHost.dropped(world, slab));
    }
}
