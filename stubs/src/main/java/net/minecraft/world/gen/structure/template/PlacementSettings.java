// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.structure.template.PlacementSettings, not part of the mod.
package net.minecraft.world.gen.structure.template;

public class PlacementSettings {
}
