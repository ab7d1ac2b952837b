/*
 * Carves sinkholes into flat black sand of the byg_dead_sea biome at or above sea level. generate
 * checks that the square within REACH of the centre is loaded, rolls a main shape and carves it;
 * only if that succeeds does it try up to three satellite pits and draw several cracks. carve does
 * the work for each hole: it checks the surface with surfaceAt, builds the set of cells from the
 * Hole's radius profile, verifies every cell and its neighbours, then writes water or air and
 * decorates walls, overhangs, floor and sometimes an alcove. Hole holds the parameters rolled once
 * per hole and turns depth into a radius.
 */
package rennevo.byg.worldgen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockRotatedPillar;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

import rennevo.byg.registry.ModBlocks;

/**
 * A sinkhole on the black sand above the Dead Sea. The main hole is a bell, terraced or fresh
 * shape, with up to three small satellite pits around it and a few cracks radiating out from
 * the rim. A hole is carved all or nothing: if any cell cannot be carved cleanly, nothing is.
 * <ul>
 * <li><b>Bell</b> (half of all holes): narrow neck widening into a bulge, with a pool at the
 *     bottom and sometimes an alcove holding a loot chest.</li>
 * <li><b>Terraced</b>: wide at the top and narrowing with depth, half filled with water.</li>
 * <li><b>Fresh</b>: a straight throat slightly wider at the dry, rubble-covered floor.</li>
 * <li><b>Small</b>: a 3-6 block deep satellite pit, sometimes with one layer of water.</li>
 * </ul>
 */
public class WorldGenDeadSeaSinkhole extends WorldGenerator {

	private static final ResourceLocation DEAD_SEA = new ResourceLocation("byg", "byg_dead_sea");
	/**
	 * Loot table id given to the alcove chest.
	 */
	private static final ResourceLocation LOOT = new ResourceLocation("byg", "chests/dead_sea_shipwreck");

	/** Widest horizontal extent of a sinkhole, the generator reserves this much clearance. */
	public static final int REACH = 11;
	private static final int NECK = 2;

	private static final IBlockState AIR = Blocks.field_150350_a.func_176223_P();
	private static final IBlockState WATER = Blocks.field_150355_j.func_176223_P();
	/**
	 * Bone block; its axis is set per placement in scatterBones.
	 */
	private static final IBlockState BONE = Blocks.field_189880_di.func_176223_P();

