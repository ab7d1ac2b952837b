// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.tileentity.TileEntityChest, not part of the mod.
package net.minecraft.tileentity;

public class TileEntityChest {
}
