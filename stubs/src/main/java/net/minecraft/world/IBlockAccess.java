// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.IBlockAccess, not part of the mod.
package net.minecraft.world;

public interface IBlockAccess {
}
