// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.resources.I18n, not part of the mod.
package net.minecraft.client.resources;

public class I18n {
}
