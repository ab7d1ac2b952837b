// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.datafix.DataFixer, not part of the mod.
package net.minecraft.util.datafix;

import net.minecraft.nbt.NBTTagCompound;

/** Brings saved data of a type up to date; the game's own fixes are not stood in for, so the data comes back as it is. */
public class DataFixer {
    public NBTTagCompound func_188257_a(FixTypes type, NBTTagCompound compound) {
        return compound;
    }
}
