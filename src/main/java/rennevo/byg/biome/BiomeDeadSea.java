/*
 * The Dead Sea: a deep, hot, rainless sea over black sand. Its DeadSeaDecorator swaps the ore and
 * stone veins for FastMinable ones; after the usual decoration each chunk may get a sinkhole on
 * the black sand shore, dead coral reefs (with Oceanic Expanse), mineral deposits on the seabed
 * and shore, a rock dome on the floor, and now and then a shipwreck queued with the
 * DeferredStructureManager. buildShipwreck is that deferred builder.
 */
package rennevo.byg.biome;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.monster.EntityGuardian;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;

import rennevo.byg.compat.OceanicExpanseCompat;
import rennevo.byg.registry.ModBlocks;
import rennevo.byg.worldgen.DeadSeaDecorator;
import rennevo.byg.worldgen.DeferredStructureManager;
import rennevo.byg.worldgen.TemplateWorldgenHelper;
import rennevo.byg.worldgen.WorldGenDeadSeaMineralDeposit;
import rennevo.byg.worldgen.WorldGenDeadSeaReef;
import rennevo.byg.worldgen.WorldGenDeadSeaRocks;
import rennevo.byg.worldgen.WorldGenDeadSeaSinkhole;
import rennevo.byg.worldgen.WorldGenDeadSeaStoneCave;

public class BiomeDeadSea extends Biome {

	private static final ResourceLocation LOOT = new ResourceLocation("byg", "chests/dead_sea_shipwreck");
	private static final String SHIPWRECK = "dead_sea_shipwreck";
	/** The shipwreck's horizontal reach; must match DeferredStructureManager.Kind.DEAD_SEA_SHIPWRECK. */
	private static final int SHIPWRECK_REACH = 26;

	private static final WorldGenDeadSeaSinkhole SINKHOLE = new WorldGenDeadSeaSinkhole();
	private static final WorldGenDeadSeaReef REEF = new WorldGenDeadSeaReef();
	private static final WorldGenDeadSeaMineralDeposit SEABED_DEPOSIT = new WorldGenDeadSeaMineralDeposit(false);
	private static final WorldGenDeadSeaMineralDeposit SHORE_DEPOSIT = new WorldGenDeadSeaMineralDeposit(true);
	private static final WorldGenDeadSeaStoneCave STONE_CAVE = new WorldGenDeadSeaStoneCave();

	public BiomeDeadSea() {
		super(new BiomeProperties("Dead Sea").func_185410_a(2.0F).func_185395_b(0.0F).func_185396_a().func_185398_c(-1.0F).func_185400_d(0.1F));
		this.setRegistryName("byg_dead_sea");
		this.field_76752_A = ModBlocks.black_sand.func_176223_P();
		this.field_76753_B = ModBlocks.black_sand.func_176223_P();

		// No trees, flowers, grass or plants on the salt flats.
		this.field_76760_I.field_76832_z = -999;
		this.field_76760_I.field_76802_A = 0;
		this.field_76760_I.field_76803_B = 0;
		this.field_76760_I.field_76804_C = 0;
		this.field_76760_I.field_76798_D = 0;
		this.field_76760_I.field_76807_J = 0;
		this.field_76760_I.field_76799_E = 0;
		this.field_76760_I.field_76800_F = 0;
		this.field_76760_I.field_76805_H = 0;
		this.field_76760_I.field_76801_G = 0;

		// No animals on the shore; guardians haunt the salt water.
		this.field_76762_K.clear();
		this.field_76761_J.add(new SpawnListEntry(EntityGuardian.class, 10, 1, 2));
	}

	@Override
	public BiomeDecorator func_76729_a() {
		return new DeadSeaDecorator();
	}

	@Override
	public void func_180624_a(World world, Random rand, BlockPos pos) {
		super.func_180624_a(world, rand, pos);

		if (rand.nextInt(6) == 0) {
			SINKHOLE.func_180709_b(world, rand, column(world, rand, pos));
		}
		if (OceanicExpanseCompat.deadSeaReefs()) {
			for (int i = 0; i < 2; i++) REEF.func_180709_b(world, rand, column(world, rand, pos));
		}
		for (int i = 0; i < 3; i++) SEABED_DEPOSIT.func_180709_b(world, rand, column(world, rand, pos));
		for (int i = 0; i < 2; i++) SHORE_DEPOSIT.func_180709_b(world, rand, column(world, rand, pos));
		if (rand.nextInt(8) == 0) {
			STONE_CAVE.func_180709_b(world, rand, column(world, rand, pos));
		}
		if (rand.nextInt(60) == 0) {
			DeferredStructureManager.schedule(world, DeferredStructureManager.Kind.DEAD_SEA_SHIPWRECK, column(world, rand, pos), rand.nextLong());
		}
	}

	/** A random column of the populated area (the chunk corner plus 8 to 23), at sea level. */
	private static BlockPos column(World world, Random rand, BlockPos chunkCorner) {
		return new BlockPos(chunkCorner.func_177958_n() + 8 + rand.nextInt(16), world.func_181545_F(), chunkCorner.func_177952_p() + 8 + rand.nextInt(16));
	}

	/**
	 * Deferred builder: the shipwreck template, turned at random, centred on the origin and sunk one
	 * block into the seabed; chests in it get the shipwreck loot. False when the origin has no
	 * seabed or the template does not fit its reach.
	 */
	public static boolean buildShipwreck(World world, Random rand, BlockPos origin) {
		int floor = WorldGenDeadSeaRocks.findFloor(world, origin);
		if (floor < 0) return false;
		Template template = TemplateWorldgenHelper.load(world, SHIPWRECK);
		if (template == null) return false;
		BlockPos size = template.func_186259_a();
		if (size.func_177958_n() / 2 > SHIPWRECK_REACH || size.func_177952_p() / 2 > SHIPWRECK_REACH) return false;

		PlacementSettings settings = new PlacementSettings()
				.func_186220_a(Rotation.values()[rand.nextInt(Rotation.values().length)]).func_186222_a(true);
		BlockPos centre = Template.func_186266_a(settings, new BlockPos(size.func_177958_n() / 2, 0, size.func_177952_p() / 2));
		BlockPos corner = new BlockPos(origin.func_177958_n() - centre.func_177958_n(), floor - 1, origin.func_177952_p() - centre.func_177952_p());
		TemplateWorldgenHelper.place(world, template, corner, settings, 2);

		for (Template.BlockInfo info : blocksOf(template)) {
			if (info.field_186243_b.func_177230_c() != Blocks.field_150486_ae) continue;
			BlockPos local = Template.func_186266_a(settings, info.field_186242_a);
			TileEntity tile = world.func_175625_s(corner.func_177971_a(local));
			if (tile instanceof TileEntityChest) {
				((TileEntityChest) tile).func_189404_a(LOOT, rand.nextLong());
			}
		}
		return true;
	}

	private static List<Template.BlockInfo> blocksOf(Template template) {
		List<Template.BlockInfo> blocks = TemplateWorldgenHelper.blocksOf(template);
		return blocks == null ? Collections.<Template.BlockInfo>emptyList() : blocks;
	}
}
