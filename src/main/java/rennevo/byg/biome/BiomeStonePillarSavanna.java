/*
 * Stone pillar savanna: dry, warm grassland. After the usual decoration a chunk may get a low clay
 * mound (WorldGenStonePillarSavannaMound) and, rarely, a pillar mesa queued with the
 * DeferredStructureManager. buildPillar is that deferred builder.
 */
package rennevo.byg.biome;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;

import rennevo.byg.worldgen.DeferredStructureManager;
import rennevo.byg.worldgen.TemplateWorldgenHelper;
import rennevo.byg.worldgen.WorldGenStonePillarSavannaMound;

public class BiomeStonePillarSavanna extends Biome {

	private static final String PILLAR = "stone_pillar_mesa";
	/** The pillar's horizontal reach; must match DeferredStructureManager.Kind.STONE_PILLAR_MESA. */
	private static final int PILLAR_REACH = 48;
	/** The pillar's foot is sunk this deep so it stands in the ground on uneven terrain. */
	private static final int PILLAR_SINK = 3;

	private static final WorldGenStonePillarSavannaMound MOUND = new WorldGenStonePillarSavannaMound();

	public BiomeStonePillarSavanna() {
		super(new BiomeProperties("Stone Pillar Savanna").func_185410_a(1.2F).func_185395_b(0.0F).func_185396_a().func_185398_c(0.125F).func_185400_d(0.05F));
		this.setRegistryName("byg_stone_pillar_savanna");
		this.field_76752_A = Blocks.field_150349_c.func_176223_P();
		this.field_76753_B = Blocks.field_150346_d.func_176223_P();

		this.field_76760_I.field_76832_z = 1;
		this.field_76760_I.field_76802_A = 4;
		this.field_76760_I.field_76803_B = 20;
	}

	@Override
	public void func_180624_a(World world, Random rand, BlockPos pos) {
		super.func_180624_a(world, rand, pos);

		if (rand.nextInt(3) == 0) {
			MOUND.func_180709_b(world, rand, column(rand, pos));
		}
		if (rand.nextInt(40) == 0) {
			DeferredStructureManager.schedule(world, DeferredStructureManager.Kind.STONE_PILLAR_MESA, column(rand, pos), rand.nextLong());
		}
	}

	/** A random column of the populated area (the chunk corner plus 8 to 23). */
	private static BlockPos column(Random rand, BlockPos chunkCorner) {
		return new BlockPos(chunkCorner.func_177958_n() + 8 + rand.nextInt(16), 64, chunkCorner.func_177952_p() + 8 + rand.nextInt(16));
	}

	/**
	 * Deferred builder: the pillar mesa template, turned at random, centred on the origin and sunk
	 * into the ground. False when the column has no dry ground or the template exceeds its reach.
	 */
	public static boolean buildPillar(World world, Random rand, BlockPos origin) {
		BlockPos top = world.func_175645_m(new BlockPos(origin.func_177958_n(), 0, origin.func_177952_p()));
		if (top.func_177956_o() <= world.func_181545_F() || world.func_180495_p(top.func_177977_b()).func_185904_a().func_76224_d()) return false;
		Template template = TemplateWorldgenHelper.load(world, PILLAR);
		if (template == null) return false;
		BlockPos size = template.func_186259_a();
		if (size.func_177958_n() / 2 > PILLAR_REACH || size.func_177952_p() / 2 > PILLAR_REACH) return false;

		PlacementSettings settings = new PlacementSettings()
				.func_186220_a(Rotation.values()[rand.nextInt(Rotation.values().length)]).func_186222_a(true);
		BlockPos centre = Template.func_186266_a(settings, new BlockPos(size.func_177958_n() / 2, 0, size.func_177952_p() / 2));
		BlockPos corner = new BlockPos(origin.func_177958_n() - centre.func_177958_n(), top.func_177956_o() - PILLAR_SINK, origin.func_177952_p() - centre.func_177952_p());
		TemplateWorldgenHelper.place(world, template, corner, settings, 2);
		return true;
	}
}
