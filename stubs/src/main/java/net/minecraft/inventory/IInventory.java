// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.inventory.IInventory, not part of the mod.
package net.minecraft.inventory;

public interface IInventory {
}
