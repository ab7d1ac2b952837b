// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.resources.I18n, not part of the mod.
package net.minecraft.client.resources;

/** Client-side translation: the same en_us.lang tables the server-side translator reads. */
public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return net.minecraft.util.text.translation.I18n.func_74837_a(key, args);
    }
}
