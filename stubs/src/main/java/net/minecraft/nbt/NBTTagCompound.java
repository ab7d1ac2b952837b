// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.nbt.NBTTagCompound, not part of the mod.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * This stub keeps keys in insertion order, unlike Minecraft's HashMap, so key iteration and
     * the written order follow the order of puts.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    public Set<String> func_150296_c() { return tags.keySet(); }
    public void func_74782_a(String key, NBTBase tag) { tags.put(key, tag); }
    public NBTBase func_74781_a(String key) { return tags.get(key); }
    public boolean func_74764_b(String key) { return tags.containsKey(key); }
    public void func_82580_o(String key) { tags.remove(key); }
    public boolean func_82582_d() { return tags.isEmpty(); }

    /** True if the key holds a tag of the id (99: any number). */
    public boolean func_150297_b(String key, int id) {
        NBTBase t = tags.get(key);
        if (t == null) return false;
        int own = t.func_74732_a();
        return own == id || id == 99 && own >= 1 && own <= 6;
    }

    public void func_74774_a(String key, byte v) { tags.put(key, new NBTPrimitive((byte) 1, v)); }
    public void func_74777_a(String key, short v) { tags.put(key, new NBTPrimitive((byte) 2, v)); }
    public void func_74768_a(String key, int v) { tags.put(key, new NBTPrimitive((byte) 3, v)); }
    public void func_74772_a(String key, long v) { tags.put(key, new NBTPrimitive((byte) 4, v)); }
    public void func_74776_a(String key, float v) { tags.put(key, new NBTPrimitive((byte) 5, v)); }
    public void func_74780_a(String key, double v) { tags.put(key, new NBTPrimitive((byte) 6, v)); }
    public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }
    public void func_74778_a(String key, String v) { tags.put(key, new NBTTagString(v)); }

    private Number number(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTPrimitive ? ((NBTPrimitive) t).number() : 0;
    }

    public byte func_74771_c(String key) { return number(key).byteValue(); }
    public short func_74765_d(String key) { return number(key).shortValue(); }
    public int func_74762_e(String key) { return number(key).intValue(); }
    public long func_74763_f(String key) { return number(key).longValue(); }
    public float func_74760_g(String key) { return number(key).floatValue(); }
    public double func_74769_h(String key) { return number(key).doubleValue(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTTagString ? ((NBTTagString) t).func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    /** The list under the key if its elements have the id, else an empty list. */
    public NBTTagList func_150295_c(String key, int id) {
        NBTBase t = tags.get(key);
        if (t instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) t;
            if (list.func_74745_c() == 0 || list.func_150303_d() == id) return list;
        }
        return new NBTTagList();
    }

    @Override public byte func_74732_a() { return 10; }

    @Override public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    @Override void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    /**
     * No nesting-depth or size limit is checked here, unlike Minecraft, which rejects input nested
     * too deeply.
     */
    static NBTTagCompound readCompound(DataInput in) throws IOException {
        NBTTagCompound c = new NBTTagCompound();
        for (byte id; (id = in.readByte()) != 0; ) {
            String key = in.readUTF();
            c.tags.put(key, NBTBase.read(id, in));
        }
        return c;
    }

    /**
     * Equality compares the maps' toString text, unlike Minecraft, which compares the entries. So
     * here a byte 1 equals an int 1 under the same key, and equal entries put in another order are
     * unequal.
     */
    @Override public boolean equals(Object o) { return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.toString().equals(tags.toString()); }
    @Override public int hashCode() { return tags.toString().hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
