// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.chunk.Chunk, not part of the mod.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

/** One 16x256x16 column of block states with its height map and tile entities. */
public class Chunk {
    public final int field_76635_g;
    public final int field_76647_h;
    private final World world;
    private final IBlockState[] states = new IBlockState[16 * 256 * 16];
    private final int[] heightMap = new int[256];
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private boolean terrainPopulated;
    /** Host: set by the world while this chunk is being populated, and after the first world tick. */
    public boolean populating, ticked;

    /** Chunk (x, z) of world filled from primer (all air when null). */
    public Chunk(World world, ChunkPrimer primer, int x, int z) {
        this.world = world;
        this.field_76635_g = x;
        this.field_76647_h = z;
        if (primer != null) {
            for (int lx = 0; lx < 16; lx++) {
                for (int lz = 0; lz < 16; lz++) {
                    for (int y = 0; y < 256; y++) {
                        IBlockState state = primer.func_177856_a(lx, y, lz);
                        if (state.func_177230_c() != Blocks.field_150350_a) {
                            states[index(lx, y, lz)] = state;
                        }
                    }
                }
            }
        }
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                recomputeHeight(lx, lz, 255);
            }
        }
    }

    private static int index(int x, int y, int z) {
        return (y << 8) | (z << 4) | x;
    }

    private int opacity(int x, int y, int z) {
        IBlockState state = states[index(x, y, z)];
        if (state == null) {
            return 0;
        }
        return state.getLightOpacity(world, new BlockPos((field_76635_g << 4) + x, y, (field_76647_h << 4) + z));
    }

    private void recomputeHeight(int x, int z, int from) {
        int y = from;
        while (y >= 0 && opacity(x, y, z) == 0) {
            y--;
        }
        heightMap[z << 4 | x] = y + 1;
    }

    public World func_177412_p() {
        return world;
    }

    public ChunkPos func_76632_l() {
        return new ChunkPos(field_76635_g, field_76647_h);
    }

    /** State at local x, z (0..15) and y. */
    public IBlockState func_186032_a(int x, int y, int z) {
        IBlockState state = y < 0 || y > 255 ? null : states[index(x & 15, y, z & 15)];
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public IBlockState func_177435_g(BlockPos pos) {
        return func_186032_a(pos.func_177958_n() & 15, pos.func_177956_o(), pos.func_177952_p() & 15);
    }

    /** Height-map height (one above the highest light-blocking block) of local column (x, z). */
    public int func_76611_b(int x, int z) {
        return heightMap[(z & 15) << 4 | (x & 15)];
    }

    /**
     * Stores state at pos. A changed block gets its old block's breakBlock and the new block's onBlockAdded
     * (server side) and loses/gets its tile entity. Returns the old state, or null when nothing changed.
     */
    public IBlockState func_177436_a(BlockPos pos, IBlockState state) {
        int x = pos.func_177958_n() & 15, y = pos.func_177956_o(), z = pos.func_177952_p() & 15;
        if (y < 0 || y > 255) {
            return null;
        }
        IBlockState old = func_186032_a(x, y, z);
        if (old == state) {
            return null;
        }
        Block block = state.func_177230_c();
        Block oldBlock = old.func_177230_c();
        states[index(x, y, z)] = block == Blocks.field_150350_a ? null : state;
        int height = heightMap[z << 4 | x];
        if (y >= height && opacity(x, y, z) > 0) {
            heightMap[z << 4 | x] = y + 1;
        } else if (y == height - 1) {
            recomputeHeight(x, z, y);
        }
        if (!world.field_72995_K && oldBlock != block) {
            oldBlock.func_180663_b(world, pos, old);
        }
        if (func_186032_a(x, y, z).func_177230_c() != block) {
            return null;
        }
        TileEntity tile = tileEntities.get(pos.func_185334_h());
        if (tile != null && (oldBlock != block || !block.hasTileEntity(state))) {
            func_177425_e(pos);
        }
        if (!world.field_72995_K && oldBlock != block && (!world.captureBlockSnapshots || block.hasTileEntity(state))) {
            block.func_176213_c(world, pos, state);
        }
        if (block.hasTileEntity(state) && !tileEntities.containsKey(pos.func_185334_h())) {
            func_177426_a(pos, block.createTileEntity(world, state));
        }
        return old;
    }

    /** Tile entity at pos, made by the block when it has one and none exists yet. */
    public TileEntity func_177424_a(BlockPos pos) {
        TileEntity tile = tileEntities.get(pos.func_185334_h());
        if (tile == null) {
            IBlockState state = func_177435_g(pos);
            if (state.func_177230_c().hasTileEntity(state)) {
                tile = state.func_177230_c().createTileEntity(world, state);
                func_177426_a(pos, tile);
            }
        }
        return tile;
    }

    public void func_177426_a(BlockPos pos, TileEntity tile) {
        if (tile == null) {
            return;
        }
        BlockPos key = pos.func_185334_h();
        TileEntity old = tileEntities.put(key, tile);
        if (old != null && old != tile) {
            old.func_145843_s();
        }
        tile.func_145834_a(world);
        tile.func_174878_a(key);
        tile.func_145829_t();
    }

    public void func_177425_e(BlockPos pos) {
        TileEntity tile = tileEntities.remove(pos.func_185334_h());
        if (tile != null) {
            tile.func_145843_s();
        }
    }

    public Map<BlockPos, TileEntity> func_177434_r() {
        return tileEntities;
    }

    public boolean func_177419_t() {
        return terrainPopulated;
    }

    public void func_177446_d(boolean populated) {
        terrainPopulated = populated;
    }

    /** Fully ready: populated and ticked by its world at least once. */
    public boolean func_150802_k() {
        return ticked && terrainPopulated;
    }

    /** Only the placeholder chunk of an unloaded area is empty; every real chunk is not. */
    public boolean func_76621_g() {
        return false;
    }
}
