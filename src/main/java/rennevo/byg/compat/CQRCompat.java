/*
 * Decides whether a world position should be avoided because of CQR dungeons, using CQR methods
 * bound by reflection the first time isAvailable runs. The checks run cheapest first: the config
 * toggle and the world flag, then binding, then CQR's protected regions widened by a margin, then
 * a circular scan of nearby chunks whose answers are cached per world. Any reflective or runtime
 * failure during a check switches the compat off for good, logs once, and makes every later call
 * return false.
 */
package rennevo.byg.compat;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import rennevo.byg.Config;

/**
 * Soft compatibility with Chocolate Quest Repoured, so BYG trees can avoid its dungeons.
 *
 * <p>All CQR types are optional and resolved by name. A position counts as near a dungeon
 * when it lies in or beside one of CQR's protected regions, or when CQR predicts a dungeon
 * in a chunk within the configured radius.</p>
 */
public final class CQRCompat
{
	private static final Logger LOGGER = LogManager.getLogger("byg");

	private static final String MOD_ID = "cqrepoured";
	private static final String CQR_PACKAGE = "team.cqr.cqrepoured.world.structure.";
	/** Blocks of horizontal margin kept around a protected region. */
	private static final int REGION_MARGIN = 8;
	/** Positions up to this many blocks above a region's top still count as inside it. */
	private static final int UNDERGROUND_CLEARANCE = 4;
	/** Keep a small per-world cache without retaining every explored chunk. */
	private static final int MAX_CACHED_CHUNKS = 16_384;

	/**
	 * The weak keys let a dropped World's cache be collected. Both map levels are synchronized
	 * because callers may share them.
	 */
	private static final Map<World, Map<Long, Boolean>> DUNGEON_CHUNKS = Collections.synchronizedMap(new WeakHashMap<>());

	/**
	 * initialised is set before bind runs, so binding is tried at most once even if it fails.
	 */
	private static boolean initialised;
	private static boolean available;
	private static Method dungeonAt;
	private static Method regionManager;
	private static Method regions;
	private static Method regionStart;
	private static Method regionEnd;

	private CQRCompat()
	{
	}

	/** Returns true when a CQR dungeon occupies or is predicted near the position. */
	public static boolean isNearDungeon(World world, BlockPos pos)
	{
		if (!Config.avoidCqrDungeons() || world.field_72995_K || !isAvailable())
		{
			return false;
		}

		try
		{
			// The region check runs first; the predicted-dungeon check may make many reflective
			// calls.
			return isInsideProtectedRegion(world, pos) || isNearPredictedDungeon(world, pos);
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			disable(e);
			return false;
		}
	}

	private static synchronized boolean isAvailable()
	{
		if (!initialised)
		{
			initialised = true;
			// All five methods must resolve, or available stays false and the feature stays off.
			available = Loader.isModLoaded(MOD_ID) && bind();
		}
		return available;
	}

	private static boolean bind()
	{
		try
		{
			dungeonAt = Class.forName(CQR_PACKAGE + "generation.WorldDungeonGenerator")
					.getMethod("getDungeonAt", World.class, int.class, int.class);
			regionManager = Class.forName(CQR_PACKAGE + "protection.ProtectedRegionManager")
					.getMethod("getInstance", World.class);
			regions = Class.forName(CQR_PACKAGE + "protection.IProtectedRegionManager")
					.getMethod("getProtectedRegions");
			Class<?> region = Class.forName(CQR_PACKAGE + "protection.ProtectedRegion");
			regionStart = region.getMethod("getStartPos");
			regionEnd = region.getMethod("getEndPos");
			return true;
		}
		catch (ReflectiveOperationException e)
		{
			LOGGER.warn("Chocolate Quest Repoured is installed but its API could not be found, "
					+ "trees will not avoid its dungeons", e);
			return false;
		}
	}

	private static synchronized void disable(Exception cause)
	{
		// The guard makes only the first failure log, even when several callers fail.
		if (available)
		{
			available = false;
			LOGGER.warn("Disabling Chocolate Quest Repoured tree avoidance after an unexpected error", cause);
		}
	}

	private static boolean isInsideProtectedRegion(World world, BlockPos pos) throws ReflectiveOperationException
	{
		// getInstance is static, so it is invoked without a receiver. A null manager means there
		// are no regions to test.
		Object manager = regionManager.invoke(null, world);
		if (manager == null)
		{
			return false;
		}
		for (Object region : (Iterable<?>) regions.invoke(manager))
		{
			BlockPos start = (BlockPos) regionStart.invoke(region);
			BlockPos end = (BlockPos) regionEnd.invoke(region);
			// The box is widened by 8 blocks on x and z. On y only the top is bounded, so anything
			// up to 4 above the region's end counts. For example, a region spanning x 100 to 140
			// with top y 70 catches x 92 to 148 at y of 74 or below.
			if (pos.func_177958_n() >= start.func_177958_n() - REGION_MARGIN
					&& pos.func_177958_n() <= end.func_177958_n() + REGION_MARGIN
					&& pos.func_177952_p() >= start.func_177952_p() - REGION_MARGIN
					&& pos.func_177952_p() <= end.func_177952_p() + REGION_MARGIN
					&& pos.func_177956_o() <= end.func_177956_o() + UNDERGROUND_CLEARANCE)
			{
				return true;
			}
		}
		return false;
	}

	private static boolean isNearPredictedDungeon(World world, BlockPos pos) throws ReflectiveOperationException
	{
		// Chunks are tested inside a circle of this radius. Radius 2 tests 13 chunks, radius 0
		// only the position's own chunk, and a negative radius tests none.
		int radius = Config.cqrAvoidanceRadiusChunks();
		int chunkX = pos.func_177958_n() >> 4;
		int chunkZ = pos.func_177952_p() >> 4;
		for (int dx = -radius; dx <= radius; dx++)
		{
			for (int dz = -radius; dz <= radius; dz++)
			{
				if (dx * dx + dz * dz <= radius * radius && hasDungeon(world, chunkX + dx, chunkZ + dz))
				{
					return true;
				}
			}
		}
		return false;
	}

	private static boolean hasDungeon(World world, int chunkX, int chunkZ) throws ReflectiveOperationException
	{
		Map<Long, Boolean> cache;
		// Locking the outer map makes the get-then-put create only one cache per world.
		synchronized (DUNGEON_CHUNKS)
		{
			cache = DUNGEON_CHUNKS.get(world);
			if (cache == null)
			{
				cache = Collections.synchronizedMap(new HashMap<>());
				DUNGEON_CHUNKS.put(world, cache);
			}
		}

		long key = ChunkPos.func_77272_a(chunkX, chunkZ);
		// Both outcomes are cached, so a chunk without a dungeon is not asked about again.
		Boolean cached = cache.get(key);
		if (cached != null)
		{
			return cached;
		}

		// Any non-null result from getDungeonAt counts as a dungeon.
		boolean result = dungeonAt.invoke(null, world, chunkX, chunkZ) != null;
		// When full, the whole cache is dropped rather than single entries, which keeps it at most
		// 16384 chunks per world.
		if (cache.size() >= MAX_CACHED_CHUNKS)
		{
			cache.clear();
		}
		cache.put(key, result);
		return result;
	}
}
