/*
 * The mod's entry point: Forge constructs it, injects the side's proxy and hands each loading
 * event to that proxy.
 */
package rennevo.byg;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import rennevo.byg.proxy.IProxyBYG;

@Mod(modid = BYG.MODID, name = BYG.NAME, version = BYG.VERSION)
public class BYG {
    /**
     * Also the registry namespace of the mod's content; the example server keeps a biome only when
     * its registry name's namespace equals this id.
     */
    public static final String MODID = "byg";
    public static final String NAME = "BYG";
    public static final String VERSION = "1.0";

    @Mod.Instance(MODID)
    public static BYG instance;

    /**
     * Forge fills this field with an instance of the class named for the running side before any
     * handler below runs, so the handlers can call it without a null check.
     */
    @SidedProxy(clientSide = "rennevo.byg.proxy.ClientProxy", serverSide = "rennevo.byg.proxy.CommonProxy")
    public static IProxyBYG proxy;

    /**
     * Forge calls pre-init, init and post-init in that order at startup, and the server-starting
     * handler each time a server starts; every handler hands its event to the proxy unchanged.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event) {
        proxy.serverLoad(event);
    }
}
