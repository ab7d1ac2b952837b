// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.common.IPlantable, not part of the mod.
package net.minecraftforge.common;

public interface IPlantable {
}
