// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.vertex.VertexFormat (host, not part of the mod).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
