/*
 * Runs at most one biome search per world as a job spread over ticks. start or teleport stores a
 * Search in SEARCHES, and the END phase of each world tick advances it under one shared 10 ms
 * deadline. A Search keeps its own progress through three phases: the Rules.prepare hook, a
 * ring-by-ring tile scan through the world's BiomeProvider, and loading the 3x3 chunks around the
 * chosen cell before the player is moved. The tick handler drops the entry when Search.tick
 * returns true or the player can no longer be used. A world unload also drops it. Rules.finished
 * fires once the scan is decided, before any landing work.
 */
package rennevo.byg.command;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Backend of {@code /byg tp biome}: spiral-searches the player's own dimension for the
 * nearest patch of the requested biome through the world's {@link BiomeProvider}.
 *
 * <p><b>Performance:</b> biomes are fetched as 64x64 four-block tiles laid out in a
 * ring spiral, and the world-tick driver interleaves that with 3x3 chunk pre-loading
 * around the landing spot and a per-tick time budget, so the search is spread over
 * several ticks. One search may run per world at a time.</p>
 */
@Mod.EventBusSubscriber(modid = "byg")
public final class BiomeTeleportation
{
	/** Tile edge, in four-block cells. */
	public static final int TILE_CELLS = 64;
	/** Tile edge, in blocks. */
	private static final int TILE_BLOCKS = TILE_CELLS * 4;
	/** Give up this many tiles out from the origin: 48 * 256 = 12288 blocks. */
	private static final int MAX_TILE_RADIUS = 48;
	/** Square radius covering that reach. */
	public static final int MAX_SEARCH_BLOCKS = MAX_TILE_RADIUS * TILE_BLOCKS;
	/** Nanoseconds of server time a search may use per world tick (10ms). */
	private static final long TICK_BUDGET_NANOS = 10_000_000L;
	/** Chunks loaded around the landing spot before the player is moved: 3x3. */
	private static final int LANDING_CHUNKS = 9;

	/** Running searches, keyed by world. */
	private static final Map<World, Search> SEARCHES = new HashMap<>();

	/** Policy for a search started through {@link #start}. */
	public interface Rules
	{
		/** Runs before any scanning until it returns true, so slow preparation can be split over ticks. */
		default boolean prepare(BooleanSupplier outOfTime)
		{
			// With the default, preparation is done on the first tick and scanning can start in
			// that same tick if time remains.
			return true;
		}

		/** Whether a matching cell should count. */
		default boolean accepts(int cellX, int cellZ)
		{
			// The default accepts every cell, so only the biome comparison in scan filters
			// matches.
			return true;
		}

		/** Called once when the search is decided, with {@code null} if nothing was found. */
		default void finished(EntityPlayerMP player, @Nullable BlockPos target)
		{
		}
	}

	private BiomeTeleportation() {}

	/** Resolves {@code input} to a registered biome; BYG aliases may omit the namespace. */
	@Nullable
	public static ResourceLocation resolve(String input)
	{
		// Locale.ROOT keeps the lowercasing the same whatever the server's default locale is.
		String name = input.toLowerCase(Locale.ROOT);
		// An id with a colon is tried as given. A bare name is tried as is (the default
		// namespace), then as "byg:name", then as "byg:byg_name". For example, "dead_sea" tries
		// dead_sea, byg:dead_sea and byg:byg_dead_sea in that order.
		final String[] candidates = name.indexOf(':') >= 0
				? new String[] {name} : new String[] {name, "byg:" + name, "byg:byg_" + name};
		for (String candidate : candidates)
		{
			ResourceLocation id = new ResourceLocation(candidate);
			// Candidates are checked in order and the first hit wins, so a name registered in the
			// default namespace shadows a BYG alias with the same spelling.
			if (Biome.field_185377_q.func_148741_d(id))
			{
				return id;
			}
		}
		// A null result becomes the unknown-biome error in CommandByg.
		return null;
	}

