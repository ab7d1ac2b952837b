// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.material.Material, not part of the mod.
package net.minecraft.block.material;

public class Material {
}
