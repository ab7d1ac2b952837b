// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.nbt.NBTPrimitive (numbers and number arrays), not part of the mod.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Array tags (ids 7, 11 and 12) are held here as a long[], unlike Minecraft, which keeps them in
 * separate array classes outside NBTPrimitive.
 */
public class NBTPrimitive extends NBTBase {
    private final byte id;
    final Object value;

    NBTPrimitive(byte id, Object value) { this.id = id; this.value = value; }

    @Override public byte func_74732_a() { return id; }
    @Override public NBTBase func_74737_b() { return new NBTPrimitive(id, value instanceof long[] ? ((long[]) value).clone() : value); }
    public Number number() { return value instanceof Number ? (Number) value : 0; }

    @Override void write(DataOutput out) throws IOException {
        switch (id) {
            case 1: out.writeByte(number().byteValue()); break;
            case 2: out.writeShort(number().shortValue()); break;
            case 3: out.writeInt(number().intValue()); break;
            case 4: out.writeLong(number().longValue()); break;
            case 5: out.writeFloat(number().floatValue()); break;
            case 6: out.writeDouble(number().doubleValue()); break;
            default:
                long[] v = (long[]) value;
                out.writeInt(v.length);
                for (long l : v) {
                    if (id == 7) out.writeByte((int) l); else if (id == 11) out.writeInt((int) l); else out.writeLong(l);
                }
        }
    }

    @Override public String toString() { return value instanceof long[] ? java.util.Arrays.toString((long[]) value) : String.valueOf(value); }
}
