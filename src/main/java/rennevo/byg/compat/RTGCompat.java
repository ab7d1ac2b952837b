/*
 * Hooks BYG biomes into Realistic Terrain Generation when a mod with the id rtg is loaded. init
 * checks for that mod, then has RTGBiomes copy its name-to-factory table into RTG's biome map,
 * which it reads by reflection, and subscribes PondFreezing to chunk population events. Many table
 * entries wrap an RTG profile in an anonymous subclass whose terrain is replaced by BYGTerrain,
 * which turns two per-biome values into a base level, hill strength and ground noise strength.
 * PondFreezing then looks at each column of each populated chunk and may replace one block per
 * column in BYG biomes. The table is static and is filled once, when RTGBiomes is first
 * initialized during register.
 */
package rennevo.byg.compat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import rtg.api.RTGAPI;
import rtg.api.world.RTGWorld;
import rtg.api.world.biome.IRealisticBiome;
import rtg.api.world.terrain.TerrainBase;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGAlliumFields;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGAlps;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGAmaranthFields;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGAncientForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGAspenForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGBaobabSavanna;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGBayou;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGBlueTaiga;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGBluffMountains;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGBog;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGBorealForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGCanyons;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGChaparralLowlands;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGCherryGrove;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGCikaForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGConiferousForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGCyprusSwampland;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGDeadSea;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGDeciduousForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGDoverMountains;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGDunes;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGEbonyWoods;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGEnchantedForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGEvergreenTaiga;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGFrostyForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGFungalJungle;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGGiantBlueSpruceTaiga;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGGiantSeasonalSpruceTaiga;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGGlaciers;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGGlowshroomBayou;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGGrasslandPlateau;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGGreatLakes;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGGreatOakLowlands;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGJacarandaForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGLushDesert;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGMangroveMarshes;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGMapleForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGMeadow;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGOrchard;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGOutback;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGOutlands;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGPineLowlands;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGPineMountains;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGPrairie;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGQuagmire;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGRedDesert;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGRedOakForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGRedOutlands;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGRedwoodTropics;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGSavannaCanopy;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGSeasonalBirchForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGSeasonalDeciduous;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGSeasonalForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGSeasonalTaiga;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGShrublands;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGSkyrisHighlands;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGSnowyConiferousForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGSnowyEvergeenTaiga;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGSnowyPineMountains;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGSonoranDesert;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGStellataPasture;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGStoneBrushlands;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGTropicalIslands;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGTropicalMountains;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGTropicalRainforest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGWeepingWitchForest;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGWhisperingWoods;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGWoodlands;
import rtg.world.biome.realistic.biomesyougo.RealisticBiomeBYGZelkovaForest;

/**
 * Compatibility with Realistic Terrain Generation. Supplies BYG biomes with RTG generation profiles
 * and freezes surface water in BYG biomes after chunk population.
 * <p>
 * RTG's classes are only touched through the {@link RTGBiomes} holder, which {@link #init()} uses only
 * when RTG is loaded.
 *
 * <h3>Maintenance</h3>
 * The biome list must be synced by hand when either BYG or RTG adds, renames or removes biomes.
 * Registered BYG biomes without an entry are logged as a warning, so an outdated list surfaces quickly in the log.
 */
public final class RTGCompat {

	/**
	 * Shared by init's helpers; register logs both its added count and its warnings through this
	 * logger.
	 */
	private static final Logger LOGGER = LogManager.getLogger("byg");

	/**
	 * Compared against the loaded mod list in init; nothing in RTGBiomes or PondFreezing is set up
	 * unless this id is present.
	 */
	private static final String MOD_ID = "rtg";

	private RTGCompat() {
	}

