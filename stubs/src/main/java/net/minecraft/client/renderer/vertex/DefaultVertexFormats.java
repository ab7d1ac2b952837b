// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.renderer.vertex.DefaultVertexFormats, not part of the mod.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** Position only. */
    public static final VertexFormat field_181705_e = new VertexFormat();
}
