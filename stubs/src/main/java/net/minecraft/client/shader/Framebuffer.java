// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.shader.Framebuffer, not part of the mod.
package net.minecraft.client.shader;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public class Framebuffer {
    public int field_147622_a;
    public int field_147620_b;
    public int field_147616_f = -1;
    public int field_147617_g = -1;
    public int field_147624_h = -1;
    public boolean field_147619_e;
    private boolean stencilEnabled;

    public Framebuffer(int width, int height, boolean useDepth) {
        field_147619_e = useDepth;
        func_147613_a(width, height);
    }

    /** Deletes any previous GL objects and builds a framebuffer with an RGBA8 colour texture and a depth renderbuffer. */
    public void func_147613_a(int width, int height) {
        // GL30 framebuffer objects are built whatever OpenGlHelper.func_148822_b says, and the new
        // attachments are not cleared, unlike the real Framebuffer, which only stores the size
        // when framebuffers are off and clears after building.
        if (field_147616_f != -1) {
            GL30.glDeleteFramebuffers(field_147616_f);
            GL11.glDeleteTextures(field_147617_g);
            if (field_147624_h != -1) {
                GL30.glDeleteRenderbuffers(field_147624_h);
                field_147624_h = -1;
            }
        }
        field_147622_a = width;
        field_147620_b = height;
        field_147616_f = GL30.glGenFramebuffers();
        field_147617_g = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, field_147617_g);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, field_147616_f);
        GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, field_147617_g, 0);
        if (field_147619_e) {
            field_147624_h = GL30.glGenRenderbuffers();
            GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, field_147624_h);
            GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, stencilEnabled ? GL30.GL_DEPTH24_STENCIL8 : 33190 /* GL_DEPTH_COMPONENT24 */, width, height);
            GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, stencilEnabled ? GL30.GL_DEPTH_STENCIL_ATTACHMENT : GL30.GL_DEPTH_ATTACHMENT, GL30.GL_RENDERBUFFER, field_147624_h);
            GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, 0);
        }
        int status = GL30.glCheckFramebufferStatus(GL30.GL_FRAMEBUFFER);
        if (status != GL30.GL_FRAMEBUFFER_COMPLETE) {
            throw new IllegalStateException("framebuffer incomplete: " + status);
        }
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
    }

    public void func_147610_a(boolean setViewport) {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, field_147616_f);
        if (setViewport) {
            GL11.glViewport(0, 0, field_147622_a, field_147620_b);
        }
    }

    /**
     * This always reports success, unlike Forge, which returns false when framebuffers are off.
     */
    public boolean enableStencil() {
        stencilEnabled = true;
        func_147613_a(field_147622_a, field_147620_b);
        return true;
    }

    public boolean isStencilEnabled() {
        return stencilEnabled;
    }
}
