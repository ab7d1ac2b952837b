// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.renderer.OpenGlHelper, not part of the mod.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GLContext;

public class OpenGlHelper {
    public static final int field_77478_a = GL13.GL_TEXTURE0;
    public static boolean field_148824_g;
    private static boolean field_148823_f;

    /** Reads what the current GL context offers; called once the context exists. */
    public static void func_77474_a() {
        ContextCapabilities caps = GLContext.getCapabilities();
        field_148824_g = caps.OpenGL21;
        field_148823_f = caps.OpenGL30 || caps.GL_ARB_framebuffer_object;
    }

    public static boolean func_148822_b() {
        return field_148823_f && Minecraft.func_71410_x().field_71474_y.field_151448_g;
    }
}
