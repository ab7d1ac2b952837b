/*
 * Loading steps shared by both sides: config in pre-init; brewing, data fixes, world generation
 * and the compat hooks in init; the command at server start. Blocks, items, biomes, potions and
 * sounds register themselves from the registry classes' own event handlers.
 */
package rennevo.byg.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import rennevo.byg.Config;
import rennevo.byg.command.CommandByg;
import rennevo.byg.compat.FishesRiseCompat;
import rennevo.byg.compat.GeographiCraftCompat;
import rennevo.byg.compat.OceanicExpanseCompat;
import rennevo.byg.compat.RTGCompat;
import rennevo.byg.registry.ModBrewingRecipes;
import rennevo.byg.registry.ModDataFixes;
import rennevo.byg.worldgen.BygWorldGenerator;

public class CommonProxy implements IProxyBYG {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        Config.load(event.getSuggestedConfigurationFile());
    }

    @Override
    public void init(FMLInitializationEvent event) {
        ModBrewingRecipes.init();
        ModDataFixes.register();
        GameRegistry.registerWorldGenerator(new BygWorldGenerator(), 0);
        // The compat hooks look the mod's biomes and blocks up, so they run after registration.
        RTGCompat.init();
        GeographiCraftCompat.init();
        FishesRiseCompat.init();
        OceanicExpanseCompat.init();
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        // Other mods add their spawns by post-init, so the Dead Sea list is stripped here.
        OceanicExpanseCompat.postInit();
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandByg());
    }
}
