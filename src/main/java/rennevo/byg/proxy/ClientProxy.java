/*
 * Client side: the same loading steps; the client-only pieces (biome fog) subscribe themselves
 * through @Mod.EventBusSubscriber(value = Side.CLIENT).
 */
package rennevo.byg.proxy;

public class ClientProxy extends CommonProxy {
}
