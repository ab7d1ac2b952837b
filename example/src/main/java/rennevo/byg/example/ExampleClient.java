/*
 * Plays the client host: loads the mod as a client (the biome fog subscribes itself), opens a window,
 * stands a player on flat ground of one biome (the dead sea unless a biome id is given) at noon and
 * draws frames until the window is closed, so the biome fog can be seen on screen. Terrain is not drawn:
 * the sky-coloured frame turns toward the biome's mist colour.
 */
package rennevo.byg.example;

import java.io.File;
import java.util.Collections;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import rennevo.byg.registry.ModBiomes;

public final class ExampleClient {
    private static final long SEED = 20261224L;

    public static void main(String[] args) throws Exception {
        Loader.load(Side.CLIENT, new File("run"));
        Biome biome = args.length > 0 ? ForgeRegistries.BIOMES.getValue(new ResourceLocation(args[0])) : ModBiomes.byg_dead_sea;
        Minecraft mc = new Minecraft(854, 480);
        WorldClient world = new WorldClient(0, SEED, new BiomeProvider(SEED, Collections.singletonList(biome), 128), null);
        world.setChunkGenerator(new ChunkGeneratorFlat(world, 64));
        world.func_72877_b(6000L);
        for (int x = -9; x <= 9; x++) {
            for (int z = -9; z <= 9; z++) {
                world.func_72964_e(x, z);
            }
        }
        EntityPlayer player = new EntityPlayer(world, "Player");
        player.func_70012_b(0.5D, 65D, 0.5D, 0F, 0F);
        mc.func_71403_a(world);
        mc.field_175622_Z = player;
        Framebuffer frame = mc.func_147110_a();
        while (!Display.isCloseRequested()) {
            mc.renderFrame(0F);
            GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, frame.field_147616_f);
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, 0);
            GL30.glBlitFramebuffer(0, 0, frame.field_147622_a, frame.field_147620_b, 0, 0, frame.field_147622_a,
                    frame.field_147620_b, GL11.GL_COLOR_BUFFER_BIT, GL11.GL_NEAREST);
            Display.update();
            Display.sync(30);
        }
        mc.func_71400_g();
    }
}
