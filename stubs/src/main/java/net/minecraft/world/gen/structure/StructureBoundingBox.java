// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.structure.StructureBoundingBox, not part of the mod.
package net.minecraft.world.gen.structure;

public class StructureBoundingBox {
}
