// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.Minecraft, not part of the mod.
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.PixelFormat;

public class Minecraft {
    private static Minecraft field_71432_P;

    public WorldClient field_71441_e;
    public Entity field_175622_Z;
    public final Profiler field_71424_I = new Profiler();
    public final GameSettings field_71474_y = new GameSettings();
    private final IResourceManager field_110451_am = location -> {
        String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        InputStream in = Minecraft.class.getResourceAsStream(path);
        if (in == null) {
            throw new FileNotFoundException(path);
        }
        return () -> in;
    };
    private final TextureManager field_71446_o = new TextureManager(field_110451_am);
    private final Framebuffer field_147124_at;

    /** Opens a window of the given size with a GL context (needs an X display, e.g. xvfb-run) and binds its framebuffer. */
    public Minecraft(int width, int height) throws LWJGLException {
        Display.setDisplayMode(new DisplayMode(width, height));
        Display.create(new PixelFormat().withDepthBits(24));
        OpenGlHelper.func_77474_a();
        field_147124_at = new Framebuffer(width, height, true);
        field_147124_at.func_147610_a(true);
        field_71432_P = this;
    }

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    /** Switches the client world; the old one is unloaded first. */
    public void func_71403_a(WorldClient world) {
        if (field_71441_e != null) {
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(field_71441_e));
        }
        field_71441_e = world;
    }

    public Entity func_175606_aa() {
        return field_175622_Z;
    }

    public Framebuffer func_147110_a() {
        return field_147124_at;
    }

    public IResourceManager func_110442_L() {
        return field_110451_am;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    /**
     * Host: one frame of the world pass. Posts the fog colour event (a clear sky colour dimmed by the world's
     * sun brightness), clears the framebuffer to the resulting colour, places the camera at the view entity's
     * eyes (positions relative to its feet, 70 degree field of view, far plane at the render distance) and posts
     * the render-world-last event. Terrain itself is not drawn, so the depth buffer holds the far plane.
     */
    public void renderFrame(float partialTicks) {
        Entity view = func_175606_aa();
        if (field_71441_e == null || view == null) {
            return;
        }
        float light = field_71441_e.func_72971_b(partialTicks);
        EntityViewRenderEvent.FogColors fog = new EntityViewRenderEvent.FogColors(0.75F * light, 0.85F * light, light);
        MinecraftForge.EVENT_BUS.post(fog);
        field_147124_at.func_147610_a(true);
        GL11.glClearColor(fog.getRed(), fog.getGreen(), fog.getBlue(), 1F);
        GL11.glClearDepth(1D);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        float far = field_71474_y.field_151451_c * 16F;
        float near = 0.05F;
        float f = (float) (1D / Math.tan(Math.toRadians(70D) / 2D));
        float aspect = field_147124_at.field_147622_a / (float) field_147124_at.field_147620_b;
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glFrustum(-near / f * aspect, near / f * aspect, -near / f, near / f, near, far);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(view.field_70125_A, 1F, 0F, 0F);
        GL11.glRotatef(view.field_70177_z + 180F, 0F, 1F, 0F);
        GL11.glTranslatef(0F, -1.62F, 0F);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
    }

    public void func_71400_g() {
        Display.destroy();
        field_71432_P = null;
    }
}
