// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.datafix.IFixableData, not part of the mod.
package net.minecraft.util.datafix;

import net.minecraft.nbt.NBTTagCompound;

public interface IFixableData {
    /** The data version this fix brings data up to. */
    int func_188216_a();

    NBTTagCompound func_188217_a(NBTTagCompound compound);
}
