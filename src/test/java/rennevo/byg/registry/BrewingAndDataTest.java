/*
 * Checks what the started mod registered with Forge and the game's data systems: brewing outputs
 * looked up through BrewingRecipeRegistry, the clarity icon's texture, JSON recipe conditions
 * evaluated by CraftingHelper, and the data fixer's rewrite of structure palettes. Each test calls
 * TestHost.start first, and restoreConfig runs after every test so that a config loaded by
 * TestHost.loadConfig never reaches the next one. potion builds a bottle stack carrying a potion
 * type, and brew asks the registry what one ingredient makes of it; the result is an empty stack
 * when no recipe matches.
 */
package rennevo.byg.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.lwjgl.opengl.GL11;

import net.minecraft.block.BlockLog;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.datafix.FixTypes;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.fml.common.FMLCommonHandler;

import rennevo.byg.TestHost;
import rennevo.byg.worldgen.TemplateWorldgenHelper;

/** J19 brewing and the clarity icon, J20 recipe conditions and J21 the log-axis data fix, as the started mod registered them. */
public class BrewingAndDataTest {
    private static ItemStack potion(Item item, PotionType type) {
        return PotionUtils.func_185188_a(new ItemStack(item), type);
    }

    private static ItemStack brew(ItemStack bottle, Item ingredient) {
        return BrewingRecipeRegistry.getOutput(bottle, new ItemStack(ingredient));
    }

    @After
    public void restoreConfig() {
        TestHost.restoreConfig();
    }

    @Test
    public void clarityChainAndRegenerationBrew() throws Exception {
        TestHost.start();
        // A water bottle plus baobab powder gives clarity, and each later step brews the previous
        // output again.
        ItemStack clarity = brew(potion(Items.field_151068_bn, PotionTypes.WATER), ModItems.baobab_powder);
        assertEquals(ModPotions.clarity_potion, PotionUtils.func_185191_c(clarity));
        // The two follow-up brews change only the bottle item, and the final check shows the
        // clarity type survives both.
        ItemStack splash = brew(clarity, Items.field_151016_H);
        assertEquals(Items.field_185155_bH, splash.func_77973_b());
        ItemStack lingering = brew(splash, Items.field_185157_bK);
        assertEquals(Items.field_185156_bI, lingering.func_77973_b());
        assertEquals(ModPotions.clarity_potion, PotionUtils.func_185191_c(lingering));

        ItemStack regeneration = brew(potion(Items.field_185155_bH, PotionTypes.field_185233_e), ModItems.rich_mineral_salts);
        // The regeneration recipe keeps the input bottle item: splash in gives splash out.
        assertEquals(Items.field_185155_bH, regeneration.func_77973_b());
        assertEquals(PotionTypes.field_185220_C, PotionUtils.func_185191_c(regeneration));
        // The same ingredient on a water bottle has no recipe.
        assertTrue(brew(potion(Items.field_151068_bn, PotionTypes.WATER), ModItems.rich_mineral_salts).func_190926_b());
    }

    @Test
    public void clarityIconBindsItsTextureOnTheClient() throws Exception {
        TestHost.start();
        // A client is created only when none exists yet, so later tests in the same JVM reuse it.
        if (Minecraft.func_71410_x() == null) {
            new Minecraft(64, 64);
        }
        // Binding texture 0 first means that a non-zero binding afterwards can only come from the
        // call in the next assertion.
        GlStateManager.func_179144_i(0);
        assertTrue(ModPotions.clarity.func_76400_d());
        assertTrue(GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D) != 0);
    }

    @Test
    public void configFlagsGateTheRecipes() throws Exception {
        TestHost.start();
        // RECIPES is read through reflection as a static field and copied before being emptied.
        // This lets ModBrewingRecipes.init run again under a new config and lets the original
        // recipes be put back afterwards.
        Field recipes = BrewingRecipeRegistry.class.getDeclaredField("RECIPES");
        recipes.setAccessible(true);
        List<?> registered = (List<?>) recipes.get(null);
        List<?> saved = new java.util.ArrayList<>(registered);
        try {
            // Without clearing, the recipes registered by TestHost.start would still match and
            // hide the effect of the flag.
            registered.clear();
            TestHost.loadConfig("brewing {\n    B:clarityPotionBrewing=false\n}\n");
            ModBrewingRecipes.init();
            assertTrue(brew(potion(Items.field_151068_bn, PotionTypes.WATER), ModItems.baobab_powder).func_190926_b());
            // The regeneration brew stays registered, and it also accepts the same bottle item as
            // the water bottle, not only the splash item used earlier.
            assertFalse(brew(potion(Items.field_151068_bn, PotionTypes.field_185233_e), ModItems.rich_mineral_salts).func_190926_b());
        } finally {
            registered.clear();
            ((List<Object>) registered).addAll(saved);
        }
    }

    @Test
    public void recipeConditionsFollowTheConfig() throws Exception {
        TestHost.start();
        // processConditions is true only when every listed condition holds, so turning off either
        // flag makes it false.
        JsonArray conditions = new JsonParser().parse("[{\"type\": \"byg:equipment_set_enabled\", \"set\": \"kasai\"},"
                + " {\"type\": \"byg:pet_regen_enabled\"}]").getAsJsonArray();
        JsonContext context = new JsonContext("byg");
        assertTrue(CraftingHelper.processConditions(conditions, context));
        TestHost.loadConfig("equipment_sets {\n    B:kasai=false\n}\n");
        assertFalse(CraftingHelper.processConditions(conditions, context));
        TestHost.loadConfig("content {\n    B:goldenBeetrootPetRegen=false\n}\n");
        assertFalse(CraftingHelper.processConditions(conditions, context));
    }

    @Test
    public void structurePaletteLogsGetAnAxis() throws Exception {
        TestHost.start();
        NBTTagList palette = new NBTTagList();
        String[][] entries = {{"byg:maple_log", "east"}, {"byg:baobab_log", "north"}, {"byg:maple_log", "up"},
                {"byg:maple_tap", "east"}};
        for (String[] entry : entries) {
            NBTTagCompound block = new NBTTagCompound();
            block.func_74778_a("Name", entry[0]);
            NBTTagCompound properties = new NBTTagCompound();
            properties.func_74778_a("facing", entry[1]);
            block.func_74782_a("Properties", properties);
            palette.func_74742_a(block);
        }
        NBTTagCompound structure = new NBTTagCompound();
        structure.func_74782_a("palette", palette);

        // List tag type 10 reads the palette's entries back as compounds.
        NBTTagList fixed = FMLCommonHandler.instance().getDataFixer().func_188257_a(FixTypes.STRUCTURE, structure)
                .func_150295_c("palette", 10);
        // Expected axis per entry, in order: facing east gives z, north gives y and up gives x,
        // and the facing property is dropped each time.
        String[] expected = {"z", "y", "x"};
        for (int i = 0; i < expected.length; i++) {
            NBTTagCompound properties = fixed.func_150305_b(i).func_74775_l("Properties");
            assertEquals(expected[i], properties.func_74779_i("axis"));
            assertFalse(properties.func_74764_b("facing"));
        }
        // The fourth entry's block is left as it was and keeps facing east.
        assertEquals("east", fixed.func_150305_b(3).func_74775_l("Properties").func_74779_i("facing"));
        // the mod's templates are read through the same fix
        IBlockState old = TemplateWorldgenHelper.blocksOf(TemplateWorldgenHelper.load(null, "old_maple_log")).get(0).field_186243_b;
        assertEquals(BlockLog.EnumAxis.Z, old.func_177229_b(BlockLog.field_176299_a));
    }
}
