/*
 * Keeps a per-world queue of structure builds and runs each one only after the chunks around its
 * origin are loaded and populated. schedule appends an entry and marks the data dirty. At the end
 * phase of each server world tick, the queue is scanned round-robin, and at most one ready entry
 * is removed and built. During that build, falling blocks are placed instantly and a static marker
 * is set. The queue is saved and loaded through the standard NBT hooks as kind name, packed origin
 * and seed.
 */
package rennevo.byg.worldgen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockFalling;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import rennevo.byg.biome.BiomeDeadSea;
import rennevo.byg.biome.BiomeStonePillarSavanna;

/**
 * Builds queued structures once every chunk within their reach is populated.
 * Falling blocks are placed instantly while building. The queue is stored per
 * world and survives restarts.
 */
@Mod.EventBusSubscriber(modid = "byg")
public class DeferredStructureManager extends WorldSavedData {

	/**
	 * Key for the queue in per-world storage; changing it means queues already saved under the old
	 * key are no longer found by get.
	 */
	private static final String NAME = "byg_deferred_structures";
	private static final Logger LOGGER = LogManager.getLogger("byg");
	/** Entries checked for readiness per tick. */
	private static final int CHECKS_PER_TICK = 32;
	/** Set while building, so a stray sync load of one of its chunks is caught. */
	private static Entry building;

	private final List<Entry> entries = new ArrayList<>();
	/**
	 * Index of the next entry to check. It is kept across ticks so the scan resumes where it
	 * stopped, but it is not written to NBT, so it restarts at 0 after loading.
	 */
	private int cursor;

	/**
	 * Per-world storage creates saved data reflectively through a public constructor taking the
	 * name String, so this signature has to stay.
	 */
	public DeferredStructureManager(String name) {
		super(name);
	}

	public static void schedule(World world, Kind kind, BlockPos origin, long seed) {
		DeferredStructureManager manager = get(world);
		manager.entries.add(new Entry(kind, origin, seed));
		// Marks the data dirty so the new entry is included in the next save.
		manager.func_76185_a();
		LOGGER.debug("Queued deferred {} at {}", kind, origin);
	}

