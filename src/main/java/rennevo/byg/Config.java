/*
 * The mod's settings, read from config/byg.cfg through Forge's Configuration in pre-init and
 * written back with any missing entries. Until load runs every accessor answers its default.
 */
package rennevo.byg;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.config.Configuration;

public class Config {

	/**
	 * Null until load runs; while it is null, keyed lookups answer their caller's default and
	 * write nothing.
	 */
	private static Configuration config;

	/**
	 * Final and shared: load overwrites the fields of this one object, so code that keeps a
	 * reference to it sees values loaded later.
	 */
	public static final ClientSettings clientSettings = new ClientSettings();
	/**
	 * Also one shared object whose groups load rewrites in place; getVanillaBiomeSettings hands
	 * out this same instance.
	 */
	private static final VanillaBiomeSettings vanillaBiomeSettings = new VanillaBiomeSettings();

	/**
	 * Holds only dimension 0 before load; load replaces the whole list instead of editing it.
	 */
	private static List<Integer> featureDimensions = new ArrayList<>(Arrays.asList(0));
	/**
	 * These starting values equal the defaults load passes to Configuration, so a read before load
	 * agrees with a freshly written file.
	 */
	private static boolean baobabContent = true, palmContent = true, clarityBrewing = true, regenerationBrewing = true;
	private static boolean goldenBeetrootPetRegen = true, daytimeWitches = true;
	private static boolean avoidCqrDungeons = true, undeadFish = true, noSeaLife = true, bleachedCoral = true;
	private static int cqrRadius = 2, deadSeaRichMineralPercent = 25, leafDecayRange = 4;
	private static int blueberryYield = 3, strawberryYield = 3, baobabHarvest = 3, baobabBreakDrops = 3;
	private static int baobabTickRate = 600, mapleTapTickRate = 400, berryJuiceRegeneration = 100;
	private static double mapleTapDepletion = 0.05D, flowerScale = 1.0D, clusterScale = 1.0D;
	private static float berryJuiceHeal = 2.0F, cactusDamage = 1.0F, thornblockDamage = 1.0F;
	private static float thornBranchesDamage = 1.0F, damagingPlantDamage = 1.0F;

	/**
	 * Filled from the "client" category; load clamps patchiness to 0 through 1.
	 */
	public static class ClientSettings {
		public boolean enableBiomeFog = true;
		public double biomeFogPatchiness = 0.5D;
	}

	/** One group of vanilla biomes the mod decorates: on/off, a count multiplier and the biome ids. */
	public static class VanillaFeatureGroup {
		public boolean enabled = true;
		public double density = 1.0D;
		/**
		 * Registry ids as strings; load swaps in a new list read from the file.
		 */
		public List<String> biomes;

		/**
		 * Copies the ids into a mutable list; group later writes this list to the file as the
		 * group's default.
		 */
		VanillaFeatureGroup(String... biomes) {
			this.biomes = new ArrayList<>(Arrays.asList(biomes));
		}
	}

