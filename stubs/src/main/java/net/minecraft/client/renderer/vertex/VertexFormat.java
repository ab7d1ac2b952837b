// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.renderer.vertex.VertexFormat, not part of the mod.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
