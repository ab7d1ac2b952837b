// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.creativetab.CreativeTabs, not part of the mod.
package net.minecraft.creativetab;

public class CreativeTabs {
}
