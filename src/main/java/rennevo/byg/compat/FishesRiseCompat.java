/*
 * Links Fishes! Undead, Rise Ye into BYG's Dead Sea when both the config toggle and the mod are
 * present. init edits the biome's monster spawn list once and registers the nested handler class
 * on the Forge bus. The handler limits natural spawns of the four undead fish types in the Dead
 * Sea by a crowd count and tags the ones it lets through in their entity data. Later it uses that
 * tag to allow despawning by distance.
 */
package rennevo.byg.compat;

import com.bluefire.fishesrise.FishesConfig;
import com.bluefire.fishesrise.entity.EntityBoneTrout;
import com.bluefire.fishesrise.entity.EntityFishbones;
import com.bluefire.fishesrise.entity.EntityFossor;
import com.bluefire.fishesrise.entity.EntityGuulfish;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityGuardian;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import rennevo.byg.Config;
import rennevo.byg.registry.ModBiomes;

/**
 * Soft compatibility with Fishes! Undead, Rise Ye.
 *
 * <p>Replaces the Dead Sea's guardian monster spawns with the Fishes! undead fish
 * (fishbones, bone trout, guulfish and fossors), skipping any that Fishes! has set to a
 * spawn weight of zero. Natural spawns of those fish in the Dead Sea are denied once too
 * many undead fish are already nearby, and the ones that do spawn there are tagged so they
 * can despawn again when no player is close.</p>
 */
public final class FishesRiseCompat
{
	private static final Logger LOGGER = LogManager.getLogger("byg");

	private static final String MOD_ID = "fishesrise";
	private static final String DEAD_SEA_SPAWN_TAG = "byg:dead_sea_spawn";
	private static final int NEARBY_RADIUS = 24;
	private static final int MAX_NEARBY = 6;

	private FishesRiseCompat() {}

	/** Performs all Dead Sea bookkeeping when enabled in the config and Fishes! is present. */
	public static void init()
	{
		// Nothing is changed or registered unless both conditions hold.
		if (!Config.undeadFishInDeadSea() || !Loader.isModLoaded(MOD_ID))
		{
			return;
		}
		replaceDeadSeaGuardians(ModBiomes.byg_dead_sea);
		// Passing the class registers its static @SubscribeEvent methods.
		MinecraftForge.EVENT_BUS.register(DeadSeaFishDespawning.class);
	}

	private static void replaceDeadSeaGuardians(Biome deadSea)
	{
		EntityRegistry.removeSpawn(EntityGuardian.class, EnumCreatureType.MONSTER, deadSea);
		// BYG's own weights and group sizes are used (fishbones weight 20 in groups of 3 to 6).
		// The Fishes! weight only switches each fish on or off.
		addSpawn(EntityFishbones.class, FishesConfig.fishbonesSpawnWeight, 20, 3, 6, deadSea);
		addSpawn(EntityBoneTrout.class, FishesConfig.bonetroutSpawnWeight, 12, 1, 3, deadSea);
		addSpawn(EntityGuulfish.class, FishesConfig.guulfishSpawnWeight, 2, 1, 1, deadSea);
		addSpawn(EntityFossor.class, FishesConfig.fossorSpawnWeight, 2, 1, 1, deadSea);

		// The resulting monster spawn list is logged so the change can be checked.
		LOGGER.info("Dead Sea monster spawns with Fishes! Undead, Rise Ye: {}",
				deadSea.func_76747_a(EnumCreatureType.MONSTER));
	}

	private static void addSpawn(Class<? extends EntityLiving> fish, int modWeight, int weight,
								 int min, int max, Biome biome)
	{
		// A Fishes! weight of zero disables that fish, so it is not added here either.
		if (modWeight > 0)
		{
			EntityRegistry.addSpawn(fish, weight, min, max, EnumCreatureType.MONSTER, biome);
		}
	}

	private static boolean isUndeadFish(Entity entity)
	{
		return entity instanceof EntityFishbones || entity instanceof EntityBoneTrout
				|| entity instanceof EntityGuulfish || entity instanceof EntityFossor;
	}

	/** Caps crowds of undead fish in the Dead Sea and lets naturally spawned ones despawn. */
	public static final class DeadSeaFishDespawning
	{
		private DeadSeaFishDespawning() {}

		@SubscribeEvent
		public static void onCheckSpawn(LivingSpawnEvent.CheckSpawn event)
		{
			EntityLivingBase entity = event.getEntityLiving();
			World world = event.getWorld();
			// Spawner spawns, other entities, and spawns outside the Dead Sea are left alone. The
			// biome is compared by identity.
			if (event.isSpawner() || !isUndeadFish(entity)
					|| world.func_180494_b(new BlockPos(event.getX(), event.getY(), event.getZ())) != ModBiomes.byg_dead_sea)
			{
				return;
			}

			// The box spans 48 blocks on x and z and 32 on y, centred on the spawn point.
			AxisAlignedBB area = new AxisAlignedBB(event.getX() - NEARBY_RADIUS, event.getY() - 16,
					event.getZ() - NEARBY_RADIUS, event.getX() + NEARBY_RADIUS, event.getY() + 16,
					event.getZ() + NEARBY_RADIUS);
			// Only EntityMob instances that are one of the four fish types are counted. Six or
			// more in the box deny this spawn.
			if (world.func_175647_a(EntityMob.class, area, FishesRiseCompat::isUndeadFish).size() >= MAX_NEARBY)
			{
				event.setResult(Event.Result.DENY);
				return;
			}
			// Only spawns that pass the cap are tagged, and the tag lives in the entity's data.
			entity.getEntityData().func_74757_a(DEAD_SEA_SPAWN_TAG, true);
		}

		@SubscribeEvent
		public static void onAllowDespawn(LivingSpawnEvent.AllowDespawn event)
		{
			EntityLivingBase entity = event.getEntityLiving();
			if (!entity.getEntityData().func_74767_n(DEAD_SEA_SPAWN_TAG))
			{
				return; // untagged entities keep the default despawn rules
			}

			EntityPlayer player = entity.field_70170_p.func_72890_a(entity, -1.0);
			// With no player found, the event's result is left unchanged.
			if (player == null)
			{
				return;
			}
			double distanceSq = entity.func_70068_e(player);
			// Distances are squared, so the thresholds are 16384 and 1024. Despawning is allowed
			// beyond 128 blocks, or beyond 32 blocks once func_70654_ax exceeds 600, with a 1 in
			// 25 chance per check. Otherwise the result stays as it was.
			if (distanceSq > 128 * 128
					|| entity.func_70654_ax() > 600 && distanceSq > 32 * 32 && entity.func_70681_au().nextInt(25) == 0)
			{
				event.setResult(Event.Result.ALLOW);
			}
		}
	}
}
