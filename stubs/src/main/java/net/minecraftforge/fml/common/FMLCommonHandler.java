// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.FMLCommonHandler (host, not part of the mod).
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.util.CompoundDataFixer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final CompoundDataFixer dataFixer = new CompoundDataFixer();
    MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The side the loader runs, the server's before any loading. */
    public Side getSide() {
        return Loader.instance() == null ? Side.SERVER : Loader.instance().side;
    }

    public CompoundDataFixer getDataFixer() {
        return dataFixer;
    }

    /** The server the loader last started, null before server start. */
    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }
}
