// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.Rotation, not part of the mod.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** Turns a horizontal facing by this rotation; vertical facings stay. */
    public EnumFacing func_185831_a(EnumFacing facing) {
        if (facing.func_176740_k() == EnumFacing.Axis.Y) {
            return facing;
        }
        return EnumFacing.func_176731_b(facing.func_176736_b() + ordinal());
    }
}
