// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.text.TextComponentBase, not part of the mod.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {
    private Style style = new Style();

    @Override public ITextComponent func_150255_a(Style s) { style = s; return this; }
    @Override public Style func_150256_b() { return style; }
    @Override public String toString() { return func_150260_c(); }
}
