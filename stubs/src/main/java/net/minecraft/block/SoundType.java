// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.SoundType, not part of the mod.
package net.minecraft.block;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;

/** The sounds of a kind of block, with volume and pitch. */
public class SoundType {
    public static final SoundType field_185848_a = new SoundType(1.0F, 1.0F, SoundEvents.register("block.wood.place"));
    public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F, SoundEvents.register("block.grass.place"));
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, SoundEvents.register("block.stone.place"));
    public static final SoundType field_185855_h = new SoundType(1.0F, 1.0F, SoundEvents.register("block.sand.place"));
    public static final SoundType field_185854_g = new SoundType(1.0F, 1.0F, SoundEvents.register("block.cloth.place"));

    private final float volume;
    private final float pitch;
    private final SoundEvent placeSound;

    public SoundType(float volume, float pitch, SoundEvent placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = placeSound;
    }

    public float func_185843_a() {
        return volume;
    }

    public float func_185847_b() {
        return pitch;
    }

    public SoundEvent func_185841_e() {
        return placeSound;
    }
}
