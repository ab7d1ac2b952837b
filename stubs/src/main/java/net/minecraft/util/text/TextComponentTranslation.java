// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.text.TextComponentTranslation, not part of the mod.
package net.minecraft.util.text;

public class TextComponentTranslation {
}
