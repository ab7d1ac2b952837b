/*
 * Exercises the mod's plant blocks in a fresh flat server world by right-clicking faces with the
 * held item, ticking the world or single blocks, and breaking blocks as the player. A test config
 * sets cactus damage 3 and thorn damage 4 and is swapped back after each test; drops are counted
 * world-wide by item.
 */
package rennevo.byg.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import rennevo.byg.TestHost;
import rennevo.byg.registry.ModBlocks;
import rennevo.byg.registry.ModItems;

/** J10 shelf fungi, J11 cactus and thorns, J12 stacking plants and J13 tall prairie grass in a server world. */
public class PlantBlockTest {
    private EntityPlayerMP player;
    private WorldServer world;
    private BlockPos top;

    @Before
    public void startWorld() throws Exception {
        TestHost.loadConfig("damage {\n    D:cactusDamage=3.0\n    D:thornblockDamage=4.0\n}\n");
        player = TestHost.player(TestHost.newServer(Biomes.field_76772_c));
        world = player.func_71121_q();
        // The tests build at the surface height of column (6, 6) and on the ground just below it.
        top = world.func_175645_m(new BlockPos(6, 0, 6));
    }

    @After
    public void restoreConfig() {
        TestHost.restoreConfig();
    }

    /**
     * Puts one of the block's item, or the given item, in the main hand, then clicks the given
     * face of pos at its centre.
     */
    private void use(Object held, BlockPos pos, EnumFacing side) {
        Item item = held instanceof Block ? Item.func_150898_a((Block) held) : (Item) held;
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
        world.rightClickBlock(player, EnumHand.MAIN_HAND, pos, side, 0.5F, 0.5F, 0.5F);
    }

    private Block blockAt(BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c();
    }

    @Test
    public void shelfFungiClingToASolidSideAndDropWithIt() {
        world.func_175656_a(top, ModBlocks.maple_planks.func_176223_P());
        world.func_175656_a(top.func_177984_a(), ModBlocks.maple_planks.func_176223_P());
        // Clicking the upper plank's top face must leave the space above it empty: the fungus does
        // not go on top.
        use(ModBlocks.shelf_fungi, top.func_177984_a(), EnumFacing.UP);
        assertTrue(world.func_175623_d(top.func_177981_b(2)));
        BlockPos lower = top.func_177968_d();
        // Clicking the plank's south face puts the fungus on the block south of it, facing north
        // back at its support.
        use(ModBlocks.shelf_fungi, top, EnumFacing.SOUTH);
        assertEquals(EnumFacing.NORTH, world.func_180495_p(lower).func_177229_b(BlockShelfFungi.FACING));
        // floorMod keeps the variant in 0..2 for negative coordinates: a sum of -5 gives 1 where %
        // would give -2.
        int variant = Math.floorMod(lower.func_177958_n() * 31 + lower.func_177956_o() * 17 + lower.func_177952_p() * 13, 3);
        assertEquals(variant, (int) world.func_180495_p(lower).func_177229_b(BlockShelfFungi.VARIANT));
        // A second fungus on the upper plank, right above lower, must shift lower's variant by
        // two, e.g. 1 becomes 0.
        use(ModBlocks.shelf_fungi, top.func_177984_a(), EnumFacing.SOUTH);
        assertEquals((variant + 2) % 3, (int) world.func_180495_p(lower).func_177229_b(BlockShelfFungi.VARIANT));

        // Breaking the supporting plank takes the lower fungus with it; exactly one fungus item
        // drops.
        world.harvestBlock(player, top);
        assertTrue(world.func_175623_d(lower));
        assertEquals(1, TestHost.dropped(world, Item.func_150898_a(ModBlocks.shelf_fungi)));
    }

