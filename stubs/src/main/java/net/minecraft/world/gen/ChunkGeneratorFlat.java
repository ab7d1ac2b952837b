// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.ChunkGeneratorFlat, not part of the mod.
package net.minecraft.world.gen;

import java.util.Random;

import net.minecraft.block.BlockFalling;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Host generator for a flat world: stone with a top at groundY, each column surfaced by its biome
 * (func_180622_a: top block over three filler blocks, bedrock at the bottom), water up to the sea level
 * where the ground is lower. Populating decorates the chunk's biome and runs the registered world generators.
 */
public class ChunkGeneratorFlat implements IChunkGenerator {
    private final World world;
    private final int groundY;

    public ChunkGeneratorFlat(World world, int groundY) {
        this.world = world;
        this.groundY = Math.max(1, Math.min(254, groundY));
    }

    @Override
    public Chunk func_185932_a(int x, int z) {
        Random rand = new Random(x * 341873128712L + z * 132897987541L ^ world.func_72905_C());
        ChunkPrimer primer = new ChunkPrimer();
        int seaLevel = world.func_181545_F();
        for (int cx = 0; cx < 16; cx++) {
            for (int cz = 0; cz < 16; cz++) {
                for (int y = 0; y <= groundY; y++) {
                    primer.func_177855_a(cx, y, cz, Blocks.field_150348_b.func_176223_P());
                }
                for (int y = groundY + 1; y < seaLevel; y++) {
                    primer.func_177855_a(cx, y, cz, Blocks.field_150355_j.func_176223_P());
                }
            }
        }
        Biome[] biomes = world.func_72959_q().func_76933_b(null, x * 16, z * 16, 16, 16);
        // As in 1.12.2, the column of biome (j, i) is handed on as (i, j); the biome lays it back in place.
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                biomes[j + i * 16].func_180622_a(world, rand, primer, x * 16 + i, z * 16 + j, 0.0);
            }
        }
        return new Chunk(world, primer, x, z);
    }

    @Override
    public void func_185931_b(int x, int z) {
        boolean fastFall = BlockFalling.field_149832_M;
        BlockFalling.field_149832_M = true;
        try {
            int blockX = x * 16, blockZ = z * 16;
            Biome biome = world.func_180494_b(new BlockPos(blockX + 16, 0, blockZ + 16));
            Random rand = new Random(world.func_72905_C());
            long a = rand.nextLong() / 2L * 2L + 1L;
            long b = rand.nextLong() / 2L * 2L + 1L;
            rand.setSeed(x * a + z * b ^ world.func_72905_C());
            MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Pre(this, world, rand, x, z, false));
            biome.func_180624_a(world, rand, new BlockPos(blockX, 0, blockZ));
            MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(this, world, rand, x, z, false));
            Object provider = world.func_72863_F();
            GameRegistry.generateWorld(x, z, world, this, provider instanceof IChunkProvider ? (IChunkProvider) provider : null);
        } finally {
            BlockFalling.field_149832_M = fastFall;
        }
    }
}
