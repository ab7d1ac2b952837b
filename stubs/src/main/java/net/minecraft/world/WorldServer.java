// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.WorldServer, not part of the mod.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerChunkMap;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

/** A server world of one dimension; posts WorldEvent.Load when made and WorldEvent.Unload from {@link #unload()}. */
public class WorldServer extends World {
    private final MinecraftServer server;
    private final PlayerChunkMap playerChunkMap;
    /** Host: every particle burst sent to clients, in order. */
    public final List<Particles> sentParticles = new ArrayList<Particles>();

    /** Host constructor; generator may be null and set later with setChunkGenerator (e.g. when it needs this world). */
    public WorldServer(MinecraftServer server, int dimension, long seed, BiomeProvider biomes, IChunkGenerator generator) {
        super(false, dimension, seed, biomes, generator);
        this.server = server;
        this.playerChunkMap = new PlayerChunkMap(this);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(this));
    }

    public MinecraftServer func_73046_m() {
        return server;
    }

    public PlayerChunkMap func_184164_w() {
        return playerChunkMap;
    }

    @Override
    public void func_184138_a(net.minecraft.util.math.BlockPos pos, net.minecraft.block.state.IBlockState oldState,
            net.minecraft.block.state.IBlockState newState, int flags) {
        net.minecraft.server.management.PlayerChunkMapEntry entry =
                playerChunkMap.func_187301_b(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
        if (entry != null) {
            entry.func_187265_a(pos.func_177958_n() & 15, pos.func_177956_o(), pos.func_177952_p() & 15);
        }
    }

    /** Sends count particles of type around (x, y, z) to the clients (recorded in {@link #sentParticles}). */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz,
            double speed, int... args) {
        sentParticles.add(new Particles(type, x, y, z, count));
    }

    /** Host: writes the per-world saved data that changed. */
    public void save() {
        getPerWorldStorage().func_75744_a();
    }

    /** Host: saves and posts WorldEvent.Unload. */
    public void unload() {
        save();
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(this));
    }

    /** Host record of one particle burst. */
    public static final class Particles {
        public final EnumParticleTypes type;
        public final double x, y, z;
        public final int count;

        Particles(EnumParticleTypes type, double x, double y, double z, int count) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.z = z;
            this.count = count;
        }
    }
}
