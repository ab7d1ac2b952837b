// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLPostInitializationEvent (host, not part of the mod).
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