	private static DeferredStructureManager get(World world) {
		// Per-world storage is separate for each dimension, so every dimension has its own queue.
		MapStorage storage = world.getPerWorldStorage();
		DeferredStructureManager manager =
				(DeferredStructureManager) storage.func_75742_a(DeferredStructureManager.class, NAME);
		if (manager == null) {
			// First use in this world: create an empty queue and register it, so later lookups and
			// saves find this same instance.
			manager = new DeferredStructureManager(NAME);
			storage.func_75745_a(NAME, manager);
		}
		return manager;
	}

	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		// Only the end phase of server-side ticks does work. Client worlds are skipped, and the
		// cast relies on server worlds being WorldServer instances.
		if (event.phase == TickEvent.Phase.END && !event.world.field_72995_K) {
			get(event.world).buildNextReady((WorldServer) event.world);
		}
	}

	/** Warns when a chunk loads while a structure is being built. */
	@SubscribeEvent
	public static void onChunkLoad(ChunkEvent.Load event) {
		// isReady only passes once every chunk in reach is already loaded, so a chunk loading
		// during a build means the builder wrote outside its declared reach.
		if (building != null && !event.getWorld().field_72995_K) {
			LOGGER.warn("Deferred {} at {} loaded chunk {},{} outside its reach",
					building.kind, building.origin,
					event.getChunk().field_76635_g, event.getChunk().field_76647_h);
		}
	}

	private void buildNextReady(WorldServer world) {
		// Capping at the list size checks each entry at most once per tick and skips the loop on
		// an empty queue. Example: with 3 entries, cursor 2 and none ready, the checks go to 2,
		// wrap to 0, then 1, leaving the cursor at 2 for the next tick.
		int checks = Math.min(CHECKS_PER_TICK, entries.size());
		for (int i = 0; i < checks; i++) {
			// Wraps past the end, including after a removal has shortened the list.
			if (cursor >= entries.size()) cursor = 0;
			Entry entry = entries.get(cursor);
			if (isReady(world, entry)) {
				// The entry is removed and the data marked dirty before building. An entry that
				// throws or does not fit is therefore dropped, not retried. After the removal, the
				// cursor already points at the following entry.
				entries.remove(cursor);
				func_76185_a();
				build(world, entry);
				return;
			}
			cursor++;
		}
	}

	/** Ready once every loaded chunk its builder might touch is populated. */
	private static boolean isReady(WorldServer world, Entry entry) {
		// Adds one block of margin beyond the kind's reach. The arithmetic shift floors, so
		// negative coordinates map to the right chunks. Example: origin x = 100 with
		// STONE_PILLAR_MESA gives reach 49 and x from 51 to 149, so chunks 3 to 9. Origin x = -10
		// with DEAD_SEA_SHIPWRECK gives -37 >> 4 = -3 up to 17 >> 4 = 1.
		int reach = entry.kind.reach + 1;
		for (int cx = (entry.origin.func_177958_n() - reach) >> 4; cx <= (entry.origin.func_177958_n() + reach) >> 4; cx++) {
			for (int cz = (entry.origin.func_177952_p() - reach) >> 4; cz <= (entry.origin.func_177952_p() + reach) >> 4; cz++) {
				Chunk chunk = world.func_72863_F().func_186026_b(cx, cz);
				// A chunk that is not loaded comes back null and keeps the entry waiting, as does
				// a loaded chunk that fails the populated check; this check loads nothing itself.
				if (chunk == null || !chunk.func_177419_t()) return false;
			}
		}
		return true;
	}

	private static void build(WorldServer world, Entry entry) {
		// The previous flag value is saved and restored in finally, so a failing build does not
		// leave instant falling switched on.
		boolean wasFastFall = BlockFalling.field_149832_M;
		BlockFalling.field_149832_M = true;
		building = entry;
		try {
			// A fresh Random built from the stored seed makes the same entry build identically,
			// including after a restart.
			boolean built = entry.kind.builder.build(world, new Random(entry.seed), entry.origin);
			LOGGER.debug(built ? "Built deferred {} at {}" : "Deferred {} at {} did not fit",
					entry.kind, entry.origin);
		} catch (RuntimeException e) {
			LOGGER.error("Deferred {} at {} failed to build", entry.kind, entry.origin, e);
		} finally {
			building = null;
			BlockFalling.field_149832_M = wasFastFall;
		}
	}

	@Override
	public void func_76184_a(NBTTagCompound nbt) {
		// Clears first, so a load replaces the queue instead of appending to it.
		entries.clear();
		// 10 is the NBT compound tag type, so the list is read as compound elements.
		NBTTagList list = nbt.func_150295_c("entries", 10);
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound tag = list.func_150305_b(i);
			Kind kind;
			try {
				// Kinds are stored by constant name. Renaming or removing a Kind constant sends
				// saved entries of that name into this branch, where they are dropped.
				kind = Kind.valueOf(tag.func_74779_i("kind"));
			} catch (IllegalArgumentException e) {
				LOGGER.warn("Dropping deferred structure of unknown kind {}", tag.func_74779_i("kind"));
				continue;
			}
			entries.add(new Entry(kind,
					BlockPos.func_177969_a(tag.func_74763_f("origin")),
					tag.func_74763_f("seed")));
		}
	}

	@Override
	public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
		NBTTagList list = new NBTTagList();
		for (Entry entry : entries) {
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("kind", entry.kind.name());
			// Packs the position into one long; load unpacks it with the matching BlockPos call.
			tag.func_74772_a("origin", entry.origin.func_177986_g());
			tag.func_74772_a("seed", entry.seed);
			list.func_74742_a(tag);
		}
		nbt.func_74782_a("entries", list);
		return nbt;
	}

	/**
	 * The deferred structures. Reach is the horizontal distance either way
	 * from the origin's block.
	 */
	public enum Kind {
		/**
		 * Reach has to cover every block the builder writes horizontally from the origin, because
		 * isReady only waits on chunks within reach + 1. For this kind that is 49 blocks each way,
		 * a 99-block span touching up to 8 chunks per axis.
		 */
		STONE_PILLAR_MESA(48, BiomeStonePillarSavanna::buildPillar),
		DEAD_SEA_SHIPWRECK(26, BiomeDeadSea::buildShipwreck);

		private final int reach;
		private final Builder builder;

		Kind(int reach, Builder builder) {
			this.reach = reach;
			this.builder = builder;
		}
	}

	@FunctionalInterface
	public interface Builder {
		/**
		 * Returns false when the structure does not fit; that is only logged, and the entry is
		 * already off the queue either way.
		 */
		boolean build(World world, Random rand, BlockPos origin);
	}

	/**
	 * Queue record with a kind, origin and seed, enough to replay the build from storage.
	 */
	private static final class Entry {
		final Kind kind;
		final BlockPos origin;
		final long seed;

		Entry(Kind kind, BlockPos origin, long seed) {
			this.kind = kind;
			this.origin = origin;
			this.seed = seed;
		}
	}
}
