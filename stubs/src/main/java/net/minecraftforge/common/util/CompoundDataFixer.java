// Stand-in for Forge 1.12.2's net.minecraftforge.common.util.CompoundDataFixer (host, not part of the mod).
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.datafix.DataFixer;
import net.minecraft.util.datafix.FixTypes;

/** Holds each mod's fixes; host code that reads saved data runs them through func_188257_a. */
public class CompoundDataFixer extends DataFixer {
    private final List<ModFixs> mods = new ArrayList<>();

    public ModFixs init(String modid, int version) {
        ModFixs fixes = new ModFixs(modid, version);
        mods.add(fixes);
        return fixes;
    }

    /** Data here carries no saved mod versions, so every registered fix of the type applies, in order. */
    @Override
    public NBTTagCompound func_188257_a(FixTypes type, NBTTagCompound compound) {
        for (ModFixs fixes : mods) {
            compound = fixes.process(type, compound);
        }
        return compound;
    }
}