	private enum Shape { BELL, TERRACED, FRESH, SMALL }

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos center) {
		// the whole area within REACH of the centre must be loaded
		if (!world.func_175707_a(center.func_177982_a(-REACH, 0, -REACH), center.func_177982_a(REACH, 0, REACH))) {
			return false;
		}

		int roll = rand.nextInt(10);
		// Rolls 0-4 give a bell, 5-7 terraced and 8-9 fresh: 50, 30 and 20 percent.
		Hole main = new Hole(roll < 5 ? Shape.BELL : roll < 8 ? Shape.TERRACED : Shape.FRESH, rand);
		if (!this.carve(world, rand, center, main)) {
			return false;
		}

		// satellite pits: placed off the main hole and kept within REACH of the centre
		int satellites = rand.nextInt(4);
		// Zero to three pits, each carved on its own; a rejected pit leaves the main hole as it
		// is.
		for (int i = 0; i < satellites; i++) {
			Hole small = new Hole(Shape.SMALL, rand);
			double angle = rand.nextDouble() * Math.PI * 2.0;
			// Example: main reach 6 puts the pit centre 8 to 10 blocks out; a pit of reach 2 at 10
			// exceeds 11 and is skipped, keeping every pit inside the loaded square.
			int distance = main.reach() + 2 + rand.nextInt(3);
			if (distance + small.reach() > REACH) {
				continue;
			}
			int x = (int) Math.round(Math.cos(angle) * distance);
			int z = (int) Math.round(Math.sin(angle) * distance);
			this.carve(world, rand, center.func_177982_a(x, 0, z), small);
		}

		// a few short cracks radiating out from the rim
		int cracks = 3 + rand.nextInt(4);
		for (int i = 0; i < cracks; i++) {
			// Every shape's radius at depth 0 is its top radius, so cracks start one block outside
			// the rim.
			this.crack(world, rand, center, main.radius(0) + 1.0, main.reach() + 3);
		}
		return true;
	}

	/** Carves one hole, all or nothing, and only where the surface around it is flat black sand. */
	private boolean carve(World world, Random rand, BlockPos center, Hole hole) {
		int surface = this.surfaceAt(world, center);
		if (surface < 0) {
			return false;
		}
		int floor = surface - hole.depth;
		// Example: a surface at y 70 and depth 12 give a floor at 58; any floor below 8 refuses
		// the hole.
		if (floor < 8) {
			return false;
		}

		// every column within reach must be Dead Sea black sand within two blocks of the centre's height
		int reach = hole.reach();
		for (int dx = -reach; dx <= reach; dx++) {
			for (int dz = -reach; dz <= reach; dz++) {
				// Within the circle of radius reach, each column needs a valid surface within two
				// blocks of the centre's, or the hole is refused before anything changes.
				if (dx * dx + dz * dz <= reach * reach) {
					int local = this.surfaceAt(world, center.func_177982_a(dx, 0, dz));
					if (local < 0 || Math.abs(local - surface) > 2) {
						return false;
					}
				}
			}
		}

		// build the shape as a set, verify it, then commit: a rejected shape carves nothing
		Set<BlockPos> carved = new HashSet<>();
		// Layers run from the floor up to two above the surface, so the rim is cleared above
		// ground level too.
		for (int y = floor; y <= surface + 2; y++) {
			double radius = hole.radius(surface - y); // above the surface the rim radius is kept
			for (int dx = -reach; dx <= reach; dx++) {
				for (int dz = -reach; dz <= reach; dz++) {
					// The wobble factor bends the edge into three lobes; reach already includes
					// the wobble, so the loop square covers the widest lobe.
					if (Math.sqrt(dx * dx + dz * dz) <= radius * hole.wobble(dx, dz)) {
						carved.add(new BlockPos(center.func_177958_n() + dx, y, center.func_177952_p() + dz));
					}
				}
			}
		}

		// Cells at or below poolTop become water; pool 0 gives floor - 1, so nothing is water, and
		// pool 2 fills the floor layer and the one above.
		int poolTop = floor + hole.pool - 1;
		for (BlockPos pos : carved) {
			// Any liquid, tile-entity or bedrock block inside the shape rejects the whole hole.
			if (!this.carvable(world, pos)) {
				return false;
			}
			for (EnumFacing facing : EnumFacing.field_82609_l) {
				BlockPos next = pos.func_177972_a(facing);
				if (carved.contains(next)) {
					continue;
				}
				IBlockState state = world.func_180495_p(next);
				// A liquid touching the shape from outside would flow in once carved, so it also
				// rejects the hole.
				if (state.func_185904_a().func_76224_d()) {
					return false;
				}
				// pool water must not sit beside or above open air outside the hole
				if (pos.func_177956_o() <= poolTop && facing != EnumFacing.UP && world.func_175623_d(next)) {
					return false;
				}
			}
		}

		for (BlockPos pos : carved) {
			// The world changes only here, after every check has passed.
			world.func_180501_a(pos, pos.func_177956_o() <= poolTop ? WATER : AIR, 2);
		}

		// Walls and overhangs are handled before the floor is decorated, so floor blocks are
		// written last.
		this.lineWalls(world, rand, carved, surface);
		this.supportOverhangs(world, carved);

		// The floor: every carved cell on the lowest layer.
		List<BlockPos> bottom = new ArrayList<>();
		for (BlockPos pos : carved) {
			if (pos.func_177956_o() == floor) {
				bottom.add(pos);
			}
		}

		// Fresh holes always get rubble and small ones half the time; bells and terraced holes get
		// 1 to 3 bones, small ones a single bone.
		if (hole.shape == Shape.FRESH || (hole.shape == Shape.SMALL && rand.nextBoolean())) {
			// fresh holes and half of the small ones get a rubble floor, the rest a few bones
			this.scatterRubble(world, rand, bottom, center, hole.radius(hole.depth));
		} else {
			this.scatterBones(world, rand, bottom, hole.shape == Shape.SMALL ? 1 : 1 + rand.nextInt(3));
		}

		// bell holes sometimes get an alcove with a loot chest just above the pool
		if (hole.shape == Shape.BELL && rand.nextInt(3) == 0) {
			// The alcove base is the first layer above the pool, on the centre column.
			this.digAlcove(world, rand, new BlockPos(center.func_177958_n(), floor + hole.pool, center.func_177952_p()), carved);
		}
		return true;
	}

	/**
	 * Lines the walls: black sandstone in a band just below the surface, and rocky stone
	 * scattered through the deeper stone.
	 */
	private void lineWalls(World world, Random rand, Set<BlockPos> carved, int surface) {
		int band = 2 + rand.nextInt(2); // depth of the sandstone band below the surface
		for (BlockPos pos : carved) {
			for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
				BlockPos wall = pos.func_177972_a(facing);
				if (carved.contains(wall)) {
					continue;
				}
				// Example with band 2: walls 2 or 3 below the surface become black sandstone, 4
				// stays as it is, and stone from 5 down may become rocky stone.
				int depth = surface - wall.func_177956_o();
				Block block = world.func_180495_p(wall).func_177230_c();
				// A wall touching several carved cells is visited once per cell, so its rocky
				// stone roll can repeat.
				if (depth >= band && depth <= band + 1 && (block == ModBlocks.black_sand || block == Blocks.field_150348_b)) {
					world.func_180501_a(wall, ModBlocks.black_sandstone.func_176223_P(), 2);
				} else if (depth > band + 2 && block == Blocks.field_150348_b && rand.nextInt(4) == 0) {
					world.func_180501_a(wall, ModBlocks.rocky_stone.func_176223_P(), 2);
				}
			}
		}
	}

	/** Turns falling blocks left hanging over the carved space into black sandstone. */
	private void supportOverhangs(World world, Set<BlockPos> carved) {
		for (BlockPos pos : carved) {
			BlockPos above = pos.func_177984_a();
			// Only the block directly above each carved cell is checked; a falling block there
			// would otherwise drop into the hole.
			if (!carved.contains(above) && world.func_180495_p(above).func_177230_c() instanceof BlockFalling) {
				world.func_180501_a(above, ModBlocks.black_sandstone.func_176223_P(), 2);
			}
		}
	}

	/**
	 * Covers part of the floor with rubble, piled two high in places nearer the middle.
	 */
	private void scatterRubble(World world, Random rand, List<BlockPos> bottom, BlockPos center, double radius) {
		for (BlockPos pos : bottom) {
			// Each floor cell gets rubble with chance 3 in 5; within half the radius a second
			// block goes on top with chance 1 in 2.
			if (rand.nextInt(5) < 3) {
				world.func_180501_a(pos, this.pickRubble(rand), 2);
				double dx = pos.func_177958_n() - center.func_177958_n();
				double dz = pos.func_177952_p() - center.func_177952_p();
				if (Math.sqrt(dx * dx + dz * dz) < radius * 0.5 && rand.nextBoolean()) {
					world.func_180501_a(pos.func_177984_a(), this.pickRubble(rand), 2);
				}
			}
		}
	}

	private IBlockState pickRubble(Random rand) {
		int roll = rand.nextInt(10);
		// Half black sandstone, 3 in 10 rocky stone, 2 in 10 cobblestone.
		return roll < 5 ? ModBlocks.black_sandstone.func_176223_P() : roll < 8 ? ModBlocks.rocky_stone.func_176223_P() : Blocks.field_150347_e.func_176223_P();
	}

	/** Places a few bone blocks with random axes on random floor cells. */
	private void scatterBones(World world, Random rand, List<BlockPos> bottom, int count) {
		// Guards nextInt, which throws on a zero bound when there is no floor cell.
		if (bottom.isEmpty()) {
			return;
		}
		for (int i = 0; i < count; i++) {
			// Cells are drawn with replacement, so two bones may land on the same cell.
			BlockPos pos = bottom.get(rand.nextInt(bottom.size()));
			// Y with chance 1 in 3, then X or Z at 1 in 3 each.
			EnumFacing.Axis axis = rand.nextInt(3) == 0 ? EnumFacing.Axis.Y : rand.nextBoolean() ? EnumFacing.Axis.X : EnumFacing.Axis.Z;
			world.func_180501_a(pos, BONE.func_177226_a(BlockRotatedPillar.field_176298_M, axis), 2);
		}
	}

	/**
	 * Digs a small alcove off the edge of the carved region and puts a loot chest in it,
	 * facing back into the hole.
	 */
	private void digAlcove(World world, Random rand, BlockPos base, Set<BlockPos> carved) {
		EnumFacing facing = EnumFacing.Plane.HORIZONTAL.func_179518_a(rand);
		// find the first cell past the carved edge along the facing direction
		int edge = 0;
		// Counts carved cells from the base outwards; edge ends as the distance to the first
		// uncarved cell.
		while (edge < REACH && carved.contains(base.func_177967_a(facing, edge))) {
			edge++;
		}
		// Edge 0 means the base itself was not carved; edge + 2 > REACH would take the far alcove
		// row beyond REACH.
		if (edge == 0 || edge + 2 > REACH) {
			return;
		}
		// 2 blocks deep, 3 wide, 2 tall; built whole or not at all
		Set<BlockPos> alcove = new HashSet<>();
		EnumFacing side = facing.func_176746_e();
		// Twelve cells: two rows along the facing, three across, two high.
		for (int along = edge; along <= edge + 1; along++) {
			for (int across = -1; across <= 1; across++) {
				for (int dy = 0; dy <= 1; dy++) {
					BlockPos pos = base.func_177967_a(facing, along).func_177967_a(side, across).func_177981_b(dy);
					// An uncarvable cell, or liquid under any cell, abandons the alcove before
					// anything changes.
					if (!this.carvable(world, pos) || world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76224_d()) {
						return;
					}
					alcove.add(pos);
				}
			}
		}
		for (BlockPos pos : alcove) {
			// Cells already in the hole keep what carve wrote there.
			if (!carved.contains(pos)) {
				world.func_180501_a(pos, AIR, 2);
			}
		}
		this.supportOverhangs(world, alcove);
		// The chest sits in the middle of the far row at base height and faces opposite the dig
		// direction, back into the hole.
		BlockPos chest = base.func_177967_a(facing, edge + 1);
		world.func_180501_a(chest, Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a, facing.func_176734_d()), 2);
		// The loot table is set only if a chest tile entity is present; its seed comes from the
		// generator's random.
		TileEntity tile = world.func_175625_s(chest);
		if (tile instanceof TileEntityChest) {
			((TileEntityChest) tile).func_189404_a(LOOT, rand.nextLong());
		}
	}

	/** Clears the top block along a short wandering line out from the hole. */
	private void crack(World world, Random rand, BlockPos center, double start, int end) {
		double angle = rand.nextDouble() * Math.PI * 2.0;
		// Distances step one block outward and are capped at REACH - 1, so the crack stays in the
		// loaded square.
		for (double distance = start; distance <= Math.min(end, REACH - 1); distance += 1.0) {
			angle += (rand.nextDouble() - 0.5) * 0.6; // jitter the crack's line
			int x = (int) Math.round(Math.cos(angle) * distance);
			int z = (int) Math.round(Math.sin(angle) * distance);
			BlockPos column = center.func_177982_a(x, 0, z);
			// The crack stops at the first column that is not Dead Sea black sand at or above sea
			// level.
			int surface = this.surfaceAt(world, column);
			if (surface < 0) {
				return;
			}
			BlockPos top = new BlockPos(column.func_177958_n(), surface, column.func_177952_p());
			// The top block is cleared only over a solid block.
			if (world.func_180495_p(top.func_177977_b()).func_185904_a().func_76220_a()) {
				world.func_180501_a(top, AIR, 2);
			}
			// Each step ends the crack with chance 1 in 5, so without the range limit it averages
			// five steps.
			if (rand.nextInt(5) == 0) {
				return; // cracks peter out
			}
		}
	}

	private boolean carvable(World world, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		return !state.func_185904_a().func_76224_d() && !state.func_177230_c().hasTileEntity(state) && state.func_177230_c() != Blocks.field_150357_h; // never liquids, tile entities or bedrock
	}

	/** The y of the black sand top block of a Dead Sea column at or above sea level, or -1. */
	private int surfaceAt(World world, BlockPos column) {
		if (!DEAD_SEA.equals(world.func_180494_b(column).getRegistryName())) {
			return -1;
		}
		// The height map gives the first free y, so one below is the top block.
		int y = world.func_189649_b(column.func_177958_n(), column.func_177952_p()) - 1;
		if (y < world.func_181545_F()) {
			return -1;
		}
		return world.func_180495_p(new BlockPos(column.func_177958_n(), y, column.func_177952_p())).func_177230_c() == ModBlocks.black_sand ? y : -1;
	}

	/** The shape parameters of one sinkhole, rolled once per hole. */
	private static final class Hole {
		final Shape shape;
		final int depth;
		/** Depth of the pool a hole keeps, 0 when none. */
		final int pool;
		/**
		 * Radius at the rim, in blocks.
		 */
		final double top;
		/**
		 * Largest radius of the profile, met at the bulge for a bell and at the bottom for a fresh
		 * hole; equal to top otherwise.
		 */
		final double widest;
		/**
		 * Edge amplitude as a fraction of the radius; 0 keeps the edge round.
		 */
		final double wobble;
		/**
		 * Random angle turning the lobes, so holes of one shape differ in orientation.
		 */
		final double phase;

		Hole(Shape shape, Random rand) {
			this.shape = shape;
			// The phase is rolled first for every shape, before the shape's own rolls.
			this.phase = rand.nextDouble() * Math.PI * 2.0;
			switch (shape) {
				case BELL:
					// a narrow neck widening into a bulge further down
					this.top = 1.5 + rand.nextDouble();
					this.widest = this.top + 2.0 + rand.nextDouble() * 0.5;
					this.depth = 10 + rand.nextInt(5);
					this.pool = 2 + rand.nextInt(2);
					this.wobble = 0.12;
					break;
				case TERRACED:
					// widest at the top, stepping inwards with depth, half filled with water
					this.top = 3.5 + rand.nextDouble();
					this.widest = this.top;
					this.depth = 7 + rand.nextInt(4);
					// Integer half: depth 7 gives a pool of 3, depth 10 a pool of 5.
					this.pool = this.depth / 2;
					this.wobble = 0.10;
					break;
				case FRESH:
					// a straight throat, slightly wider at the floor
					this.top = 2.0 + rand.nextDouble();
					this.widest = this.top + 0.5;
					this.depth = 8 + rand.nextInt(5);
					this.pool = 0; // dry floor
					this.wobble = 0.18;
					break;
				default:
					// small satellite pit with straight walls
					this.top = 1.0 + rand.nextDouble() * 0.5;
					this.widest = this.top;
					this.depth = 3 + rand.nextInt(4);
					// One layer of water with chance 1 in 3.
					this.pool = rand.nextInt(3) == 0 ? 1 : 0;
					this.wobble = 0.0;
					break;
			}
		}

		/** Radius at {@code depth} blocks below the surface; negative depths count as zero. */
		double radius(int depth) {
			int t = Math.max(0, depth);
			switch (this.shape) {
				case BELL: {
					if (t <= NECK) return this.top;
					// Example: top 2, widest 4.2, depth 12; at t 2 the radius is 2, at t 9
					// progress is 0.7 and the sine is about 1, giving about 4.2, at t 12 the sine
					// is about 0.71, giving about 3.56, so the bulge narrows again at the floor.
					double progress = (t - NECK) / (double) (this.depth - NECK);
					return this.top + (this.widest - this.top) * Math.sin(progress * Math.PI * 0.75);
				}
				case TERRACED:
					// Integer division steps the radius down one block every two layers: top 4.0
					// gives 4, 4, 3, 3, 2, 2, then the 1.5 minimum.
					return Math.max(1.5, this.top - t / 2);
				case FRESH:
					// Only the last two layers, t = depth - 1 and t = depth, use the wider radius.
					return t >= this.depth - 1 ? this.widest : this.top;
				default:
					return this.top;
			}
		}

		/** The edge scale in direction {@code dx/dz}: a three-lobed wave around the rim. */
		double wobble(int dx, int dz) {
			// Example: wobble 0.12 scales the edge between 0.88 and 1.12 of the radius.
			return 1.0 + this.wobble * Math.sin(3.0 * Math.atan2(dz, dx) + this.phase);
		}

		int reach() {
			// Bounds the carve square: a bell gives 4 to 6, a small pit 1 or 2.
			return (int) Math.ceil(Math.max(this.top, this.widest) * (1.0 + this.wobble));
		}
	}
}
