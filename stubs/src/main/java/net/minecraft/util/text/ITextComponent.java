// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.text.ITextComponent, not part of the mod.
package net.minecraft.util.text;

public interface ITextComponent {
    ITextComponent func_150255_a(Style style);
    Style func_150256_b();
    /** The text without formatting codes. */
    String func_150260_c();
}
