// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.renderer.BufferBuilder, not part of the mod.
package net.minecraft.client.renderer;

import java.util.Arrays;

import net.minecraft.client.renderer.vertex.VertexFormat;

import org.lwjgl.opengl.GL11;

public class BufferBuilder {
    private int drawMode;
    private double[] vertices = new double[48];
    private int size;
    private double x;
    private double y;
    private double z;

    public void func_181668_a(int mode, VertexFormat format) {
        drawMode = mode;
        size = 0;
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public void func_181675_d() {
        if (size + 3 > vertices.length) {
            vertices = Arrays.copyOf(vertices, vertices.length * 2);
        }
        vertices[size++] = x;
        vertices[size++] = y;
        vertices[size++] = z;
    }

    /** Sends the collected vertices to GL in immediate mode. */
    void draw() {
        GL11.glBegin(drawMode);
        for (int i = 0; i < size; i += 3) {
            GL11.glVertex3d(vertices[i], vertices[i + 1], vertices[i + 2]);
        }
        GL11.glEnd();
        size = 0;
    }
}
