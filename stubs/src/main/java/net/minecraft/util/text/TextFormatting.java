// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.text.TextFormatting, not part of the mod.
package net.minecraft.util.text;

public enum TextFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    ITALIC('o'), RESET('r');

    private final String code;

    TextFormatting(char c) { code = "\u00a7" + c; }

    @Override public String toString() { return code; }
}