	/**
	 * Each group below keeps its own switch, density and id list; the ids given here are only the
	 * defaults used when the file lacks the entry.
	 */
	public static class VanillaBiomeSettings {
		public boolean enabled = true;
		public final VanillaFeatureGroup swamps = new VanillaFeatureGroup("minecraft:swampland", "minecraft:mutated_swampland");
		public final VanillaFeatureGroup rivers = new VanillaFeatureGroup("minecraft:river");
		public final VanillaFeatureGroup plains = new VanillaFeatureGroup("minecraft:plains", "minecraft:mutated_plains");
		public final VanillaFeatureGroup flowerForest = new VanillaFeatureGroup("minecraft:mutated_forest");
		public final VanillaFeatureGroup forests = new VanillaFeatureGroup("minecraft:forest", "minecraft:forest_hills");
		public final VanillaFeatureGroup birchForests = new VanillaFeatureGroup("minecraft:birch_forest", "minecraft:birch_forest_hills",
				"minecraft:mutated_birch_forest", "minecraft:mutated_birch_forest_hills");
		public final VanillaFeatureGroup roofedForests = new VanillaFeatureGroup("minecraft:roofed_forest", "minecraft:mutated_roofed_forest");
		public final VanillaFeatureGroup taigas = new VanillaFeatureGroup("minecraft:taiga", "minecraft:taiga_hills", "minecraft:mutated_taiga",
				"minecraft:redwood_taiga", "minecraft:redwood_taiga_hills", "minecraft:mutated_redwood_taiga", "minecraft:mutated_redwood_taiga_hills");
		public final VanillaFeatureGroup snowy = new VanillaFeatureGroup("minecraft:ice_flats", "minecraft:ice_mountains", "minecraft:mutated_ice_flats",
				"minecraft:taiga_cold", "minecraft:taiga_cold_hills", "minecraft:mutated_taiga_cold", "minecraft:frozen_river");
		public final VanillaFeatureGroup mountains = new VanillaFeatureGroup("minecraft:extreme_hills", "minecraft:smaller_extreme_hills",
				"minecraft:mutated_extreme_hills", "minecraft:extreme_hills_with_trees", "minecraft:mutated_extreme_hills_with_trees");
		public final VanillaFeatureGroup savannas = new VanillaFeatureGroup("minecraft:savanna", "minecraft:savanna_rock",
				"minecraft:mutated_savanna", "minecraft:mutated_savanna_rock");
		public final VanillaFeatureGroup mesas = new VanillaFeatureGroup("minecraft:mesa", "minecraft:mesa_rock", "minecraft:mesa_clear_rock",
				"minecraft:mutated_mesa", "minecraft:mutated_mesa_rock", "minecraft:mutated_mesa_clear_rock");
		public final VanillaFeatureGroup deserts = new VanillaFeatureGroup("minecraft:desert", "minecraft:desert_hills", "minecraft:mutated_desert");
		public final VanillaFeatureGroup jungles = new VanillaFeatureGroup("minecraft:jungle", "minecraft:jungle_hills", "minecraft:jungle_edge",
				"minecraft:mutated_jungle", "minecraft:mutated_jungle_edge");
	}

