// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.item.ItemFood, not part of the mod.
package net.minecraft.item;

public class ItemFood {
}