	/**
	 * Must run after BYG biomes are in the Forge biome registry, because register looks each one
	 * up there and silently skips any name that is not yet registered, which would leave the added
	 * count low or at zero.
	 */
	public static void init() {
		if (Loader.isModLoaded(MOD_ID)) {
			// This is the first use of RTGBiomes, so its static table, and with it every RTG class
			// the table names, is built here rather than when RTGCompat itself is loaded.
			RTGBiomes.register();
			// Registering the class rather than an instance subscribes its static handler, which
			// is why onChunkPopulated is static.
			MinecraftForge.EVENT_BUS.register(PondFreezing.class);
		}
	}

	/**
	 * Turns freezable surface water in BYG biomes into ice once a chunk has been populated.
	 */
	public static final class PondFreezing {

		private PondFreezing() {
		}

		/**
		 * Handles every Post population event once subscribed, with no filter by world type, so it
		 * runs in any world whenever RTG is loaded; each call checks a 16 by 16 square of columns.
		 */
		@SubscribeEvent
		public static void onChunkPopulated(PopulateChunkEvent.Post event) {
			World world = event.getWorld();

			// The square starts 8 blocks before the chunk's own origin; for example chunk x 3
			// gives minX 40, so the loop covers x 40 to 55, and chunk z -1 gives minZ -24,
			// covering z -24 to -9.
			int minX = event.getChunkX() * 16 - 8;
			int minZ = event.getChunkZ() * 16 - 8;

			// One mutable position is reused for all 256 columns instead of allocating a new
			// position per column; only x and z change, y stays 0.
			BlockPos.MutableBlockPos column = new BlockPos.MutableBlockPos();

			for (int x = minX; x < minX + 16; x++) {
				for (int z = minZ; z < minZ + 16; z++) {
					column.func_181079_c(x, 0, z);

					// Columns that fail this world check are skipped before any biome or height
					// lookup, so no block is touched in them.
					if (!world.func_175667_e(column)) {
						continue;
					}

					// Unnamed biomes leave this null and are skipped by the check below.
					ResourceLocation biomeName = world.func_180494_b(column).getRegistryName();

					// Uses the same name test that register uses when listing BYG biomes without a
					// profile, so freezing applies to exactly the biomes that test counts as BYG.
					if (biomeName != null && "byg".equals(biomeName.func_110624_b())) {
						BlockPos surface = world.func_175725_q(column).func_177977_b();

						// At most one block per column is replaced, so any water below the chosen
						// block keeps its state; flag 2 is passed to the block setter.
						if (world.func_175662_w(surface)) {
							world.func_180501_a(surface, Blocks.field_150432_aD.func_176223_P(), 2);
						}
					}
				}
			}
		}
	}

	/**
	 * Holder for everything that touches RTG's biome classes.
	 */
	static final class RTGBiomes {

		/**
		 * BYG biome name (without the {@code byg_} prefix) mapped to a constructor for its RTG generation
		 * profile.
		 */
		private static final Map<String, Function<Biome, IRealisticBiome>> BIOMES = new LinkedHashMap<>();

