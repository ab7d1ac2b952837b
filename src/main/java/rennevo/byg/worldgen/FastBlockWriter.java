/*
 * Writes many blocks for structure builders. It caches one chunk and its watcher entry, so
 * consecutive writes in the same chunk skip lookups. set sends a change between two isPlain states
 * to write, which stores into the chunk, relights only when opacity or light emission differ, and
 * queues the position for watching clients. Any other change goes through the world's
 * setBlockState with flags 18. setDirect skips the isPlain test, and get reads through the same
 * cache.
 */
package rennevo.byg.worldgen;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.server.management.PlayerChunkMapEntry;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;

/**
 * Block writer for large structures. Swaps between plain blocks are written
 * straight into the chunk, relighting only where light changes; anything else
 * goes through {@code setBlockState}. Watching players are sent the changed
 * positions.
 */
public final class FastBlockWriter {

	/** Send to clients (2) without observer updates (16). */
	private static final int FALLBACK_FLAGS = 2 | 16;

	private final World world;
	/**
	 * Null for non-server worlds; then no watcher entry is looked up and write sends nothing to
	 * clients.
	 */
	private final WorldServer serverWorld;

	private Chunk chunk;
	/**
	 * MIN_VALUE coordinates with a null chunk mean nothing is cached. chunkAt also tests for null,
	 * so the first call always fetches a chunk.
	 */
	private int chunkX = Integer.MIN_VALUE;
	private int chunkZ = Integer.MIN_VALUE;
	/**
	 * Watcher entry of the cached chunk. It is null when none was found or the chunk failed the
	 * check in chunkAt, and null just skips the client update.
	 */
	private PlayerChunkMapEntry watchers;

	public FastBlockWriter(World world) {
		this.world = world;
		this.serverWorld = world instanceof WorldServer ? (WorldServer) world : null;
	}

	public World world() {
		return this.world;
	}

	public void set(BlockPos pos, IBlockState state) {
		this.set(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), state);
	}

	public void set(int x, int y, int z, IBlockState state) {
		// Heights outside 0..255 are ignored silently.
		if (y < 0 || y > 255) return;
		// The shift floors and the mask gives the local column, including for negatives: x = -1 is
		// chunk -1, local 15.
		Chunk target = this.chunkAt(x >> 4, z >> 4);
		IBlockState old = target.func_186032_a(x & 15, y, z & 15);
		// Block states are shared instances, so identity comparison detects an unchanged position.
		if (old == state) return;
		// Both states must be plain; a plain block replacing a non-plain one, or the reverse,
		// takes the setBlockState path.
		if (isPlain(old) && isPlain(state)) {
			this.write(target, x, y, z, old, state);
		} else {
			this.world.func_180501_a(new BlockPos(x, y, z), state, FALLBACK_FLAGS);
		}
	}

	/**
	 * Writes straight into the chunk without the plain-block check.
	 */
	public void setDirect(int x, int y, int z, IBlockState state) {
		// Unlike set, non-plain states also go through write instead of the world's setBlockState.
		if (y < 0 || y > 255) return;
		Chunk target = this.chunkAt(x >> 4, z >> 4);
		IBlockState old = target.func_186032_a(x & 15, y, z & 15);
		if (old != state) {
			this.write(target, x, y, z, old, state);
		}
	}

	public IBlockState get(int x, int y, int z) {
		// An out-of-range height returns this default state without touching any chunk.
		if (y < 0 || y > 255) return Blocks.field_150350_a.func_176223_P();
		return this.chunkAt(x >> 4, z >> 4).func_186032_a(x & 15, y, z & 15);
	}

	private void write(Chunk target, int x, int y, int z, IBlockState old, IBlockState state) {
		BlockPos pos = new BlockPos(x, y, z);
		// null when the chunk did not change.
		if (target.func_177436_a(pos, state) == null) return;
		// Relights only when opacity or emitted light differs; swapping two blocks with equal
		// opacity and emission changes no light and skips the relight.
		if (old.getLightOpacity(this.world, pos) != state.getLightOpacity(this.world, pos)
				|| old.getLightValue(this.world, pos) != state.getLightValue(this.world, pos)) {
			this.world.func_175664_x(pos);
		}
		// Takes local coordinates. The watcher entry matches target because every caller obtains
		// target from chunkAt just before writing.
		if (this.watchers != null) this.watchers.func_187265_a(x & 15, y, z & 15);
	}

	private Chunk chunkAt(int cx, int cz) {
		// Only one chunk is cached, so writes that alternate between chunks refetch the chunk each
		// time.
		if (this.chunk == null || cx != this.chunkX || cz != this.chunkZ) {
			this.chunk = this.world.func_72964_e(cx, cz);
			this.chunkX = cx;
			this.chunkZ = cz;
			// Watchers are looked up only on server worlds and when the chunk passes
			// func_150802_k; the lookup itself may still return null.
			this.watchers = this.serverWorld != null && this.chunk.func_150802_k()
					? this.serverWorld.func_184164_w().func_187301_b(cx, cz) : null;
		}
		return this.chunk;
	}

	/** Blocks simple enough to be written straight into the chunk. */
	static boolean isPlain(IBlockState state) {
		Block block = state.func_177230_c();
		// A block added to this list makes swaps between it and other listed blocks go through
		// write instead of the world's setBlockState.
		return block == Blocks.field_150350_a
				|| block == Blocks.field_150348_b
				|| block == Blocks.field_150346_d
				|| block == Blocks.field_150349_c
				|| block == Blocks.field_150351_n
				|| block == Blocks.field_150354_m
				|| block == Blocks.field_150433_aE
				|| block == Blocks.field_150424_aL
				|| block == Blocks.field_150405_ch
				|| block == Blocks.field_150406_ce
				|| block == Blocks.field_150322_A
				|| block == Blocks.field_180395_cM;
	}
}