	/** Reads the file (creating it with defaults when missing) and saves any entry it lacked. */
	public static synchronized void load(File file) {
		// Stored before any reads so that the keyed lookups at the end of load, and every later
		// caller, use this configuration.
		Configuration c = new Configuration(file);
		config = c;
		// Read as strings so that one bad entry does not spoil the list.
		String[] dims = c.getStringList("featureDimensions", "worldgen", new String[] {"0"}, "Dimension ids the mod decorates");
		List<Integer> parsed = new ArrayList<>();
		for (String d : dims) {
			try {
				// Trimming lets " 1" parse; negative ids parse too.
				parsed.add(Integer.parseInt(d.trim()));
			} catch (NumberFormatException ignored) {
				// an unreadable entry names no dimension
			}
		}
		// A list of only unreadable entries leaves this empty, and isFeatureDimension then answers
		// false for every dimension.
		featureDimensions = parsed;
		// Configuration clamps the value to 0 through 16; the float result is widened into the
		// double field.
		flowerScale = c.getFloat("flowerAttemptScale", "worldgen", 1.0F, 0.0F, 16.0F, "Multiplier on flower attempts");
		clusterScale = c.getFloat("clusterPlantAttemptScale", "worldgen", 1.0F, 0.0F, 16.0F, "Multiplier on cluster plant attempts");

		baobabContent = c.getBoolean("baobabContent", "content", true, "Baobab fruit, powder and the clarity potion");
		palmContent = c.getBoolean("palmContent", "content", true, "Palm trees in tropical islands");
		goldenBeetrootPetRegen = c.getBoolean("goldenBeetrootPetRegen", "content", true, "Golden beetroot pet regeneration recipes");
		clarityBrewing = c.getBoolean("clarityPotionBrewing", "brewing", true, "Brewing of the clarity potion");
		regenerationBrewing = c.getBoolean("regenerationBrewing", "brewing", true, "Awkward potion + rich mineral salts gives regeneration");

		daytimeWitches = c.getBoolean("daytimeWitchesInWeepingWitchForest", "biomes", true, "Witches spawn in the weeping witch forest");
		deadSeaRichMineralPercent = c.getInt("deadSeaRichMineralPercent", "biomes", 25, 0, 100, "Chance in percent of a rich mineral vein in a deposit");
		leafDecayRange = c.getInt("leafDecayRange", "blocks", 4, 1, 16, "How far leaves look for a log");

		avoidCqrDungeons = c.getBoolean("avoidCqrDungeons", "compat", true, "Trees keep away from CQR dungeons");
		// The range allows -1 as well as 0 through 16.
		cqrRadius = c.getInt("cqrAvoidanceRadiusChunks", "compat", 2, -1, 16, "Radius in chunks around a tree site checked for predicted CQR dungeons");
		undeadFish = c.getBoolean("undeadFishInDeadSea", "compat", true, "Fishes!: the dead sea gets undead fish only");
		noSeaLife = c.getBoolean("noSeaLifeInDeadSea", "compat", true, "Oceanic Expanse: no sea life in the dead sea");
		bleachedCoral = c.getBoolean("bleachedCoralInDeadSea", "compat", true, "Oceanic Expanse: dead coral reefs in the dead sea");

		blueberryYield = c.getInt("blueberryBushHarvestYield", "plants", 3, 0, 64, "Blueberries from a ripe bush");
		strawberryYield = c.getInt("strawberryBushHarvestYield", "plants", 3, 0, 64, "Strawberries from a ripe bush");
		baobabHarvest = c.getInt("baobabFruitHarvestCount", "plants", 3, 0, 64, "Fruit harvested from a ripe baobab fruit");
		baobabBreakDrops = c.getInt("baobabFruitBreakDropCount", "plants", 3, 0, 64, "Fruit dropped by a broken ripe baobab fruit");
		// A minimum of 1 keeps the tick rate above zero.
		baobabTickRate = c.getInt("baobabFruitStageTickRate", "plants", 600, 1, 72000, "Ticks between baobab fruit growth rolls");
		mapleTapTickRate = c.getInt("mapleTapStageTickRate", "plants", 400, 1, 72000, "Ticks per maple tap fill stage");
		// The value is stored as a float, so the default 0.05F widens to roughly 0.0500000007
		// rather than exactly 0.05.
		mapleTapDepletion = c.getFloat("mapleTapLogDepletionChance", "plants", 0.05F, 0.0F, 1.0F, "Chance a sappy log runs dry when a tap is emptied");

		berryJuiceHeal = c.getFloat("berryJuiceHealAmount", "food", 2.0F, 0.0F, 40.0F, "Health restored by berry juice (0 = none)");
		berryJuiceRegeneration = c.getInt("berryJuiceRegenerationDuration", "food", 100, 0, 72000, "Regeneration ticks from berry juice (0 = none)");

		cactusDamage = c.getFloat("cactusDamage", "damage", 1.0F, 0.0F, 100.0F, "Damage of the sonoran cactus");
		thornblockDamage = c.getFloat("thornblockDamage", "damage", 1.0F, 0.0F, 100.0F, "Damage of the thorn block");
		thornBranchesDamage = c.getFloat("thornBranchesDamage", "damage", 1.0F, 0.0F, 100.0F, "Damage of thorn branches");
		damagingPlantDamage = c.getFloat("damagingPlantDamage", "damage", 1.0F, 0.0F, 100.0F, "Damage of prickly plants");

		// Written into the shared clientSettings object rather than into a new one.
		clientSettings.enableBiomeFog = c.getBoolean("enableBiomeFog", "client", true, "Mist over the misty biomes");
		clientSettings.biomeFogPatchiness = c.getFloat("biomeFogPatchiness", "client", 0.5F, 0.0F, 1.0F, "How patchy the mist is");

		// Each group is read from its own subcategory "vanilla_biomes.<name>"; Configuration
		// treats the dot as nesting, so these sit under the vanilla_biomes category.
		VanillaBiomeSettings v = vanillaBiomeSettings;
		v.enabled = c.getBoolean("enabled", "vanilla_biomes", true, "Decorate vanilla biomes");
		group(c, "swamps", v.swamps);
		group(c, "rivers", v.rivers);
		group(c, "plains", v.plains);
		group(c, "flowerForest", v.flowerForest);
		group(c, "forests", v.forests);
		group(c, "birchForests", v.birchForests);
		group(c, "roofedForests", v.roofedForests);
		group(c, "taigas", v.taigas);
		group(c, "snowy", v.snowy);
		group(c, "mountains", v.mountains);
		group(c, "savannas", v.savannas);
		group(c, "mesas", v.mesas);
		group(c, "deserts", v.deserts);
		group(c, "jungles", v.jungles);

		// Keyed entries whose defaults come from their callers.
		getPlantStageGrowthChance("blueberry_bush", 0.5D);
		getPlantStageGrowthChance("strawberry_bush", 0.5D);
		getPlantStageGrowthChance("baobab_fruit_block", 0.3D);
		getPlantStageBonemealChance("blueberry_bush", 0.4D);
		getPlantStageBonemealChance("strawberry_bush", 0.4D);
		getPlantStageBonemealChance("baobab_fruit_block", 0.4D);
		getFoodLevel("berry_juice", 2);
		getFoodSaturation("berry_juice", 0.6F);
		// Saves only when something was added or changed, so an up-to-date file is not rewritten;
		// keyed lookups above may already have saved.
		if (c.hasChanged()) {
			c.save();
		}
	}