		static {
			// Entries written as an anonymous subclass keep RTG's profile class for the biome but
			// override initTerrain so the profile uses BYGTerrain built from baseBiome(); each
			// call of the lambda builds a fresh profile, and register calls it once per biome it
			// finds.
			BIOMES.put("allium_fields", biome -> new RealisticBiomeBYGAlliumFields(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("alps", biome -> new RealisticBiomeBYGAlps(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("amaranth_fields", biome -> new RealisticBiomeBYGAmaranthFields(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			// A plain constructor reference keeps the profile's own terrain instead of BYGTerrain.
			BIOMES.put("ancient_forest", RealisticBiomeBYGAncientForest::new);
			BIOMES.put("aspen_forest", biome -> new RealisticBiomeBYGAspenForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("baobab_savanna", RealisticBiomeBYGBaobabSavanna::new);
			BIOMES.put("bayou", RealisticBiomeBYGBayou::new);
			BIOMES.put("blue_taiga", biome -> new RealisticBiomeBYGBlueTaiga(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("bluff_mountains", biome -> new RealisticBiomeBYGBluffMountains(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("bog", biome -> new RealisticBiomeBYGBog(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("boreal_forest", biome -> new RealisticBiomeBYGBorealForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("chaparral_lowlands", biome -> new RealisticBiomeBYGChaparralLowlands(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("cherry_grove", RealisticBiomeBYGCherryGrove::new);
			BIOMES.put("cika_forest", biome -> new RealisticBiomeBYGCikaForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("coniferous_forest", biome -> new RealisticBiomeBYGConiferousForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("dead_sea", biome -> new RealisticBiomeBYGDeadSea(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("deciduous_forest", biome -> new RealisticBiomeBYGDeciduousForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("dover_mountains", biome -> new RealisticBiomeBYGDoverMountains(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("dunes", biome -> new RealisticBiomeBYGDunes(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("ebony_woods", biome -> new RealisticBiomeBYGEbonyWoods(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("enchanted_forest", biome -> new RealisticBiomeBYGEnchantedForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("evergreen_taiga", biome -> new RealisticBiomeBYGEvergreenTaiga(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("frosty_forest", biome -> new RealisticBiomeBYGFrostyForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("fungal_jungle", RealisticBiomeBYGFungalJungle::new);
			BIOMES.put("giant_blue_spruce_taiga", biome -> new RealisticBiomeBYGGiantBlueSpruceTaiga(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("giant_seasonal_spruce_taiga", biome -> new RealisticBiomeBYGGiantSeasonalSpruceTaiga(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("glaciers", biome -> new RealisticBiomeBYGGlaciers(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("glowshroom_bayou", RealisticBiomeBYGGlowshroomBayou::new);
			BIOMES.put("grassland_plateau", biome -> new RealisticBiomeBYGGrasslandPlateau(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("great_lakes", biome -> new RealisticBiomeBYGGreatLakes(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("great_oak_lowlands", RealisticBiomeBYGGreatOakLowlands::new);
			BIOMES.put("jacaranda_forest", biome -> new RealisticBiomeBYGJacarandaForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("lush_desert", RealisticBiomeBYGLushDesert::new);
			BIOMES.put("mangrove_marshes", RealisticBiomeBYGMangroveMarshes::new);
			BIOMES.put("meadow", RealisticBiomeBYGMeadow::new);
			BIOMES.put("orchard", RealisticBiomeBYGOrchard::new);
			BIOMES.put("outback", RealisticBiomeBYGOutback::new);
			BIOMES.put("outlands", RealisticBiomeBYGOutlands::new);
			BIOMES.put("pine_lowlands", RealisticBiomeBYGPineLowlands::new);
			BIOMES.put("pine_mountains", biome -> new RealisticBiomeBYGPineMountains(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("prairie", biome -> new RealisticBiomeBYGPrairie(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("quagmire", RealisticBiomeBYGQuagmire::new);
			BIOMES.put("red_desert", RealisticBiomeBYGRedDesert::new);
			BIOMES.put("red_oak_forest", RealisticBiomeBYGRedOakForest::new);
			BIOMES.put("red_outlands", RealisticBiomeBYGRedOutlands::new);
			BIOMES.put("redwood_tropics", biome -> new RealisticBiomeBYGRedwoodTropics(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("savanna_canopy", RealisticBiomeBYGSavannaCanopy::new);
			BIOMES.put("seasonal_birch_forest", biome -> new RealisticBiomeBYGSeasonalBirchForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("seasonal_deciduous", biome -> new RealisticBiomeBYGSeasonalDeciduous(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("seasonal_forest", biome -> new RealisticBiomeBYGSeasonalForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("seasonal_taiga", biome -> new RealisticBiomeBYGSeasonalTaiga(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("shrublands", biome -> new RealisticBiomeBYGShrublands(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("skyris_highlands", biome -> new RealisticBiomeBYGSkyrisHighlands(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("snowy_coniferous_forest", biome -> new RealisticBiomeBYGSnowyConiferousForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("snowy_pine_mountains", biome -> new RealisticBiomeBYGSnowyPineMountains(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("sonoran_desert", RealisticBiomeBYGSonoranDesert::new);
			BIOMES.put("stellata_pasture", biome -> new RealisticBiomeBYGStellataPasture(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("stone_brushlands", biome -> new RealisticBiomeBYGStoneBrushlands(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("tropical_islands", biome -> new RealisticBiomeBYGTropicalIslands(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("tropical_mountains", biome -> new RealisticBiomeBYGTropicalMountains(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("tropical_rainforest", RealisticBiomeBYGTropicalRainforest::new);
			BIOMES.put("weeping_witch_forest", RealisticBiomeBYGWeepingWitchForest::new);
			BIOMES.put("whispering_woods", biome -> new RealisticBiomeBYGWhisperingWoods(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("woodlands", RealisticBiomeBYGWoodlands::new);
			BIOMES.put("zelkova_forest", biome -> new RealisticBiomeBYGZelkovaForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			// The key must match the BYG registry name after the byg_ prefix, not the RTG class
			// name, so the two are spelled differently here.
			BIOMES.put("cypress_swamplands", RealisticBiomeBYGCyprusSwampland::new);
			BIOMES.put("snowy_evergreen_taiga", biome -> new RealisticBiomeBYGSnowyEvergeenTaiga(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			// This entry and crystal_canyons share one profile class; because RTG's map is keyed
			// by Biome, each biome still gets its own instance.
			BIOMES.put("colored_canyons", biome -> new RealisticBiomeBYGCanyons(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("crystal_canyons", biome -> new RealisticBiomeBYGCanyons(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			// Biomes without an RTG profile of their own reuse the profile of a similar biome.
			BIOMES.put("maple_taiga", RealisticBiomeBYGMapleForest::new);
			// Reuses the meadow profile class with its own terrain; the meadow entry itself gets a
			// separate instance.
			BIOMES.put("flowering_plains", RealisticBiomeBYGMeadow::new);
			BIOMES.put("giant_snowy_spruce_taiga", biome -> new RealisticBiomeBYGGiantSeasonalSpruceTaiga(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			// Shares the mangrove marshes profile class and keeps that class's own terrain.
			BIOMES.put("marshlands", RealisticBiomeBYGMangroveMarshes::new);
			BIOMES.put("stone_pillar_savanna", biome -> new RealisticBiomeBYGBaobabSavanna(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			// Reuses the boreal forest class but, unlike a plain constructor reference, swaps its
			// terrain for BYGTerrain.
			BIOMES.put("northern_forest", biome -> new RealisticBiomeBYGBorealForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
			BIOMES.put("snowy_deciduous_forest", biome -> new RealisticBiomeBYGDeciduousForest(biome) {
				@Override
				public TerrainBase initTerrain() {
					return new BYGTerrain(baseBiome());
				}
			});
		}

		/**
		 * Reads RTG's static RTG_BIOMES field reflectively, passing null to get because the field
		 * is static, then adds one profile per table entry whose biome is registered and logs
		 * registered BYG biomes that have no entry.
		 */
		static void register() {
			Map<Biome, IRealisticBiome> rtgBiomes;

			try {
				// The cast only checks that the field holds a Map; the key and value types are not
				// checked at run time.
				rtgBiomes = (Map<Biome, IRealisticBiome>) RTGAPI.class.getField("RTG_BIOMES").get(null);
			} catch (ReflectiveOperationException | ClassCastException e) {
				// Returning here skips both the adding loop and the missing-biome scan, so this
				// warning is the only log line in that case.
				LOGGER.warn("Could not find Realistic Terrain Generation's biome registry, BYG biomes will generate as plains", e);
				return;
			}

			// Counts only entries whose biome was found, not the size of the table.
			int added = 0;

			// Iterates in insertion order because the table is a LinkedHashMap; an entry whose
			// biome is not registered is skipped without a log line.
			for (Map.Entry<String, Function<Biome, IRealisticBiome>> entry : BIOMES.entrySet()) {
				// Builds the name from the table key; for example key alps becomes namespace byg,
				// path byg_alps.
				Biome biome = ForgeRegistries.BIOMES.getValue(new ResourceLocation("byg", "byg_" + entry.getKey()));

				if (biome != null) {
					// Map.put replaces any profile RTG already holds for the same Biome object.
					rtgBiomes.put(biome, entry.getValue().apply(biome));
					added++;
				}
			}

			// For example, if every table entry but two is registered, the logged count is the
			// table size minus two.
			LOGGER.info("Added {} biomes to Realistic Terrain Generation", added);

			List<ResourceLocation> missing = new ArrayList<>();

			// Walks the whole Forge biome registry, not just the table, so BYG biomes that the
			// table never mentions are caught here.
			for (Biome biome : ForgeRegistries.BIOMES) {
				ResourceLocation name = biome.getRegistryName();

				if (name != null
					&& "byg".equals(name.func_110624_b())
					&& !BIOMES.containsKey(name.func_110623_a().replaceFirst("^byg_", ""))) {
					missing.add(name);
				}
			}

			// All missing names go out in a single warning line, and nothing is logged when every
			// BYG biome has an entry.
			if (!missing.isEmpty()) {
				LOGGER.warn("No Realistic Terrain Generation terrain for {}, these generate as plains", missing);
			}
		}
	}

	/**
	 * Noise derived from the biome's base height and height variation, with hills and ground noise
	 * scaled by the variation.
	 */
	static final class BYGTerrain extends TerrainBase {

		/**
		 * Hill strength per unit of the biome's second value; for example a value of 0.5 gives a
		 * hill strength of 60.
		 */
		private static final float HILLS_PER_VARIATION = 120F;
		/**
		 * Hills are sampled at twice the x and y coordinates passed in, so they vary twice as fast
		 * across the map as the ground noise.
		 */
		private static final float HILL_FREQUENCY = 2F;

		/**
		 * Ground noise strength when the biome's second value is 0, so even a biome with no
		 * variation gets some unevenness.
		 */
		private static final float GROUND_NOISE = 4F;
		/**
		 * Added on top of the base ground noise per unit of the biome's second value.
		 */
		private static final float GROUND_NOISE_PER_VARIATION = 8F;

		/**
		 * Set once in the constructor from the biome and never changed, so each terrain instance
		 * is tied to the biome it was built for.
		 */
		private final float level;
		private final float hillStrength;
		private final float groundStrength;

		BYGTerrain(Biome biome) {
			// Worked values: with a first biome value of 0.5 and a second of 0.2, level is 63 +
			// 8.5 = 71.5, hillStrength is 120 x 0.2 = 24, and groundStrength is 4 + 1.6 = 5.6;
			// with a second value of 0 the hills drop out and ground noise stays at 4.
			this.level = 63F + 17F * biome.func_185355_j();
			this.hillStrength = HILLS_PER_VARIATION * biome.func_185360_m();
			this.groundStrength = GROUND_NOISE + GROUND_NOISE_PER_VARIATION * biome.func_185360_m();
		}

		@Override
		public float generateNoise(RTGWorld rtgWorld, int x, int y, float border, float river) {
			// Sums the flat level, hills at doubled coordinates and ground noise at the plain
			// coordinates; mountainCap is applied to that sum first, then riverized with the river
			// value, so the river adjustment sees the capped height.
			float height = level
				+ hills(x * HILL_FREQUENCY, y * HILL_FREQUENCY, hillStrength, rtgWorld)
				+ groundNoise(x, y, groundStrength, rtgWorld);

			return riverized(mountainCap(height), river);
		}
	}
}
