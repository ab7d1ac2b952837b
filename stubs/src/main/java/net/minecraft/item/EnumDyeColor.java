// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.item.EnumDyeColor, not part of the mod.
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

/** The sixteen colours, by block metadata (white 0 .. black 15) and name. */
public enum EnumDyeColor implements IStringSerializable {
    WHITE("white"),
    ORANGE("orange"),
    MAGENTA("magenta"),
    LIGHT_BLUE("light_blue"),
    YELLOW("yellow"),
    LIME("lime"),
    PINK("pink"),
    GRAY("gray"),
    SILVER("silver"),
    CYAN("cyan"),
    PURPLE("purple"),
    BLUE("blue"),
    BROWN("brown"),
    GREEN("green"),
    RED("red"),
    BLACK("black");

    private final String name;

    EnumDyeColor(String name) {
        this.name = name;
    }

    public int getMetadata() {
        return ordinal();
    }

    public static EnumDyeColor byMetadata(int meta) {
        return values()[meta < 0 || meta >= 16 ? 0 : meta];
    }

    @Override
    public String func_176610_l() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
