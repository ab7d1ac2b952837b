/*
 * Drives the mod's items and tool effects through a server world the way the game does: each test
 * gives the player a stack, uses it through rightClickBlock or rightClickItem, then reads back
 * blocks, player state, entities or the remaining stack. startWorld runs before every test, so
 * each test gets its own world and a ground cell taken from the column at x 6, z 6, and every
 * setup is built around that cell. rightClickItem has no clicked block, so tests that use it call
 * lookDownAt first to aim the player.
 */
package rennevo.byg.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import rennevo.byg.Config;
import rennevo.byg.TestHost;
import rennevo.byg.registry.ModBlocks;
import rennevo.byg.registry.ModItems;

/** J14-J18: the mod's items used in a server world as the game uses them. */
public class ItemUseTest {
    private EntityPlayerMP player;
    private WorldServer world;
    private BlockPos ground;

    @Before
    public void startWorld() throws Exception {
        player = TestHost.player(TestHost.newServer(Biomes.field_76772_c));
        world = player.func_71121_q();
        ground = world.func_175645_m(new BlockPos(6, 0, 6)).func_177977_b();
    }

    /**
     * Puts the player over the centre of pos, one block above its base, with yaw 0 and pitch 90.
     * For example, pos (6, 63, 6) gives (6.5, 64.0, 6.5).
     */
    private void lookDownAt(BlockPos pos) {
        player.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.0D, pos.func_177952_p() + 0.5D, 0.0F, 90.0F);
    }

    @Test
    public void algaeFloatsOnStillWaterByClickAndByLook() {
        BlockPos east = ground.func_177974_f();
        world.func_175656_a(ground, Blocks.field_150355_j.func_176223_P());
        world.func_175656_a(east, Blocks.field_150355_j.func_176223_P());
        // Two algae: one for the click on ground and one for the look at east. The empty hand at
        // the end shows both were used and the grass click used none.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.algae, 2));
        // dry grass takes no weed
        BlockPos grass = ground.func_177968_d();
        // The player looks at the grass as well, so this use has no water target by either route.
        lookDownAt(grass);
        world.rightClickBlock(player, EnumHand.MAIN_HAND, grass, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        assertEquals(Blocks.field_150350_a, world.func_180495_p(grass.func_177984_a()).func_177230_c());
        // This weed comes from the clicked water cell, since the look still points at the grass.
        world.rightClickBlock(player, EnumHand.MAIN_HAND, ground, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        lookDownAt(east);
        // With no clicked block, the second weed goes where the look set by lookDownAt(east)
        // lands.
        world.rightClickItem(player, EnumHand.MAIN_HAND);
        assertEquals(ModBlocks.blanket_weed, world.func_180495_p(ground.func_177984_a()).func_177230_c());
        assertEquals(ModBlocks.blanket_weed, world.func_180495_p(east.func_177984_a()).func_177230_c());
        assertTrue(player.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
    }

    @Test
    public void berryJuiceFeedsHealsRegeneratesAndReturnsABottle() {
        player.func_70606_j(10.0F);
        player.getFoodStats().func_75114_a(10);
        ItemStack juice = new ItemStack(ModItems.berry_juice);
        player.func_184611_a(EnumHand.MAIN_HAND, juice);
        world.rightClickItem(player, EnumHand.MAIN_HAND);
        // rightClickItem only starts drinking, so the world ticks one more time than the count
        // func_77626_a returns. For example, 32 gives 33 ticks.
        for (int i = 0; i <= ModItems.berry_juice.func_77626_a(juice); i++) {
            world.func_72835_b();
        }
        assertTrue(player.getFoodStats().func_75116_a() > 10);
        // The heal amount comes from Config at run time; >= allows for any further healing during
        // the ticks.
        assertTrue(player.func_110143_aJ() >= 10.0F + Config.getBerryJuiceHealAmount());
        assertTrue(player.func_70644_a(MobEffects.field_76428_l));
        assertEquals(Items.field_151069_bo, player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b());
    }

    @Test
    public void glowcaneStalkPlacesOnGlowceliumAndOnItselfOnly() {
        world.func_175656_a(ground, ModBlocks.glowcelium.func_176223_P());
        // Three stalks for three clicks, of which only two may place, leaving one.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.glowcane_stalk, 3));
        world.rightClickBlock(player, EnumHand.MAIN_HAND, ground, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        // The second click targets the stalk just placed and stacks another on it.
        world.rightClickBlock(player, EnumHand.MAIN_HAND, ground.func_177984_a(), EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        // The east neighbour is left as it was, so this click must place nothing.
        world.rightClickBlock(player, EnumHand.MAIN_HAND, ground.func_177974_f(), EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        assertEquals(ModBlocks.glowcane, world.func_180495_p(ground.func_177981_b(2)).func_177230_c());
        assertTrue(world.func_175623_d(ground.func_177974_f().func_177984_a()));
        assertEquals(1, player.func_184586_b(EnumHand.MAIN_HAND).getCount());
    }

    @Test
    public void mineralSaltsOnWaterSpawnARegenerationCloud() {
        world.func_175656_a(ground, Blocks.field_150355_j.func_176223_P());
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.mineral_salts, 2));
        lookDownAt(ground);
        world.rightClickItem(player, EnumHand.MAIN_HAND);
        EntityAreaEffectCloud cloud = null;
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityAreaEffectCloud) {
                cloud = (EntityAreaEffectCloud) entity;
            }
        }
        assertEquals(40, cloud.getReapplicationDelay());
        assertEquals(MobEffects.field_76428_l, cloud.getEffects().get(0).getPotion());
        assertEquals(1, player.func_184586_b(EnumHand.MAIN_HAND).getCount());
    }

    @Test
    public void kasaiBurnsAndLathariumLevitatesWithParticles() {
        assertFalse(player.func_70027_ad());
        ToolHitEffects.applyKasai(player);
        ToolHitEffects.applyLatharium(player);
        assertTrue(player.func_70027_ad());
        assertTrue(player.func_70644_a(MobEffects.field_188424_y));
        // sentParticles is the test world's record of sent particles. END_ROD coming first means
        // nothing earlier in the test, applyKasai included, sent a recorded particle.
        assertEquals(EnumParticleTypes.END_ROD, world.sentParticles.get(0).type);
    }
}
