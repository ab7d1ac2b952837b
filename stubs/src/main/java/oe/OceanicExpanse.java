// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): oe.OceanicExpanse, not part of the mod.
package oe;

import net.minecraft.block.Block;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import oe.block.BlockCoralBlockDead;
import oe.block.BlockCoralDead;
import oe.block.BlockCoralFanDead;
import oe.entity.EntityDrowned;
import oe.entity.EntityReefFish;

/**
 * Host hooks of the ocean mod (id "oe"): register() adds its bleached coral blocks (five colours,
 * block / plant / fan) and its two water creatures when the host was started with "oe";
 * addWaterSpawns() puts those creatures into biomes' water creature lists. The host's loader
 * subscribes this class when "oe" is loaded: blocks are registered with the block registry event, the
 * spawns go into every water biome with the entity registry event (after the biomes).
 */
public final class OceanicExpanse {
    public static final String MOD_ID = "oe";
    public static final String[] COLOURS = {"blue", "pink", "purple", "red", "yellow"};

    private static boolean registered;

    private OceanicExpanse() {
    }

    /** Registers the blocks and entities once; does nothing unless "oe" is loaded. Returns whether they are registered. */
    public static synchronized boolean register() {
        if (registered || !Loader.isModLoaded(MOD_ID)) {
            return registered;
        }
        registered = true;
        for (String colour : COLOURS) {
            block(new BlockCoralBlockDead(), colour + "_coral_block_dead");
            block(new BlockCoralDead(), colour + "_coral_dead");
            block(new BlockCoralFanDead(), colour + "_coral_fan_dead");
        }
        EntityEntry drowned = new EntityEntry(EntityDrowned.class, "drowned");
        drowned.setRegistryName(MOD_ID, "drowned");
        ForgeRegistries.ENTITIES.register(drowned);
        EntityEntry fish = new EntityEntry(EntityReefFish.class, "reef_fish");
        fish.setRegistryName(MOD_ID, "reef_fish");
        ForgeRegistries.ENTITIES.register(fish);
        return true;
    }

    @SubscribeEvent
    public static void onRegisterBlocks(RegistryEvent.Register<Block> event) {
        register();
    }

    @SubscribeEvent
    public static void onRegisterEntities(RegistryEvent.Register<EntityEntry> event) {
        addWaterSpawns(BiomeDictionary.getBiomes(BiomeDictionary.Type.WATER).toArray(new Biome[0]));
    }

    /** Adds the reef fish and the drowned to the biomes' water creature spawns (after register()). */
    public static void addWaterSpawns(Biome... biomes) {
        if (!registered) {
            return;
        }
        EntityRegistry.addSpawn(EntityReefFish.class, 10, 3, 6, EnumCreatureType.WATER_CREATURE, biomes);
        EntityRegistry.addSpawn(EntityDrowned.class, 5, 1, 2, EnumCreatureType.WATER_CREATURE, biomes);
    }

    private static void block(Block block, String name) {
        block.setRegistryName(MOD_ID, name);
        ForgeRegistries.BLOCKS.register(block);
    }
}