    @Test
    public void thornsFaceTheClickAndHurtWithTheConfigDamage() {
        // The thorn block lands at top; clicking its west face puts branches to the west.
        use(ModBlocks.thorn_block, top.func_177977_b(), EnumFacing.UP);
        use(ModBlocks.thorn_branches, top, EnumFacing.WEST);
        assertEquals(EnumFacing.SOUTH, world.func_180495_p(top).func_177229_b(BlockThornblock.FACING));
        assertEquals(EnumFacing.UP, world.func_180495_p(top.func_177976_e()).func_177229_b(BlockThornBranches.FACING));

        // Thirty ticks on the thorn block from 20 health must end at 16, exactly one hit of 4.0.
        player.func_70606_j(20.0F);
        player.func_70107_b(top.func_177958_n() + 0.5D, top.func_177956_o() + 1.0D, top.func_177952_p() + 0.5D);
        for (int tick = 0; tick < 30; tick++) {
            world.func_72835_b();
        }
        assertEquals(16.0F, player.func_110143_aJ(), 0.0F);
        BlockPos cactus = top.func_177965_g(3);
        world.func_175656_a(cactus, ModBlocks.sonoran_cactus.func_176223_P());
        // The player box is 0.6 wide, so standing 0.25 west of the cactus's west face reaches 0.05
        // into its column; one tick deals 3.0: 16 - 3 = 13.
        player.func_70107_b(cactus.func_177958_n() - 0.25D, cactus.func_177956_o(), cactus.func_177952_p() + 0.5D);
        world.func_72835_b();
        assertEquals(13.0F, player.func_110143_aJ(), 0.0F);
    }

    @Test
    public void stackingPlantsGrowOnTheirSoilBreakInLightAndShear() {
        BlockPos sand = top.func_177977_b().func_177970_e(3);
        world.func_175656_a(sand, Blocks.field_150354_m.func_176223_P());
        // Without water next to the sand the reed must not be placed.
        use(ModBlocks.reed, sand, EnumFacing.UP);
        assertTrue(world.func_175623_d(sand.func_177984_a()));
        world.func_175656_a(sand.func_177974_f(), Blocks.field_150355_j.func_176223_P());
        use(ModBlocks.reed, sand, EnumFacing.UP);
        // Sixty-four rounds of random ticks on the four blocks above the sand must stop growth at
        // three reeds.
        for (int tick = 0; tick < 64; tick++) {
            for (int height = 1; height <= 4; height++) {
                world.randomTickBlock(sand.func_177981_b(height));
            }
        }
        assertEquals(ModBlocks.reed, blockAt(sand.func_177981_b(3)));
        assertTrue(world.func_175623_d(sand.func_177981_b(4)));

        // Glowcane set on the open surface must break on its first random tick, dropping one
        // stalk.
        world.func_175656_a(top, ModBlocks.glowcane.func_176223_P());
        world.randomTickBlock(top);
        assertTrue(world.func_175623_d(top));
        assertEquals(1, TestHost.dropped(world, ModItems.glowcane_stalk));

        BlockPos grass = sand.func_177976_e();
        world.func_175656_a(grass, Blocks.field_150354_m.func_176223_P());
        use(ModBlocks.dead_grass, grass, EnumFacing.UP);
        world.harvestBlock(player, grass.func_177984_a());
        // The first dead grass is broken without shears; the single item counted must come from
        // the sheared second one.
        use(ModBlocks.dead_grass, grass, EnumFacing.UP);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151097_aZ));
        world.harvestBlock(player, grass.func_177984_a());
        assertTrue(world.func_175623_d(grass.func_177984_a()));
        assertEquals(1, TestHost.dropped(world, Item.func_150898_a(ModBlocks.dead_grass)));
    }

    @Test
    public void tallPrairieGrassPlacesAndBreaksAsAPairAndShearsToTwoGrass() {
        // One placement from the ground fills top and the block above; breaking the upper half
        // must clear the lower too.
        use(ModBlocks.prairie_grass_tall, top.func_177977_b(), EnumFacing.UP);
        assertEquals(ModBlocks.prairie_grass_tall, blockAt(top.func_177984_a()));
        world.harvestBlock(player, top.func_177984_a());
        assertTrue(world.func_175623_d(top));

        use(ModBlocks.prairie_grass_tall, top.func_177977_b(), EnumFacing.UP);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151097_aZ));
        // Shearing the lower half clears both halves and gives two short prairie grass items.
        world.harvestBlock(player, top);
        assertTrue(world.func_175623_d(top.func_177984_a()));
        assertEquals(2, TestHost.dropped(world, Item.func_150898_a(ModBlocks.prairie_grass)));
    }
}
