/*
 * Starts the test host once, then checks by reflection that each public field of ModBlocks,
 * ModItems and ModBiomes holds content found again in its registry by its own name, that blocks
 * and items have translated names, and that the clarity potion, its potion type and the kiwi
 * sounds resolve through the Forge registries. The start must come first, since every later check
 * reads what loading registered.
 */
package rennevo.byg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import rennevo.byg.registry.ModBiomes;
import rennevo.byg.registry.ModBlocks;
import rennevo.byg.registry.ModItems;
import rennevo.byg.registry.ModPotions;
import rennevo.byg.registry.ModSounds;

/** J1: the host loads the mod; its blocks, items and biomes are registered under byg with their names and the config is written. */
public class ModLoadingTest {
    @Test
    public void modStartsAndRegistersItsContent() throws Exception {
        TestHost.start();

        // The config must have been written to disk during start-up, under the host's game
        // directory.
        assertTrue(new File(TestHost.GAME_DIR, "config/byg.cfg").isFile());
        assertNotNull(BYG.proxy);
        // getFields sees public fields only and field.get(null) reads them as static, so each must
        // hold a non-null Block; a wrong type or null fails with an exception rather than an
        // assertion.
        for (Field field : ModBlocks.class.getFields()) {
            Block block = (Block) field.get(null);
            // The field name is the failure message, so a failing check names the constant.
            assertEquals(field.getName(), "byg", block.getRegistryName().func_110624_b());
            assertEquals(block, ForgeRegistries.BLOCKS.getValue(block.getRegistryName()));
            assertTrue(field.getName(), I18n.func_94522_b(block.func_149739_a() + ".name"));
            // Glowcane is placed by its stalk item; every other block has an item of its own.
            if (block != ModBlocks.glowcane) {
                // Item.func_150898_a must return a real item, not Items.field_190931_a.
                assertNotEquals(field.getName(), Items.field_190931_a, Item.func_150898_a(block));
            }
        }
        for (Field field : ModItems.class.getFields()) {
            Item item = (Item) field.get(null);
            assertEquals(item, ForgeRegistries.ITEMS.getValue(item.getRegistryName()));
            assertTrue(field.getName(), I18n.func_94522_b(item.func_77658_a() + ".name"));
        }
        for (Field field : ModBiomes.class.getFields()) {
            Biome biome = (Biome) field.get(null);
            assertEquals("byg", biome.getRegistryName().func_110624_b());
            // The lookup goes through Biome.field_185377_q, so the biome must be registered there,
            // not merely carry a byg name.
            assertEquals(biome, Biome.field_185377_q.func_82594_a(biome.getRegistryName()));
        }
        assertEquals(ModPotions.clarity, ForgeRegistries.POTIONS.getValue(ModPotions.clarity.getRegistryName()));
        assertEquals(ModPotions.clarity_potion,
                ForgeRegistries.POTION_TYPES.getValue(ModPotions.clarity_potion.getRegistryName()));
        // Each of the four potion forms needs its own key, e.g. splash_potion.effect.clarity.
        for (String form : new String[] {"potion", "splash_potion", "lingering_potion", "tipped_arrow"}) {
            assertTrue(form, I18n.func_94522_b(form + ".effect.clarity"));
        }
        assertEquals(ModSounds.KIWI_IDLE, ForgeRegistries.SOUND_EVENTS.getValue(ModSounds.KIWI_IDLE.getRegistryName()));
        assertEquals(ModSounds.KIWI_HURT, ForgeRegistries.SOUND_EVENTS.getValue(ModSounds.KIWI_HURT.getRegistryName()));
    }
}
