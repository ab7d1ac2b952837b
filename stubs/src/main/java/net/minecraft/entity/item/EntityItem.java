// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.item.EntityItem, not part of the mod.
package net.minecraft.entity.item;

public class EntityItem {
}
