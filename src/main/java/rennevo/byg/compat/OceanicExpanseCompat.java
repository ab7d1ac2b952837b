/*
 * Adapts the Dead Sea biome to Oceanic Expanse when that mod is loaded. init stores the default
 * state of each registered dead coral block, plant and fan for five colours in three static lists.
 * World generation later draws random states from those lists. postInit, when the config asks for
 * no sea life, strips the mod's water creature spawns from the Dead Sea except its drowned.
 */
package rennevo.byg.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import rennevo.byg.Config;
import rennevo.byg.registry.ModBiomes;

public final class OceanicExpanseCompat
{

  private static final Logger LOGGER = LogManager.getLogger("byg");
  private static final String MOD_ID = "oe";
  private static final String[] COLOURS = new String[] {"blue", "pink", "purple", "red", "yellow",};
  /**
   * Filled only by init; stays empty when the mod is absent or none of the named blocks are
   * registered.
   */
  private static final List<IBlockState> deadCoralBlocks = new ArrayList<>();
  private static final List<IBlockState> deadCoral = new ArrayList<>();
  private static final List<IBlockState> deadCoralFans = new ArrayList<>();

  private OceanicExpanseCompat() {
  }

  public static void init() {
    if (!Loader.isModLoaded(MOD_ID))
      return;
    for (String colour : COLOURS) {
      addIfRegistered(deadCoralBlocks, colour + "_coral_block_dead");
      addIfRegistered(deadCoral, colour + "_coral_dead");
      addIfRegistered(deadCoralFans, colour + "_coral_fan_dead");
    }
    LOGGER.info("Oceanic Expanse bleached coral for the Dead Sea: {} blocks, {} plants, {} fans",
        deadCoralBlocks.size(), deadCoral.size(), deadCoralFans.size());
  }

  public static void postInit() {
    // Runs only with the mod loaded and the no-sea-life option on; the spawn list is edited in
    // place.
    if (!Loader.isModLoaded(MOD_ID) || !Config.noSeaLifeInDeadSea())
      return;
    List<Biome.SpawnListEntry> spawns = ModBiomes.byg_dead_sea.func_76747_a(EnumCreatureType.WATER_CREATURE);
    spawns.removeIf(OceanicExpanseCompat::isSeaLife);
    LOGGER.info("Dead Sea water creature spawns with Oceanic Expanse: {}", spawns);
  }

  private static boolean isSeaLife(Biome.SpawnListEntry spawn) {
    EntityEntry entry = EntityRegistry.getEntry(spawn.field_76300_b);
    ResourceLocation id = entry == null? null: entry.getRegistryName();
    // True only for oe entities other than drowned; entries with no registered entity are kept.
    return id != null && "oe".equals(id.func_110624_b()) && !"drowned".equals(id.func_110623_a());
  }

  public static boolean deadSeaReefs() {
    // Check this before calling randomDeadCoralBlock, which calls nextInt on the list size and
    // throws when the list is empty.
    return !deadCoralBlocks.isEmpty() && Config.bleachedCoralInDeadSea();
  }

  public static IBlockState randomDeadCoralBlock(Random rand) {
    return deadCoralBlocks.get(rand.nextInt(deadCoralBlocks.size()));
  }

  @Nullable
  public static IBlockState randomDeadCoral(Random rand) {
    // Null when no dead coral was found; otherwise in_water is set to true if the state has that
    // property.
    return deadCoral.isEmpty()? null: with(deadCoral.get(rand.nextInt(deadCoral.size())), "in_water", true);
  }

  @Nullable
  public static IBlockState randomDeadCoralFan(Random rand, EnumFacing facing) {
    // Sets in_water first, then facing; either step is skipped if the fan lacks that property or
    // value.
    return deadCoralFans.isEmpty()? null:
        with(with(deadCoralFans.get(rand.nextInt(deadCoralFans.size())), "in_water", true), "facing", facing);
  }

  private static void addIfRegistered(List<IBlockState> list, String name) {
    ResourceLocation id = new ResourceLocation(MOD_ID, name);
    // Unregistered names and null lookups add nothing.
    if (ForgeRegistries.BLOCKS.containsKey(id)) {
      Block block = ForgeRegistries.BLOCKS.getValue(id);
      if (block != null)
        list.add(block.func_176223_P());
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static IBlockState with(IBlockState state, String name, Comparable value) {
    // Sets the first property with the given name that allows the value; with no match the state
    // is returned unchanged.
    for (IProperty property : state.func_177227_a())
      if (property.func_177701_a().equals(name) && property.func_177700_c().contains(value)) {
        return state.func_177226_a(property, value);
      }
    return state;
  }
}
