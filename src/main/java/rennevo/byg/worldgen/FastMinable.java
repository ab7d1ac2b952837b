/*
 * Builds an ore vein by stepping along a random segment and stamping one ellipsoid per step into a
 * local bitset, then writes the ore block into the world at each marked voxel whose existing block
 * passes the replace test and whose biome is allowed. The override runs two passes: pass 1 only
 * uses rand and the bitset, and pass 2 only reads and writes the world. Biome restriction is set
 * beforehand through either onlyInBiomes overload, and both overloads share the
 * allowedBiomes/resolvedBiomes pair, which isInAllowedBiome reads and memoizes.
 */
package rennevo.byg.worldgen;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.WorldGenMinable;

/**
 * Pre-computed minable. Generates the vanilla ellipsoidal ore blob, but resolves
 * the ellipsoid once into a "filled voxel column" bitset instead of testing each
 * voxel against the world, and optionally restricts placement to a whitelist of
 * biomes. Ore blocks with a tile entity always go through setBlockState.
 */
public class FastMinable extends WorldGenMinable
{
	private final IBlockState oreBlock;
	private final int numberOfBlocks;
	/**
	 * Handed to isReplaceableOreGen in pass 2 to decide which existing blocks the ore may replace.
	 */
	private final Predicate<IBlockState> predicate;
	/**
	 * Computed once from whether the state's block reports a tile entity, so the per-voxel loop
	 * never asks again.
	 */
	private final boolean writesDirectly;  // ore block without tile entity: may be written directly
	private ResourceLocation[] allowedBiomes; // null = allowed everywhere
	private Biome[] resolvedBiomes;           // resolved from allowedBiomes on first use

	public FastMinable(IBlockState state, int numberOfBlocks, Predicate<IBlockState> predicate)
	{
		super(state, numberOfBlocks, predicate);
		this.oreBlock = state;
		this.numberOfBlocks = numberOfBlocks;
		this.predicate = predicate;
		this.writesDirectly = !state.func_177230_c().hasTileEntity(state);
	}

	/**
	 * Restricts this ore to the given biome registry names.
	 * A call without args leaves the current restriction unchanged.
	 */
	public FastMinable onlyInBiomes(String... biomeNames)
	{
		if (biomeNames.length > 0)
		{
			this.allowedBiomes = new ResourceLocation[biomeNames.length];
			for (int i = 0; i < biomeNames.length; i++)
			{
				this.allowedBiomes[i] = new ResourceLocation(biomeNames[i]);
			}
			// Dropping the resolved array forces isInAllowedBiome to resolve the new names on its
			// next call.
			this.resolvedBiomes = null; // re-resolve lazily against the registry
		}
		return this;
	}

	/**
	 * Restricts this ore to the given biome instances, matched by reference at
	 * placement time.
	 */
	public FastMinable onlyInBiomes(Biome... biomes)
	{
		// Clearing the names stops a later lazy resolve from replacing this array, which is stored
		// as given. A null argument leaves both fields null and lifts the restriction, while an
		// empty array allows no biome, so nothing is placed.
		this.allowedBiomes = null;
		this.resolvedBiomes = biomes;
		return this;
	}

