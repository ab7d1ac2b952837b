// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.text.Style, not part of the mod.
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;

    public Style func_150238_a(TextFormatting c) { color = c; return this; }
    public TextFormatting func_150215_a() { return color; }
}
