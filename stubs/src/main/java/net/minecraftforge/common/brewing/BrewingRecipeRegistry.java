// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.common.brewing.BrewingRecipeRegistry, not part of the mod.
package net.minecraftforge.common.brewing;

public class BrewingRecipeRegistry {
}