	/** Teleports {@code player} to {@code biome}, reporting progress and result to {@code feedback}. */
	public static boolean teleport(EntityPlayerMP player, Biome biome, ICommandSender feedback)
	{
		// The search is centred on the player's current position. The anonymous Rules only
		// overrides finished, and only to report the not-found case, because success is reported
		// by land.
		boolean started = start(player, biome, feedback, player.func_180425_c(), new Rules()
		{
			@Override
			public void finished(EntityPlayerMP searcher, @Nullable BlockPos target)
			{
				if (target == null)
				{
					// MAX_SEARCH_BLOCKS (48 * 256 = 12288) is passed as a message argument.
					feedback.func_145747_a(msg(TextFormatting.RED, "message.byg.biome_teleporter.not_found",
							biome.func_185359_l(), MAX_SEARCH_BLOCKS));
				}
			}
		});
		// The searching message is sent only when start accepted the request, since start has
		// already reported the busy case.
		if (started)
		{
			feedback.func_145747_a(msg(TextFormatting.GRAY, "message.byg.biome_teleporter.searching", biome.func_185359_l()));
		}
		return started;
	}

	/** Starts a search with a caller-defined policy; the result is delivered through {@link Rules#finished}. */
	public static boolean start(EntityPlayerMP player, Biome biome, ICommandSender feedback, BlockPos origin, Rules rules)
	{
		// Searches are keyed by World, so a second request in the same world is refused even if it
		// comes from a different player.
		if (SEARCHES.containsKey(player.field_70170_p))
		{
			feedback.func_145747_a(msg(TextFormatting.RED, "message.byg.biome_teleporter.busy"));
			return false;
		}
		// The player is stored by UUID, so every tick looks them up again in this world and drops
		// the search if that lookup fails.
		SEARCHES.put(player.field_70170_p, new Search(player.func_110124_au(), biome, feedback, origin, rules));
		return true;
	}

