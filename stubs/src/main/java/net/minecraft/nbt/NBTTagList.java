// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.nbt.NBTTagList, not part of the mod.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();
    private byte type;

    public void func_74742_a(NBTBase tag) {
        if (tags.isEmpty()) type = tag.func_74732_a();
        else if (tag.func_74732_a() != type) return;
        tags.add(tag);
    }

    public int func_74745_c() { return tags.size(); }
    public int func_150303_d() { return type; }
    /**
     * Out of range gives a new empty compound here, unlike Minecraft, which gives an end tag.
     */
    public NBTBase func_179238_g(int i) { return i >= 0 && i < tags.size() ? tags.get(i) : new NBTTagCompound(); }

    public NBTTagCompound func_150305_b(int i) {
        NBTBase t = func_179238_g(i);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    public String func_150307_f(int i) {
        NBTBase t = func_179238_g(i);
        return t instanceof NBTTagString ? ((NBTTagString) t).func_150285_a_() : "";
    }

    /**
     * Any number element is converted here, unlike Minecraft, which gives 0 unless the element is
     * an int tag.
     */
    public int func_186858_c(int i) {
        NBTBase t = func_179238_g(i);
        return t instanceof NBTPrimitive ? ((NBTPrimitive) t).number().intValue() : 0;
    }

    public double func_150309_d(int i) {
        NBTBase t = func_179238_g(i);
        return t instanceof NBTPrimitive ? ((NBTPrimitive) t).number().doubleValue() : 0;
    }

    @Override public byte func_74732_a() { return 9; }

    @Override public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase t : tags) copy.func_74742_a(t.func_74737_b());
        return copy;
    }

    @Override void write(DataOutput out) throws IOException {
        out.writeByte(tags.isEmpty() ? 0 : type);
        out.writeInt(tags.size());
        for (NBTBase t : tags) t.write(out);
    }

    static NBTTagList readList(DataInput in) throws IOException {
        NBTTagList list = new NBTTagList();
        byte id = in.readByte();
        int n = in.readInt();
        for (int i = 0; i < n; i++) list.func_74742_a(NBTBase.read(id, in));
        return list;
    }

    @Override public String toString() { return tags.toString(); }
}
