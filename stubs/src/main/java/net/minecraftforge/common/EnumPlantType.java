// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.common.EnumPlantType, not part of the mod.
package net.minecraftforge.common;

public enum EnumPlantType {
    Plains, Desert, Beach, Cave, Water, Nether, Crop
}
