// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.vertex.DefaultVertexFormats (host, not part of the mod).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** Position only. */
    public static final VertexFormat field_181705_e = new VertexFormat();
}