	@Override
	public boolean func_180709_b(World worldIn, Random rand, BlockPos position)
	{
		float angle = rand.nextFloat() * (float)Math.PI;
		// startX/endX and startZ/endZ are the x and z endpoints, mirrored about position plus 8 and
		// offset by up to numberOfBlocks/8 in the direction set by angle. startY and endY are each
		// position.y minus 2, 1 or 0.
		double startX = position.func_177958_n() + 8 + MathHelper.func_76126_a(angle) * this.numberOfBlocks / 8.0F;
		double endX = position.func_177958_n() + 8 - MathHelper.func_76126_a(angle) * this.numberOfBlocks / 8.0F;
		double startZ = position.func_177952_p() + 8 + MathHelper.func_76134_b(angle) * this.numberOfBlocks / 8.0F;
		double endZ = position.func_177952_p() + 8 - MathHelper.func_76134_b(angle) * this.numberOfBlocks / 8.0F;
		double startY = position.func_177956_o() + rand.nextInt(3) - 2;
		double endY = position.func_177956_o() + rand.nextInt(3) - 2;
		double rad = this.numberOfBlocks / 16.0D;
		double rmax = rad + 0.5D;

		// The box reaches rmax beyond each endpoint plus a spare cell. Both passes index columns
		// relative to this origin, so every marked voxel must fall inside it.
		int originX = MathHelper.func_76128_c(Math.min(startX, endX) - rmax) - 1;
		int originY = MathHelper.func_76128_c(Math.min(startY, endY) - rmax) - 1;
		int originZ = MathHelper.func_76128_c(Math.min(startZ, endZ) - rmax) - 1;
		int sizeX = MathHelper.func_76128_c(Math.max(startX, endX) + rmax) + 2 - originX;
		int sizeY = MathHelper.func_76128_c(Math.max(startY, endY) + rmax) + 2 - originY;
		int sizeZ = MathHelper.func_76128_c(Math.max(startZ, endZ) + rmax) + 2 - originZ;
		// Number of 64-bit words per (x, y) column, rounded up; for example sizeZ 10 gives 1 and
		// sizeZ 70 gives 2.
		int words = (sizeZ + 63) >> 6;

		// Pass 1 - resolve the ellipsoid (vanilla fill test) into a voxel
		// bitset; no world access.
		final long[] columns = new long[sizeX * sizeY * words];
		int scratch = this.numberOfBlocks / 8 + 6;
		double[] fx = new double[scratch];
		double[] fy = new double[scratch];
		double[] fz = new double[scratch];

		for (int i = 0; i < this.numberOfBlocks; ++i)
		{
			// t runs over [0, 1), so the ellipsoid centres move from the first endpoint toward the
			// second without reaching it.
			float t = (float) i / this.numberOfBlocks;
			double centerX = startX + (endX - startX) * t;
			double centerY = startY + (endY - startY) * t;
			double centerZ = startZ + (endZ - startZ) * t;
			double r = rand.nextDouble() * this.numberOfBlocks / 16.0D;
			double a = (MathHelper.func_76126_a((float) Math.PI * t) + 1.0F) * r + 1.0D;
			double b = (MathHelper.func_76126_a((float) Math.PI * t) + 1.0F) * r + 1.0D;
			double hx = a / 2.0D;
			double hy = b / 2.0D;
			int minX = MathHelper.func_76128_c(centerX - hx);
			int minY = MathHelper.func_76128_c(centerY - hy);
			// z reuses hx, so each blob's x and z half-widths are equal.
			int minZ = MathHelper.func_76128_c(centerZ - hx);
			int maxX = MathHelper.func_76128_c(centerX + hx);
			int maxY = MathHelper.func_76128_c(centerY + hy);
			int maxZ = MathHelper.func_76128_c(centerZ + hx);

			// Ensure local arrays are large enough
			if (maxX - minX >= fx.length) fx = new double[maxX - minX + 1];
			if (maxY - minY >= fy.length) fy = new double[maxY - minY + 1];
			if (maxZ - minZ >= fz.length) fz = new double[maxZ - minZ + 1];

			// Pre-calculate X squared values
			for (int x = minX; x <= maxX; ++x)
			{
				// Squared normalized distance of the voxel centre on one axis; the fill test then
				// needs only the sum of three table values compared with 1.
				double nx = (x + 0.5D - centerX) / hx;
				fx[x - minX] = nx * nx;
			}
			// Pre-calculate Y squared values
			for (int y = minY; y <= maxY; ++y)
			{
				double ny = (y + 0.5D - centerY) / hy;
				fy[y - minY] = ny * ny;
			}
			// Pre-calculate Z squared values
			for (int z = minZ; z <= maxZ; ++z)
			{
				double nz = (z + 0.5D - centerZ) / hx;
				fz[z - minZ] = nz * nz;
			}

			for (int x = minX; x <= maxX; ++x)
			{
				double dFx = fx[x - minX];
				// If the x term alone reaches 1, no y or z in this row can pass, so the whole row
				// is skipped.
				if (dFx < 1.0D)
				{
					for (int y = minY; y <= maxY; ++y)
					{
						double dFy = dFx + fy[y - minY];
						if (dFy < 1.0D)
						{
							// Find inner bounds of Z
							int innerMinZ = minZ;
							int innerMaxZ = maxZ;
							// Find first Z where dFz < 1.0
							while (innerMinZ <= innerMaxZ && (dFy + fz[innerMinZ - minZ]) >= 1.0D)
							{
								innerMinZ++;
							}
							// Find last Z where dFz < 1.0
							while (innerMaxZ >= innerMinZ && (dFy + fz[innerMaxZ - minZ]) >= 1.0D)
							{
								innerMaxZ--;
							}

							if (innerMinZ <= innerMaxZ)
							{
								// Mark range in bitset
								markRange(columns, ((x - originX) * sizeY + (y - originY)) * words,
										innerMinZ - originZ, innerMaxZ - originZ);
							}
						}
					}
				}
			}
		}

		// Pass 2 - walk only set bits, filter, and write.
		BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
		FastBlockWriter writer = new FastBlockWriter(worldIn);
		for (int ix = 0; ix < sizeX; ++ix)
		{
			int x = originX + ix;
			// Rows and voxels outside the accepted x, y and z ranges are skipped, not clamped.
			if (x < -30000000 || x >= 30000000) continue; // "outside the generatable world"
			for (int iy = 0; iy < sizeY; ++iy)
			{
				int y = originY + iy;
				if (y < 0 || y >= 256) continue;
				int base = (ix * sizeY + iy) * words;
				for (int iw = 0; iw < words; ++iw)
				{
					long word = columns[base + iw];
					while (word != 0L)
					{
						// The lowest set bit gives the next z. For example, word index 1 with 5
						// trailing zeros is local z 69.
						int z = originZ + (iw << 6) + Long.numberOfTrailingZeros(word);
						word &= word - 1L; // clear the lowest set bit
						if (z < -30000000 || z >= 30000000) continue;

						IBlockState existing = writer.get(x, y, z);

						mutable.func_181079_c(x, y, z);
						// The biome lookup runs only for voxels whose existing block is
						// replaceable, because the && evaluates it second.
						if (existing.func_177230_c().isReplaceableOreGen(existing, worldIn, mutable, this.predicate)
								&& isInAllowedBiome(worldIn, mutable))
						{
							// The direct writer path is used only when the ore has no tile entity
							// and the writer accepts the existing state; every other case goes
							// through the world's block-state call.
							if (this.writesDirectly && FastBlockWriter.isPlain(existing))
							{
								writer.setDirect(x, y, z, this.oreBlock);
							}
							else
							{
								worldIn.func_180501_a(new BlockPos(x, y, z), this.oreBlock, 18);
							}
						}
					}
				}
			}
		}

		// Returns true even when no voxel was replaced.
		return true;
	}