	/**
	 * The group's current values serve as defaults, so on a repeated load the list read last time
	 * becomes the default for an entry that is missing.
	 */
	private static void group(Configuration c, String name, VanillaFeatureGroup g) {
		String cat = "vanilla_biomes." + name;
		g.enabled = c.getBoolean("enabled", cat, true, "Decorate this group");
		g.density = c.getFloat("density", cat, 1.0F, 0.0F, 16.0F, "Multiplier on this group's counts");
		// Copied into a new mutable list, leaving the array that Configuration returned unshared.
		g.biomes = new ArrayList<>(Arrays.asList(c.getStringList("biomes", cat, g.biomes.toArray(new String[0]), "Biome ids of this group")));
	}

	/** Keyed lookups read through the live configuration and save an entry that was missing. */
	private static synchronized double keyed(String category, String key, double def, double min, double max) {
		if (config == null) {
			return def;
		}
		// Configuration keeps floats, so the default and range are narrowed; the key itself serves
		// as the entry's comment.
		double value = config.getFloat(key, category, (float) def, (float) min, (float) max, key);
		if (config.hasChanged()) {
			config.save();
		}
		// Hands back the exact double default when the stored float equals the default narrowed to
		// float: 0.3D is stored as 0.3F, which reads back as about 0.30000001 and is returned as
		// 0.3D. Any other stored value is returned as its widened float.
		return value == (float) def ? def : value;
	}

	/**
	 * Same rules as the double form: the default while config is null, and an immediate save when
	 * the key is new.
	 */
	private static synchronized boolean keyed(String category, String key, boolean def) {
		if (config == null) {
			return def;
		}
		boolean value = config.getBoolean(key, category, def, key);
		if (config.hasChanged()) {
			config.save();
		}
		return value;
	}

	public static double getPlantStageGrowthChance(String name, double def) {
		return keyed("plant_growth", name, def, 0.0D, 1.0D);
	}

