/*
 * Tracks grid areas as sets of packed cell keys. Fill grows one area from a seed by breadth-first
 * search over eight neighbours, spread across several run calls, and remember keeps a short
 * history of positions.
 */
package rennevo.byg.items;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Flood-fill helpers for remembered biome areas. Cell coordinates are packed into a single long key.
 */
final class VisitedBiomeAreas {

	private VisitedBiomeAreas() {}

	static long pack(int x, int z) {
		// z is masked so a negative value cannot overwrite x's high bits: pack(1, -1) is
		// 0x00000001FFFFFFFF, and run recovers both values with a shift and an int cast.
		return ((long) x << 32) | (z & 0xFFFFFFFFL);
	}

	interface CellTest {
		boolean matches(int x, int z);
	}

	/**
	 * Appends (x, z) to the remembered positions, keeping only the last ten values (five positions).
	 */
	static int[] remember(int[] visited, int x, int z) {
		int[] all = Arrays.copyOf(visited, visited.length + 2);
		all[visited.length] = x;
		all[visited.length + 1] = z;
		// When ten values are already stored, adding two gives twelve, and the oldest pair is
		// dropped.
		return all.length <= 10 ? all : Arrays.copyOfRange(all, all.length - 10, all.length);
	}

	/**
	 * One chunked BFS pass over the cells matching a test, adding at most maxCells cells to the area.
	 */
	static final class Fill {
		private final CellTest test;
		private final Set<Long> area;
		private final int maxCells;
		private final ArrayDeque<Long> open = new ArrayDeque<>();
		private int added;

		Fill(int seedX, int seedZ, CellTest test, Set<Long> area, int maxCells) {
			this.test = test;
			this.area = area;
			this.maxCells = maxCells;
			long seed = pack(seedX, seedZ);
			// If the seed is already in the area or fails the test, the frontier stays empty, so
			// the first run returns true with nothing added.
			if (!area.contains(seed) && test.matches(seedX, seedZ)) {
				area.add(seed);
				open.add(seed);
				added = 1;
			}
		}

		/**
		 * Expands the frontier until it runs dry, the cap is hit, or the slice expires.
		 * @return true when the pass has ended - exhausted or capped
		 */
		boolean run(BooleanSupplier outOfTime) {
			while (!open.isEmpty() && added < maxCells) {
				long cell = open.poll();
				int x = (int) (cell >> 32);
				int z = (int) cell;
				for (int dx = -1; dx <= 1; dx++) {
					for (int dz = -1; dz <= 1; dz++) {
						long next = pack(x + dx, z + dz);
						if (added < maxCells && !area.contains(next) && test.matches(x + dx, z + dz)) {
							area.add(next);
							open.add(next);
							added++;
						}
					}
				}
				// Time is checked once per expanded cell. The frontier and the count persist, so a
				// false result means a later call resumes from here.
				if (outOfTime.getAsBoolean()) {
					break;
				}
			}
			return open.isEmpty() || added >= maxCells;
		}
	}

	static final int MAX_AREAS = 5;
}
