// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.nbt.NBTTagList, not part of the mod.
package net.minecraft.nbt;

public class NBTTagList {
}
