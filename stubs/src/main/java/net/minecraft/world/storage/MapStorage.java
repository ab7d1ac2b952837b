// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.storage.MapStorage, not part of the mod.
package net.minecraft.world.storage;

public class MapStorage {
}