	/** A translated chat message painted a single flat colour. */
	public static ITextComponent msg(TextFormatting color, String key, Object... args)
	{
		return new TextComponentTranslation(key, args).func_150255_a(new Style().func_150238_a(color));
	}

	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event)
	{
		if (event.phase != TickEvent.Phase.END || event.world.field_72995_K)
		{
			return;
		}
		Search search = SEARCHES.get(event.world);
		if (search == null)
		{
			return;
		}
		EntityPlayer player = event.world.func_152378_a(search.player);
		// The deadline is computed once per tick, and the supplier compares against it, so
		// preparation, scanning and chunk loading in this tick all share the same 10 ms.
		long deadline = System.nanoTime() + TICK_BUDGET_NANOS;
		// The OR short-circuits, so Search.tick runs only for a usable EntityPlayerMP. If the
		// player fails these checks, the search is dropped without calling Rules.finished.
		if (!(player instanceof EntityPlayerMP) || !player.func_70089_S()
				|| search.tick((EntityPlayerMP) player, () -> System.nanoTime() >= deadline))
		{
			SEARCHES.remove(event.world);
		}
	}

	/** Drops a search whose world is going away. */
	@SubscribeEvent
	public static void onWorldUnload(WorldEvent.Unload event)
	{
		if (!event.getWorld().field_72995_K)
		{
			SEARCHES.remove(event.getWorld());
		}
	}

	/**
	 * The {@code i}th tile of ring {@code radius}, walking its 8*radius border clockwise
	 * from the top-left corner.
	 *
	 * @return {@code {tileX, tileZ}} offsets from the origin tile
	 */
	private static int[] ringTile(int radius, int index)
	{
		// Ring 0 is just the origin tile. search ends that ring after its first tile, because 8 *
		// 0 is zero.
		if (radius == 0)
		{
			return new int[] {0, 0};
		}
		// Each side holds 2*radius tiles and starts at a corner, ending just before the next
		// corner, so the four sides cover 8*radius tiles with no repeats. For radius 1, indices
		// 0..7 give (-1,-1), (0,-1), (1,-1), (1,0), (1,1), (0,1), (-1,1), (-1,0).
		int side = radius * 2;
		int step = index % side;
		switch (index / side)
		{
			case 0: return new int[] {step - radius, -radius};
			case 1: return new int[] {radius, step - radius};
			case 2: return new int[] {radius - step, radius};
			default: return new int[] {-radius, radius - step};
		}
	}

	/** One player's progress around one search area, stepped a few tiles at a time. */
	static final class Search
	{
		private final UUID player;
		private final Biome biome;
		private final ICommandSender feedback;
		private final BlockPos origin;
		private final Rules rules;

		/**
		 * The buffer is handed back to the provider on each scan call, and whatever array it
		 * returns is kept for the next call.
		 */
		private Biome[] tile;
		private boolean prepared;
		/**
		 * radius and ringIndex together mark the next tile of the spiral, so scanning resumes
		 * where the last tick stopped.
		 */
		private int radius;
		private int ringIndex;

		/** Nearest matching cell found so far, a four-block cell centre, as {@link BlockPos}. */
		private long bestDistance = Long.MAX_VALUE;
		@Nullable BlockPos best;

		/** Landing phase: where to stand, and which of the surrounding chunks are loaded. */
		@Nullable
		private BlockPos target;
		/**
		 * This counts the landing chunks already loaded, from 0 to LANDING_CHUNKS.
		 */
		private int landingChunks;

		Search(UUID player, Biome biome, ICommandSender feedback, BlockPos origin, Rules rules)
		{
			this.player = player;
			this.biome = biome;
			this.feedback = feedback;
			this.origin = origin;
			this.rules = rules;
		}

		/** @return {@code true} once the search is finished and can be dropped */
		private boolean tick(EntityPlayerMP searcher, BooleanSupplier outOfTime)
		{
			World world = searcher.field_70170_p;

			if (!prepared)
			{
				// prepare gets the same deadline supplier and is called again on each tick until
				// it returns true.
				if (!rules.prepare(outOfTime))
				{
					return false;
				}
				prepared = true;
				// The budget is checked again after preparation finishes, because prepare may have
				// used up this tick's time.
				if (outOfTime.getAsBoolean())
				{
					return false;
				}
			}

			if (target == null)
			{
				if (!search(world.func_72959_q(), outOfTime))
				{
					return false; // not decided yet, continue next tick
				}
				// finished runs exactly once, with the match or null, and always before the player
				// has moved.
				rules.finished(searcher, best);
				if (best == null)
				{
					return true;
				}
				// Setting target makes later ticks skip straight to loading chunks.
				target = best;
				if (outOfTime.getAsBoolean())
				{
					return false;
				}
			}

			// Load the 3x3 chunks around the landing spot a few at a time, so the
			// surface read below does not have to load them all within one tick.
			while (landingChunks < LANDING_CHUNKS)
			{
				// landingChunks % 3 - 1 and landingChunks / 3 - 1 each give offsets from -1 to 1;
				// for example, step 5 loads chunk (cx + 1, cz + 0). The shift by 4 floors, so
				// block x = -3 lies in chunk -1.
				world.func_72964_e(
						(target.func_177958_n() >> 4) + landingChunks % 3 - 1,
						(target.func_177952_p() >> 4) + landingChunks / 3 - 1);
				landingChunks++;
				if (outOfTime.getAsBoolean())
				{
					return false;
				}
			}

			// Landing happens after the last chunk without another budget check.
			land(searcher);
			return true;
		}

		/**
		 * Scans rings outward from the origin until a ring ends with a match, or the
		 * area gives up.
		 *
		 * @return {@code true} once the search is decided (one way or the other)
		 */
		boolean search(BiomeProvider provider, BooleanSupplier outOfTime)
		{
			while (radius <= MAX_TILE_RADIUS)
			{
				int[] offset = BiomeTeleportation.ringTile(radius, ringIndex);
				scan(provider, offset[0], offset[1]);
				// A ring ends after 8*radius tiles, or after one tile for ring 0. best is checked
				// only when a ring ends, so the rest of the ring is still scanned for a closer
				// cell before the search stops. Cells of the next ring lie at least
				// (radius * 64 + 32) * 4 - 1 blocks out on one axis, so a farther best waits for it.
				if (++ringIndex >= radius * 8)
				{
					long reach = (radius * TILE_CELLS + TILE_CELLS / 2) * 4L - 1;
					if (best != null && bestDistance <= reach * reach)
					{
						return true;
					}
					ringIndex = 0;
					radius++;
				}
				// The deadline is checked only after a tile, so each call scans at least one tile.
				if (outOfTime.getAsBoolean())
				{
					break;
				}
			}
			// It is true only after all 97 * 97 = 9409 tiles up to ring 48 were scanned; best is
			// then the nearest match, or null.
			return radius > MAX_TILE_RADIUS;
		}

		/** Fetches one tile and folds its matching cells into {@code best}. */
		private void scan(BiomeProvider provider, int tileX, int tileZ)
		{
			// origin >> 2 gives the origin's cell, and subtracting TILE_CELLS / 2 = 32 centres
			// tile 0 on it. For example, x = 100 is cell 25, so tileX = 1 starts at cell 57 and
			// covers cells 57 to 120.
			int cellX = (origin.func_177958_n() >> 2) + tileX * TILE_CELLS - TILE_CELLS / 2;
			int cellZ = (origin.func_177952_p() >> 2) + tileZ * TILE_CELLS - TILE_CELLS / 2;
			tile = provider.func_76937_a(tile, cellX, cellZ, TILE_CELLS, TILE_CELLS);
			for (int i = 0; i < TILE_CELLS * TILE_CELLS; i++)
			{
				// Cell i sits at column i % 64 and row i / 64 of the tile. Biomes are compared by
				// identity.
				if (tile[i] != biome || !rules.accepts(cellX + i % TILE_CELLS, cellZ + i / TILE_CELLS))
				{
					continue;
				}
				// One block per cell, at its centre.
				int x = (cellX + i % TILE_CELLS) * 4 + 2;
				int z = (cellZ + i / TILE_CELLS) * 4 + 2;
				long dx = x - origin.func_177958_n(), dz = z - origin.func_177952_p();
				long distance = dx * dx + dz * dz;
				// The strict comparison keeps the first-scanned of several equally near cells.
				if (distance < bestDistance)
				{
					bestDistance = distance;
					best = new BlockPos(x, 0, z);
				}
			}
		}

		private void land(EntityPlayerMP searcher)
		{
			// target has y = 0, so the height comes from this world lookup. The player is placed
			// one block above the result, at the block's centre, keeping their rotation.
			BlockPos landing = searcher.field_70170_p.func_175672_r(target);
			BlockPos from = searcher.func_180425_c();
			searcher.func_184210_p();
			searcher.field_71135_a.func_147364_a(landing.func_177958_n() + 0.5, landing.func_177956_o() + 1,
					landing.func_177952_p() + 0.5, searcher.field_70177_z, searcher.field_70125_A);
			searcher.field_70143_R = 0f;
			// The arguments are the biome name, the landing x and z, and the offset travelled from
			// the starting position, with the y offset measured to the standing height.
			feedback.func_145747_a(msg(TextFormatting.GREEN, "message.byg.biome_teleporter.teleported",
					biome.func_185359_l(), landing.func_177958_n(), landing.func_177952_p(),
					landing.func_177958_n() - from.func_177958_n(), landing.func_177956_o() + 1 - from.func_177956_o(),
					landing.func_177952_p() - from.func_177952_p()));
		}
	}
}
