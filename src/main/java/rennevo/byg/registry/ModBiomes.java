/*
 * The mod's biomes, created when the biome registry event fires (the blocks they are built from
 * exist by then), registered, added to the BiomeManager climate lists and typed in the
 * BiomeDictionary. Biomes without a class of their own are plain.
 */
package rennevo.byg.registry;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.common.BiomeManager.BiomeEntry;
import net.minecraftforge.common.BiomeManager.BiomeType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

import rennevo.byg.biome.BiomeDeadSea;
import rennevo.byg.biome.BiomeStonePillarSavanna;
import rennevo.byg.biome.BiomeTropicalIslands;
import rennevo.byg.biome.BiomeWeepingWitchForest;
import rennevo.byg.biome.BiomeWhisperingWoods;
import rennevo.byg.biome.BiomeWoodlands;
import rennevo.byg.worldgen.ColoredCanyonTerrain;

/**
 * Being a static subscriber, register runs on the Forge event bus when the biome registry fires.
 * Every field below is null before then.
 */
@Mod.EventBusSubscriber
public final class ModBiomes {

	/**
	 * Each field is set exactly once, from the biome that add returns.
	 */
	public static Biome byg_dead_sea, byg_bayou, byg_bog, byg_cypress_swamplands, byg_fungal_jungle, byg_glowshroom_bayou,
			byg_mangrove_marshes, byg_tropical_islands, byg_weeping_witch_forest, byg_whispering_woods, byg_woodlands,
			byg_stone_pillar_savanna, byg_stone_brushlands, byg_colored_canyons;

	private ModBiomes() {
	}

	@SubscribeEvent
	public static void register(RegistryEvent.Register<Biome> event) {
		IForgeRegistry<Biome> registry = event.getRegistry();
		// Each call registers the biome, enters it in one climate list with a weight, and tags it
		// with the dictionary types. Within a list, a weight-10 entry is picked about twice as
		// often as a weight-5 one.
		byg_dead_sea = add(registry, new BiomeDeadSea(), BiomeType.DESERT, 5, Type.HOT, Type.DRY, Type.WATER, Type.SANDY);
		// Plain biomes differ only in the numbers on their property chain and in their registry
		// name.
		byg_bayou = add(registry, plain("byg_bayou", new Biome.BiomeProperties("Bayou").func_185410_a(0.8F).func_185395_b(0.9F)
				.func_185398_c(-0.1F).func_185400_d(0.1F)), BiomeType.WARM, 10, Type.SWAMP, Type.WET);
		byg_bog = add(registry, plain("byg_bog", new Biome.BiomeProperties("Bog").func_185410_a(0.3F).func_185395_b(0.9F)
				.func_185398_c(-0.2F).func_185400_d(0.05F)), BiomeType.COOL, 10, Type.SWAMP, Type.WET);
		byg_cypress_swamplands = add(registry, plain("byg_cypress_swamplands", new Biome.BiomeProperties("Cypress Swamplands")
				.func_185410_a(0.8F).func_185395_b(0.9F).func_185398_c(-0.2F).func_185400_d(0.1F)), BiomeType.WARM, 10, Type.SWAMP, Type.WET);
		byg_fungal_jungle = add(registry, plain("byg_fungal_jungle", new Biome.BiomeProperties("Fungal Jungle").func_185410_a(0.9F)
				.func_185395_b(0.9F).func_185398_c(0.2F).func_185400_d(0.2F)), BiomeType.WARM, 5, Type.JUNGLE, Type.MUSHROOM, Type.WET);
		byg_glowshroom_bayou = add(registry, plain("byg_glowshroom_bayou", new Biome.BiomeProperties("Glowshroom Bayou")
				.func_185410_a(0.8F).func_185395_b(0.9F).func_185398_c(-0.1F).func_185400_d(0.1F)), BiomeType.WARM, 5, Type.SWAMP, Type.MUSHROOM);
		byg_mangrove_marshes = add(registry, plain("byg_mangrove_marshes", new Biome.BiomeProperties("Mangrove Marshes")
				.func_185410_a(0.9F).func_185395_b(0.9F).func_185398_c(-0.2F).func_185400_d(0.05F)), BiomeType.WARM, 10, Type.SWAMP, Type.HOT);
		byg_tropical_islands = add(registry, new BiomeTropicalIslands(), BiomeType.WARM, 5, Type.OCEAN, Type.HOT, Type.LUSH);
		byg_weeping_witch_forest = add(registry, new BiomeWeepingWitchForest(), BiomeType.COOL, 5, Type.FOREST, Type.SPOOKY, Type.MAGICAL);
		byg_whispering_woods = add(registry, new BiomeWhisperingWoods(), BiomeType.COOL, 10, Type.FOREST, Type.DENSE);
		byg_woodlands = add(registry, new BiomeWoodlands(), BiomeType.WARM, 10, Type.FOREST);
		byg_stone_pillar_savanna = add(registry, new BiomeStonePillarSavanna(), BiomeType.DESERT, 5, Type.SAVANNA, Type.HOT, Type.DRY);
		byg_stone_brushlands = add(registry, plain("byg_stone_brushlands", new Biome.BiomeProperties("Stone Brushlands")
				.func_185410_a(1.2F).func_185395_b(0.1F).func_185398_c(0.2F).func_185400_d(0.1F)), BiomeType.DESERT, 5, Type.PLAINS, Type.DRY);
		// The canyon walls are raised over the ordinary ground as each column's terrain is laid.
		byg_colored_canyons = add(registry, new Biome(new Biome.BiomeProperties("Colored Canyons").func_185410_a(2.0F)
				.func_185395_b(0.0F).func_185396_a().func_185398_c(0.3F).func_185400_d(0.1F)) {
			// Built with the biome under construction, so the terrain helper belongs to this
			// instance. It exists before setRegistryName runs on the new biome.
			private final ColoredCanyonTerrain terrain = new ColoredCanyonTerrain(this);

			@Override
			public void func_180622_a(World world, Random rand, ChunkPrimer primer, int x, int z, double noise) {
				// The order matters: raise sees the column only after the default surface and
				// filler have been laid by the super call.
				super.func_180622_a(world, rand, primer, x, z, noise);
				terrain.raise(world, primer, x, z);
			}
		}.setRegistryName("byg_colored_canyons"), BiomeType.DESERT, 5, Type.MESA, Type.HOT, Type.DRY);
	}

	/**
	 * Used for biomes without a subclass. The result is a bare Biome that differs from the others
	 * only in its properties and registry name.
	 */
	private static Biome plain(String name, Biome.BiomeProperties properties) {
		return new Biome(properties).setRegistryName(name);
	}

	/**
	 * The biome is registered before it goes into the climate list and the dictionary. The same
	 * instance is returned so the caller can store it in its field; types may hold any number of
	 * entries.
	 */
	private static Biome add(IForgeRegistry<Biome> registry, Biome biome, BiomeType climate, int weight, Type... types) {
		registry.register(biome);
		BiomeManager.addBiome(climate, new BiomeEntry(biome, weight));
		BiomeDictionary.addTypes(biome, types);
		return biome;
	}
}
