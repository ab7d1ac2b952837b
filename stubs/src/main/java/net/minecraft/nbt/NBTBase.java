// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.nbt.NBTBase, not part of the mod.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A tag; ids as the NBT format: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound. */
public abstract class NBTBase {
    public abstract byte func_74732_a();
    public abstract NBTBase func_74737_b();
    abstract void write(DataOutput out) throws IOException;

    static NBTBase read(byte id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new NBTPrimitive(id, in.readByte());
            case 2: return new NBTPrimitive(id, in.readShort());
            case 3: return new NBTPrimitive(id, in.readInt());
            case 4: return new NBTPrimitive(id, in.readLong());
            case 5: return new NBTPrimitive(id, in.readFloat());
            case 6: return new NBTPrimitive(id, in.readDouble());
            case 7: case 11: case 12: {
                int n = in.readInt();
                long[] v = new long[n];
                for (int i = 0; i < n; i++) v[i] = id == 7 ? in.readByte() : id == 11 ? in.readInt() : in.readLong();
                return new NBTPrimitive(id, v);
            }
            case 8: return new NBTTagString(in.readUTF());
            case 9: return NBTTagList.readList(in);
            case 10: return NBTTagCompound.readCompound(in);
            default: throw new IOException("Unknown tag id " + id);
        }
    }
}
