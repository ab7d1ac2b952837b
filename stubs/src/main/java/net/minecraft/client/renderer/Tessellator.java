// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.renderer.Tessellator, not part of the mod.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator field_178182_a = new Tessellator();
    private final BufferBuilder field_178183_a = new BufferBuilder();

    public static Tessellator func_178181_a() {
        return field_178182_a;
    }

    public BufferBuilder func_178180_c() {
        return field_178183_a;
    }

    public void func_78381_a() {
        field_178183_a.draw();
    }
}
