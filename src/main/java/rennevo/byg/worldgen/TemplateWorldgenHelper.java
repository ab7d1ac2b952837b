/*
 * Small structure templates (assets/byg/structures/<path>.nbt) placed on the surface during world
 * generation. A Config holds the chance per million, the template path, a vertical offset, how the
 * surface is scanned and the ground blocks accepted under the template.
 * generate rolls the chance, finds the ground of a random column, checks it and places the template
 * with a random rotation through TemplateBlockPlacer, falling back to vanilla placement.
 */
package rennevo.byg.worldgen;

import java.util.List;
import java.util.Random;

import com.google.common.base.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Rotation;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraftforge.fml.common.FMLCommonHandler;

public final class TemplateWorldgenHelper {

	/** Templates are read from the mod's resources only, so no save folder is given; the game's fixer brings old ones up to date. */
	private static final TemplateManager TEMPLATES = new TemplateManager(null, FMLCommonHandler.instance().getDataFixer());

	/** How the scan from the top of a column finds the ground under a template. */
	public enum HeightScan {
		/** Passes air only: the ground may be water (lily pads). */
		AIR_ONLY,
		/** Passes air and replaceable blocks such as tall grass and snow layers. */
		REPLACEABLE
	}

	public static final class Config {
		final int chancePerMillion;
		final String path;
		/** How far the template sinks: 0 puts its bottom layer on top of the ground, 1 into the ground layer. */
		final int spawnYOffset;
		final HeightScan heightScan;
		final Predicate<IBlockState>[] grounds;

		Config(int chancePerMillion, String path, int spawnYOffset, HeightScan heightScan, Predicate<IBlockState>[] grounds) {
			this.chancePerMillion = chancePerMillion;
			this.path = path;
			this.spawnYOffset = spawnYOffset;
			this.heightScan = heightScan;
			this.grounds = grounds;
		}
	}

	private TemplateWorldgenHelper() {
	}

	@SafeVarargs
	public static Config config(int chancePerMillion, String path, int spawnYOffset, HeightScan heightScan, String[] biomes, Predicate<IBlockState>... grounds) {
		return new Config(chancePerMillion, path, spawnYOffset, heightScan, grounds);
	}

	/** Ground matcher: any state of the given state's block. */
	public static Predicate<IBlockState> block(final IBlockState state) {
		return new Predicate<IBlockState>() {
			@Override
			public boolean apply(IBlockState candidate) {
				return candidate != null && candidate.func_177230_c() == state.func_177230_c();
			}
		};
	}

	/** One try at the template in the 16x16 area starting at (x, z); true when it was placed. */
	public static boolean generate(Random random, int x, int z, World world, int dimID, ResourceLocation biomeId, Config config) {
		if (world.field_72995_K || random.nextInt(1000000) >= config.chancePerMillion) return false;

		BlockPos ground = findGround(world, x + random.nextInt(16), z + random.nextInt(16), config.heightScan);
		if (ground == null || !matchesGround(config, world.func_180495_p(ground))) return false;

		Template template = load(world, config.path);
		if (template == null) return false;
		BlockPos origin = ground.func_177981_b(1 - config.spawnYOffset);
		BlockPos size = template.func_186259_a();
		int reach = Math.max(size.func_177958_n(), size.func_177952_p());
		// The template must stay within loaded chunks, whatever its rotation.
		if (!world.func_175707_a(origin.func_177982_a(-reach, 0, -reach), origin.func_177982_a(reach, 0, reach))) return false;

		Rotation rotation = Rotation.values()[random.nextInt(Rotation.values().length)];
		place(world, template, origin, new PlacementSettings().func_186220_a(rotation).func_186222_a(true), 2);
		return true;
	}

	/** The template at assets/byg/structures/<path>.nbt, or null when it cannot be read. */
	public static Template load(World world, String path) {
		MinecraftServer server = world instanceof WorldServer ? ((WorldServer) world).func_73046_m() : null;
		return TEMPLATES.func_189942_b(server, new ResourceLocation("byg", path));
	}

	/** Places through the fast writer, or the vanilla way when it declines. */
	public static void place(World world, Template template, BlockPos origin, PlacementSettings settings, int flags) {
		if (!TemplateBlockPlacer.place(world, template, origin, settings, flags)) {
			template.func_189962_a(world, origin, settings, flags);
		}
	}

	/** The template's block list (null when it cannot be read). */
	public static List<Template.BlockInfo> blocksOf(Template template) {
		return TemplateBlockPlacer.blocksOf(template);
	}

	private static boolean matchesGround(Config config, IBlockState state) {
		for (Predicate<IBlockState> ground : config.grounds) {
			if (ground.apply(state)) return true;
		}
		return config.grounds.length == 0;
	}

	private static BlockPos findGround(World world, int x, int z, HeightScan scan) {
		BlockPos pos = world.func_175645_m(new BlockPos(x, 0, z)).func_177977_b();
		while (pos.func_177956_o() > 0) {
			boolean pass = world.func_175623_d(pos)
					|| (scan == HeightScan.REPLACEABLE && !world.func_180495_p(pos).func_185904_a().func_76224_d()
							&& world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos));
			if (!pass) return pos;
			pos = pos.func_177977_b();
		}
		return null;
	}
}
