// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.text.TextComponentString, not part of the mod.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    private final String text;

    public TextComponentString(String text) { this.text = text; }

    @Override public String func_150260_c() { return text; }
}