	// Marks local z in [minLz, maxLz] for one column's bitset run.
	private static void markRange(long[] columns, int base, int minLz, int maxLz)
	{
		int startWord = minLz >> 6;
		int endWord = maxLz >> 6;
		for (int w = startWord; w <= endWord; ++w)
		{
			// Worked example: minLz 60 and maxLz 70 set bits 60 to 63 of the first word and bits 0
			// to 6 of the next.
			int lo = (w == startWord) ? (minLz & 63) : 0;
			int hi = (w == endWord) ? (maxLz & 63) : 63;
			// The left factor keeps bits 0 to hi and the right factor keeps bits lo to 63, so the
			// AND is exactly lo to hi.
			long mask = (-1L >>> (63 - hi)) & (-1L << lo);
			columns[base + w] |= mask;
		}
	}

	// True when ores are unrestricted, or the biome at this position is whitelisted.
	// Biome names are resolved lazily on first use and memoized.
	private boolean isInAllowedBiome(World world, BlockPos pos)
	{
		if (resolvedBiomes == null)
		{
			if (allowedBiomes == null) return true; // unrestricted: allowed everywhere
			// The result is never null, so when every name is unknown the empty array is memoized,
			// and from then on no position matches.
			resolvedBiomes = resolveBiomes(allowedBiomes);
		}
		Biome biome = world.func_180494_b(pos);
		for (Biome allowed : resolvedBiomes)
		{
			// Matching is by reference, so only the registry's own instances match.
			if (allowed == biome) return true;
		}
		return false;
	}

	// Resolves biome registry names; an unknown/missing name is silently skipped.
	private static Biome[] resolveBiomes(ResourceLocation[] names)
	{
		List<Biome> found = new ArrayList<>(names.length);
		for (ResourceLocation name : names)
		{
			Biome biome = Biome.field_185377_q.func_82594_a(name);
			if (biome != null) found.add(biome);
		}
		return found.toArray(new Biome[0]);
	}
}
