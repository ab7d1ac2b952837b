// Stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft (host, not part of the mod).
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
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

    public void func_71400_g() {
        Display.destroy();
        field_71432_P = null;
    }
}
