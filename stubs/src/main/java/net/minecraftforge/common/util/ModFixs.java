// Stand-in for Forge 1.12.2's net.minecraftforge.common.util.ModFixs (host, not part of the mod).
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.datafix.FixTypes;
import net.minecraft.util.datafix.IFixableData;

public class ModFixs {
    private final String mod;
    private final int version;
    private final List<FixTypes> types = new ArrayList<>();
    private final List<IFixableData> fixes = new ArrayList<>();

    ModFixs(String mod, int version) {
        this.mod = mod;
        this.version = version;
    }

    public void registerFix(FixTypes type, IFixableData fix) {
        if (fix.func_188216_a() > version) {
            throw new IllegalArgumentException(mod + " fix version " + fix.func_188216_a() + " is past " + version);
        }
        types.add(type);
        fixes.add(fix);
    }

    NBTTagCompound process(FixTypes type, NBTTagCompound compound) {
        for (int i = 0; i < fixes.size(); i++) {
            if (types.get(i) == type) {
                // Each fix of this type runs whatever data version the compound was saved with,
                // unlike Forge, which skips fixes at or below the saved version.
                compound = fixes.get(i).func_188217_a(compound);
            }
        }
        return compound;
    }
}
