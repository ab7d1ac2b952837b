// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.text.TextComponentTranslation, not part of the mod.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

/** Its text is the key's en_us.lang entry formatted with the arguments (components by their text). */
public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) { this.key = key; this.args = args; }

    public String func_150268_i() { return key; }
    public Object[] func_150271_j() { return args; }

    @Override public String func_150260_c() {
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            plain[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150260_c() : args[i];
        }
        return I18n.func_74837_a(key, plain);
    }
}