	public static double getPlantStageBonemealChance(String name, double def) {
		return keyed("plant_bonemeal", name, def, 0.0D, 1.0D);
	}

	public static int getFoodLevel(String name, int def) {
		// The cast truncates: a stored 2.9 gives a food level of 2; the range is 0 through 20.
		return (int) keyed("food_level", name, def, 0.0D, 20.0D);
	}

	public static float getFoodSaturation(String name, float def) {
		// Narrowed back to float; the range is 0 through 10.
		return (float) keyed("food_saturation", name, def, 0.0D, 10.0D);
	}

	public static boolean isWorldgenFeatureEnabled(String name) {
		// An unknown feature name counts as enabled and is added to the file as true.
		return keyed("worldgen_features", name, true);
	}

	public static boolean isEquipmentSetEnabled(String set) {
		return keyed("equipment_sets", set, true);
	}

	public static boolean isFeatureDimension(int dimID) {
		// The int is autoboxed, so contains compares by value; before load only dimension 0
		// matches.
		return featureDimensions.contains(dimID);
	}

	public static VanillaBiomeSettings getVanillaBiomeSettings() {
		return vanillaBiomeSettings;
	}

	public static int scaleFlowerAttempts(int attempts) {
		return scale(attempts, flowerScale);
	}

	public static int scaleClusterPlantAttempts(int attempts) {
		return scale(attempts, clusterScale);
	}

	private static int scale(int attempts, double factor) {
		// Zero or negative attempts give 0; otherwise the count is rounded half up: 3 attempts at
		// 0.5 give 1.5, which rounds to 2, 1 at 0.4 gives 0, and a factor of 0 always yields 0.
		return attempts <= 0 ? 0 : (int) Math.round(attempts * factor);
	}

	/**
	 * These accessors read the fields that load last set, or the starting values above if load has
	 * not run.
	 */
	public static boolean isBaobabContentEnabled() { return baobabContent; }
	public static boolean isPalmContentEnabled() { return palmContent; }
	public static boolean isClarityPotionBrewingEnabled() { return clarityBrewing; }
	public static boolean isRegenerationBrewingEnabled() { return regenerationBrewing; }
	public static boolean isGoldenBeetrootPetRegenEnabled() { return goldenBeetrootPetRegen; }
	public static boolean allowDaytimeWitchesInWeepingWitchForest() { return daytimeWitches; }
	public static boolean avoidCqrDungeons() { return avoidCqrDungeons; }
	public static int cqrAvoidanceRadiusChunks() { return cqrRadius; }
	public static boolean undeadFishInDeadSea() { return undeadFish; }
	public static boolean noSeaLifeInDeadSea() { return noSeaLife; }
	public static boolean bleachedCoralInDeadSea() { return bleachedCoral; }
	public static int deadSeaRichMineralPercent() { return deadSeaRichMineralPercent; }
	public static int leafDecayRange() { return leafDecayRange; }
	public static int getBlueberryBushHarvestYield() { return blueberryYield; }
	public static int getStrawberryBushHarvestYield() { return strawberryYield; }
	public static int getBaobabFruitHarvestCount() { return baobabHarvest; }
	public static int getBaobabFruitBreakDropCount() { return baobabBreakDrops; }
	public static int getBaobabFruitStageTickRate() { return baobabTickRate; }
	public static int getMapleTapStageTickRate() { return mapleTapTickRate; }
	public static double getMapleTapLogDepletionChance() { return mapleTapDepletion; }
	public static float getBerryJuiceHealAmount() { return berryJuiceHeal; }
	public static int getBerryJuiceRegenerationDuration() { return berryJuiceRegeneration; }
	public static float getCactusDamage() { return cactusDamage; }
	public static float getThornblockDamage() { return thornblockDamage; }
	public static float getThornBranchesDamage() { return thornBranchesDamage; }
	public static float getDamagingPlantDamage() { return damagingPlantDamage; }
}
