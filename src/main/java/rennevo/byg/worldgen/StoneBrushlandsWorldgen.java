/*
 * Decorates chunks of one biome with paved patches, stone tors and shrubs, all driven by the
 * caller's Random. generate checks the dimension config and the biome at the chunk's middle. It
 * then tries pavement and tors at a bounded number of random spots, stopping at the first success,
 * and makes six shrub attempts. Ground lookups that must stay inside the biome go through surface,
 * which returns null elsewhere, so features stop or skip cells at the biome border. Pavement and
 * tors are planned fully in lists before any block is written, so a rejected plan leaves the world
 * unchanged.
 */
package rennevo.byg.worldgen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockStone;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import rennevo.byg.Config;

/**
 * Small-scale decoration for the stone brushlands biome: stone pavement, stone tors and oak shrubs.
 */
final class StoneBrushlandsWorldgen {

	/**
	 * Compared by BygWorldGenerator.matchesBiome, both for the chunk gate and for every lookup in
	 * surface.
	 */
	private static final String BIOME = "byg:byg_stone_brushlands";

	private static final IBlockState STONE = Blocks.field_150348_b.func_176223_P();
	private static final IBlockState ANDESITE = Blocks.field_150348_b.func_176223_P().func_177226_a(BlockStone.field_176247_a, BlockStone.EnumType.ANDESITE);
	private static final IBlockState COBBLE = Blocks.field_150347_e.func_176223_P();
	private static final IBlockState MOSSY = Blocks.field_150341_Y.func_176223_P();
	private static final IBlockState SHRUB_LOG = Blocks.field_150364_r.func_176223_P();
	private static final IBlockState SHRUB_LEAVES = Blocks.field_150362_t.func_176223_P().func_177226_a(BlockLeaves.field_176236_b, false);
	private static final IBlockState FERN = Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.FERN);
	private static final IBlockState GRASS_PLANT = Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.GRASS);
	private static final IBlockState COARSE_DIRT = Blocks.field_150346_d.func_176223_P().func_177226_a(BlockDirt.field_176386_a, BlockDirt.DirtType.COARSE_DIRT);

	private StoneBrushlandsWorldgen() {
	}

	/**
	 * Places brushland pavement, tors and shrubs in the chunk.
	 */
	static void generate(Random random, int chunkX, int chunkZ, World world, int dimID) {
		// chunkX and chunkZ are used as block coordinates: offsets of 0..15 are added to them
		// below, so adding 8 samples the middle of the chunk.
		if (!Config.isFeatureDimension(dimID) || !BygWorldGenerator.matchesBiome(world, chunkX + 8, chunkZ + 8, BIOME)) {
			return;
		}
		// Paving in about a quarter of chunks.
		if (random.nextInt(4) == 0) {
			// Each candidate centre lies 4..11 blocks into the chunk, and the loop stops at the
			// first patch that lays at least 12 stones.
			int attempts = 3;
			for (int i = 0; i < attempts; i++) {
				if (placePavement(random, chunkX + 4 + random.nextInt(8), chunkZ + 4 + random.nextInt(8), world)) {
					break;
				}
			}
		}
		// Occasional small tor.
		if (random.nextInt(4) == 0) {
			// An attempt fails on higher ground nearby, a steep footprint, the biome edge or too
			// few planned blocks, and then a fresh spot is tried.
			int attempts = 6;
			for (int i = 0; i < attempts; i++) {
				if (placeTors(random, chunkX + 4 + random.nextInt(8), chunkZ + 4 + random.nextInt(8), world)) {
					break;
				}
			}
		}
		// Bushes, always in sheltered spots and about one time in six elsewhere.
		int shrubAttempts = 6;
		for (int i = 0; i < shrubAttempts; i++) {
			BlockPos ground = surface(world, chunkX + random.nextInt(16), chunkZ + random.nextInt(16));
			// The shelter test runs only after the block check passes, and the 1-in-6 roll is
			// drawn only for unsheltered spots, so how many random values are used depends on the
			// terrain.
			if (ground != null && world.func_180495_p(ground).func_177230_c() == Blocks.field_150349_c && (isSheltered(world, ground) || random.nextInt(6) == 0)) {
				placeShrub(random, world, ground);
			}
		}
	}

	/**
	 * Paves a patch of grass made of overlapping circles with stone laid in staggered courses, leaving planted seams.
	 * Returns false when too few stones fit.
	 */
	private static boolean placePavement(Random random, int x, int z, World world) {
		BlockPos center = surface(world, x, z);
		if (center == null || world.func_180495_p(center).func_177230_c() != Blocks.field_150349_c) {
			return false;
		}
		// Radius is 4..7.
		int radius = 4 + random.nextInt(4);
		// Extra lobes make the outline irregular rather than a plain circle.
		double[][] lobes = new double[3][];
		// The main lobe is centred with the full radius; each extra lobe is offset up to radius/2
		// on each axis and has 0.5 to 0.8 of the radius, e.g. radius 6 gives offsets in [-3, 3)
		// and lobe radii 3 to 4.8.
		lobes[0] = new double[] {0, 0, radius};
		for (int i = 1; i < lobes.length; i++) {
			lobes[i] = new double[] {
					(random.nextDouble() - 0.5) * radius,
					(random.nextDouble() - 0.5) * radius,
					radius * (0.5 + random.nextDouble() * 0.3)};
		}
		// Courses run along one axis with one run length, each course shifted by a random stagger.
		boolean alongX = random.nextBoolean();
		// runLength is 3 or 4; runStart in [0, runLength) shifts where the seam lines fall across
		// the patch.
		int runLength = 3 + random.nextInt(2);
		int runStart = random.nextInt(runLength);
		// Eight stagger values in 0..runLength; courses reuse them cyclically.
		int[] courseOffset = new int[8];
		for (int i = 0; i < courseOffset.length; i++) {
			courseOffset[i] = random.nextInt(runLength + 1);
		}
		List<BlockPos> slabs = new ArrayList<>();
		List<BlockPos> seams = new ArrayList<>();
		// Square scan half-width, e.g. radius 7 gives 91/10 + 1 = 10, a 21 by 21 scan.
		int extent = radius * 13 / 10 + 1;
		for (int dx = -extent; dx <= extent; dx++) {
			for (int dz = -extent; dz <= extent; dz++) {
				// The patch is the union of the circles: the largest margin inside any of them counts.
				double margin = -1;
				for (double[] lobe : lobes) {
					// Margin is the distance inside a circle's edge, positive inside; starting at
					// -1 keeps cells outside every circle negative.
					margin = Math.max(margin, lobe[2] - Math.hypot(dx - lobe[0], dz - lobe[1]));
				}
				// Keep the boundary ragged: interior cells always, edge cells about half the time.
				if (margin < 0 || (margin < 1 && random.nextBoolean())) {
					// The coin flip is drawn only for cells with margin in [0, 1), so interior
					// cells never consume it.
					continue;
				}
				BlockPos spot = surface(world, x + dx, z + dz);
				// Only pave grass within one block of the centre's height.
				if (spot == null || Math.abs(spot.func_177956_o() - center.func_177956_o()) > 1 || world.func_180495_p(spot).func_177230_c() != Blocks.field_150349_c) {
					continue;
				}
				// Seams fall between runs along a course and, per course, at a staggered spacing across it.
				int along = (alongX ? dz : dx) + runStart;
				int across = alongX ? dx : dz;
				// floorDiv and floorMod keep negative offsets on the same grid as positive ones:
				// with runLength 3, along = -2 gives course -1 and remainder 1, where / and %
				// would give 0 and -2.
				int course = Math.floorDiv(along, runLength);
				// A cell is a seam when it ends a run (along divisible by runLength) or when its
				// staggered across value is divisible by runLength + 1; the stagger comes from
				// courseOffset at the course index modulo 8.
				boolean seam = Math.floorMod(along, runLength) == 0
						|| Math.floorMod(across + courseOffset[Math.floorMod(course, courseOffset.length)], runLength + 1) == 0;
				(seam ? seams : slabs).add(spot);
			}
		}
		// Nothing has been written yet, so a rejected patch leaves the world untouched.
		if (slabs.size() < 12) {
			return false;
		}
		for (BlockPos slab : slabs) {
			// Rolls 0..14 give STONE (75%), 15..18 ANDESITE (20%) and 19 MOSSY (5%).
			int roll = random.nextInt(20);
			world.func_180501_a(slab, roll < 15 ? STONE : (roll < 19 ? ANDESITE : MOSSY), 2);
			// Clear any replaceable plant standing on a stone, including the top half of a double plant.
			BlockPos above = slab.func_177984_a();
			// The block above is checked only when it is not empty and canReplace accepts it; the
			// block two up is cleared first.
			if (!world.func_175623_d(above) && WorldGenLeaningSpire.canReplace(world, above)) {
				if (world.func_180495_p(above.func_177984_a()).func_177230_c() == Blocks.field_150398_cm) {
					world.func_180501_a(above.func_177984_a(), Blocks.field_150350_a.func_176223_P(), 2);
				}
				world.func_180501_a(above, Blocks.field_150350_a.func_176223_P(), 2);
			}
		}
		// Ferns, grass and flowers grow in the seams.
		for (BlockPos seam : seams) {
			BlockPos above = seam.func_177984_a();
			// A seam gets nothing when the block above it is occupied.
			if (!world.func_175623_d(above)) {
				continue;
			}
			// Rolls 0..2 place FERN, 3..5 GRASS_PLANT, 6 one of two blocks chosen by a coin flip,
			// and 7..9 leave the seam bare.
			int roll = random.nextInt(10);
			if (roll < 3) {
				world.func_180501_a(above, FERN, 2);
			} else if (roll < 6) {
				world.func_180501_a(above, GRASS_PLANT, 2);
			} else if (roll == 6) {
				world.func_180501_a(above, random.nextBoolean() ? Blocks.field_150327_N.func_176223_P() : Blocks.field_150328_O.func_176223_P(), 2);
			}
		}
		return true;
	}

	/**
	 * Places a tor where no surface six blocks around rises above the spot, sometimes with one or two smaller
	 * companions nearby.
	 */
	private static boolean placeTors(Random random, int x, int z, World world) {
		// Only the centre must be in the biome; the ring samples below call findSurface directly,
		// so ground outside the biome still counts as higher.
		BlockPos top = surface(world, x, z);
		if (top == null) {
			return false;
		}
		for (int i = 0; i < 8; i++) {
			double angle = i * Math.PI / 4;
			// Eight samples at 45 degree steps, radius 6 after rounding, e.g. the 45 degree sample
			// is 4.24 rounded to an offset of (4, 4).
			BlockPos sample = WorldGenLeaningSpire.findSurface(world, x + (int) Math.round(Math.cos(angle) * 6), z + (int) Math.round(Math.sin(angle) * 6));
			if (sample != null && sample.func_177956_o() > top.func_177956_o()) {
				return false;
			}
		}
		// Main tor height is 4..6.
		if (!buildTor(random, world, x, z, 4 + random.nextInt(3))) {
			return false;
		}
		// Sometimes one or two smaller tors stand close by.
		int companions = random.nextInt(3) == 0 ? 1 + random.nextInt(2) : 0;
		for (int i = 0; i < companions; i++) {
			double angle = random.nextDouble() * Math.PI * 2;
			// Companions stand 3 to 5 blocks away and are 2..4 tall.
			double distance = 3 + random.nextDouble() * 2;
			buildTor(random, world, x + (int) Math.round(Math.cos(angle) * distance), z + (int) Math.round(Math.sin(angle) * distance),
					2 + random.nextInt(3));
		}
		return true;
	}

	/**
	 * Stacks one small tor: layers of stone over a rectangular footprint that narrows as it rises while its centre
	 * wanders. Returns false when the ground is unsuitable or the tor would be too small.
	 */
	private static boolean buildTor(Random random, World world, int x, int z, int height) {
		// Half-extents of 1 or 2 give a footprint from 3 by 3 to 5 by 5.
		int rx = 1 + random.nextInt(2);
		int rz = 1 + random.nextInt(2);
		// The footprint must lie in the biome and be nearly level.
		int minY = Integer.MAX_VALUE;
		int maxY = Integer.MIN_VALUE;
		for (int dx = -rx; dx <= rx; dx++) {
			for (int dz = -rz; dz <= rz; dz++) {
				BlockPos ground = surface(world, x + dx, z + dz);
				if (ground == null) {
					return false;
				}
				minY = Math.min(minY, ground.func_177956_o());
				maxY = Math.max(maxY, ground.func_177956_o());
			}
		}
		// The first layer sits at minY + 1, so higher footprint cells may already hold ground
		// there; canReplace decides at write time.
		if (maxY - minY > 2) {
			// Too much slope.
			return false;
		}
		// Insertion order keeps the writes layer by layer from the bottom.
		Map<BlockPos, IBlockState> tor = new LinkedHashMap<>();
		// Positions in layers 0 and 1, which get the downward fill when written.
		Set<BlockPos> courses = new HashSet<>();
		// Null for the first layer, so no overhang test applies there.
		Set<BlockPos> below = null;
		int cx = x;
		int cz = z;
		int y = 0;
		while (y < height) {
			IBlockState course = random.nextInt(3) == 0 ? ANDESITE : STONE;
			// The first layer is one block thick; above it, one run in three is two layers of the same rock.
			int run = y == 0 || random.nextInt(3) != 0 ? 1 : 2;
			// The y < height guard stops a two-layer run from passing the requested height.
			for (int i = 0; i < run && y < height; i++, y++) {
				int layerY = minY + 1 + y;
				Set<BlockPos> supported = new HashSet<>();
				List<BlockPos> overhangs = new ArrayList<>();
				for (int dx = -rx; dx <= rx; dx++) {
					for (int dz = -rz; dz <= rz; dz++) {
						// A corner counts as rounded only when both half-extents are non-zero;
						// with rx 0, every dx equals rx, so the guard avoids treating the whole
						// column as corners. Rounded corners survive one time in four.
						boolean rounded = Math.abs(dx) == rx && Math.abs(dz) == rz && rx > 0 && rz > 0;
						if (rounded && random.nextInt(4) != 0) {
							continue;
						}
						BlockPos pos = new BlockPos(cx + dx, layerY, cz + dz);
						// Positions with no stone of the previous layer directly below are overhangs.
						if (below != null && !below.contains(pos.func_177977_b())) {
							overhangs.add(pos);
						} else {
							supported.add(pos);
						}
					}
				}
				if (supported.isEmpty()) {
					// The column has narrowed out from under this layer.
					y = height;
					break;
				}
				// Keep only overhangs next to a supported position of the same layer.
				Set<BlockPos> layer = new HashSet<>(supported);
				// An overhang is kept when any of its four horizontal neighbours is supported in
				// this layer.
				for (BlockPos overhang : overhangs) {
					for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
						if (supported.contains(overhang.func_177972_a(facing))) {
							layer.add(overhang);
							break;
						}
					}
				}
				for (BlockPos pos : layer) {
					// y is still this layer's index here; the for header increments it afterwards.
					tor.put(pos, pickTorRock(random, course, y));
					if (y < 2) {
						courses.add(pos);
					}
				}
				// The next layer tests support against this layer's kept blocks, overhangs
				// included.
				below = layer;
			}
			// Taper by narrowing one horizontal axis at a time, and let the centre wander now and then.
			if (rx == 0 && rz == 0) {
				break;
			}
			// With rx at 0 the else branch narrows rz; when rz is already 0 and the coin says rx,
			// nothing narrows this round.
			if (random.nextBoolean() && rx > 0) {
				rx--;
			} else if (rz > 0) {
				rz--;
			}
			// The centre moves on x one time in three, otherwise on z with chance 1/3 of the rest
			// (2/9 overall), and stays put 4/9 of the time.
			if (random.nextInt(3) == 0) {
				cx += random.nextBoolean() ? 1 : -1;
			} else if (random.nextInt(3) == 0) {
				cz += random.nextBoolean() ? 1 : -1;
			}
		}
		// Fewer than six planned blocks means no block has been written, so the attempt leaves no
		// trace.
		if (tor.size() < 6) {
			return false;
		}
		for (Map.Entry<BlockPos, IBlockState> entry : tor.entrySet()) {
			BlockPos pos = entry.getKey();
			// Planned cells that canReplace rejects keep their existing block.
			if (!WorldGenLeaningSpire.canReplace(world, pos)) {
				continue;
			}
			world.func_180501_a(pos, entry.getValue(), 2);
			if (!courses.contains(pos)) {
				continue;
			}
			// Fill up to six replaceable blocks below the two lowest layers so the tor doesn't float.
			BlockPos root = pos.func_177977_b();
			// The fill uses the same block as the stone above and stops at the first position
			// canReplace rejects.
			for (int i = 0; i < 6 && WorldGenLeaningSpire.canReplace(world, root); i++, root = root.func_177977_b()) {
				world.func_180501_a(root, entry.getValue(), 2);
			}
		}
		return true;
	}

	/**
	 * On layer 0, rolls 0..3 give MOSSY (20%) and COBBLE cannot occur because rolls below 3 have
	 * already returned; above it, roll 0 gives MOSSY (5%), 1..2 COBBLE (10%) and the rest the
	 * course rock (85%).
	 */
	private static IBlockState pickTorRock(Random random, IBlockState course, int y) {
		// mossy cobblestone is likelier in the bottom layer
		int roll = random.nextInt(20);
		if (roll < (y == 0 ? 4 : 1)) {
			return MOSSY;
		}
		if (roll < 3) {
			return COBBLE;
		}
		return course;
	}

	/**
	 * True when rock stands within two blocks around and one or two blocks above the ground, or when most of the
	 * ground three blocks around is higher.
	 */
	private static boolean isSheltered(World world, BlockPos ground) {
		// Scans 5 by 5 columns at one and two above the ground, 50 positions, and returns at the
		// first block with the rock material.
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -2; dz <= 2; dz++) {
				for (int dy = 1; dy <= 2; dy++) {
					if (world.func_180495_p(ground.func_177982_a(dx, dy, dz)).func_185904_a() == Material.field_151576_e) {
						return true;
					}
				}
			}
		}
		// Counts ring samples three blocks out; samples use findSurface directly, so terrain
		// outside the biome counts.
		int higher = 0;
		for (int i = 0; i < 8; i++) {
			double angle = i * Math.PI / 4;
			BlockPos sample = WorldGenLeaningSpire.findSurface(world, ground.func_177958_n() + (int) Math.round(Math.cos(angle) * 3),
					ground.func_177952_p() + (int) Math.round(Math.sin(angle) * 3));
			if (sample != null && sample.func_177956_o() > ground.func_177956_o()) {
				higher++;
			}
		}
		// At least five of the eight samples must be higher.
		return higher >= 5;
	}

	/**
	 * An oak shrub: a one- or two-block trunk with a small leaf crown. Some are dead bushes on coarse dirt instead.
	 * A couple of ferns may be placed nearby.
	 */
	private static void placeShrub(Random random, World world, BlockPos ground) {
		BlockPos trunk = ground.func_177984_a();
		// The shrub is skipped when the block above the ground is not replaceable; no dirt or bush
		// is placed either.
		if (!WorldGenLeaningSpire.canReplace(world, trunk)) {
			return;
		}
		// One shrub attempt in five turns the ground into COARSE_DIRT instead of growing a shrub.
		if (random.nextInt(5) == 0) {
			// dead scrub: coarse dirt and a dead bush
			world.func_180501_a(ground, COARSE_DIRT, 2);
			world.func_180501_a(trunk, Blocks.field_150330_I.func_176223_P(), 2);
			return;
		}
		// One shrub in three gets a second log, if that block is replaceable.
		boolean tall = random.nextInt(3) == 0;
		world.func_180501_a(trunk, SHRUB_LOG, 2);
		if (tall && WorldGenLeaningSpire.canReplace(world, trunk.func_177984_a())) {
			world.func_180501_a(trunk.func_177984_a(), SHRUB_LOG, 2);
		}
		// Leaf layers span dy 0..crownTop; only the top layer fills its centre, so the logs below
		// stay uncovered.
		int crownTop = tall ? 2 : 1;
		for (int dy = 0; dy < crownTop + 1; dy++) {
			// only one layer may get corner leaves; the top layer covers the trunk
			boolean wide = tall ? dy == 1 : dy == 0;
			boolean tuft = dy == crownTop;
			for (int lx = -1; lx <= 1; lx++) {
				for (int lz = -1; lz <= 1; lz++) {
					BlockPos leaf = trunk.func_177982_a(lx, dy, lz);
					boolean centre = lx == 0 && lz == 0;
					if (centre && !tuft) {
						continue;
					}
					// corners only on the wide layer, and only half the time
					if (lx != 0 && lz != 0 && (!wide || random.nextInt(2) == 0)) {
						continue;
					}
					// The top layer is never the wide one, so its corners are already skipped and
					// only edge leaves reach this roll.
					if (!centre && tuft && random.nextInt(3) != 0) {
						// the top layer keeps only about a third of its side leaves
						continue;
					}
					if (!WorldGenLeaningSpire.canReplace(world, leaf)) {
						continue;
					}
					// Bottom-layer leaves go only where the block beneath them is not replaceable.
					if (dy == 0 && WorldGenLeaningSpire.canReplace(world, leaf.func_177977_b())) {
						// no bottom-layer leaves over open ground
						continue;
					}
					world.func_180501_a(leaf, SHRUB_LEAVES, 2);
				}
			}
		}
		// a stray fern near the shrub
		for (int i = 0; i < 2; i++) {
			// Offsets are -2..2 on each axis; findSurface is called directly, so a fern may land
			// just outside the biome.
			BlockPos around = WorldGenLeaningSpire.findSurface(world, ground.func_177958_n() + random.nextInt(5) - 2,
					ground.func_177952_p() + random.nextInt(5) - 2);
			if (around != null && world.func_180495_p(around).func_177230_c() == Blocks.field_150349_c && world.func_175623_d(around.func_177984_a())) {
				world.func_180501_a(around.func_177984_a(), FERN, 2);
			}
		}
	}

	/**
	 * Null when the column's biome differs or findSurface returns null; callers treat null as a
	 * reason to stop or skip the cell.
	 */
	@Nullable
	private static BlockPos surface(World world, int x, int z) {
		if (!BygWorldGenerator.matchesBiome(world, x, z, BIOME)) {
			return null;
		}
		return WorldGenLeaningSpire.findSurface(world, x, z);
	}
}
