/*
 * Decorates vanilla biomes with the mod's flowers, ground plants, shore plants, floating weed, ivy
 * and template structures, one chunk column at a time. `generate` is the entry point. It gates on
 * the world flag, the dimension and the global setting, looks up the biome's registry id, and runs
 * the decorator of every `GROUPS` entry whose settings are enabled, have positive density and list
 * that biome. Each decorator gets a fresh `Area` that carries the shared `Random`, the world and
 * the column origin, and turns fractional nominal counts into integers through `roll`. The helpers
 * lower in the file find floors, water surfaces, shade and jungle trunks before placing blocks.
 */
package rennevo.byg.worldgen;

import java.util.Random;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

import rennevo.byg.Config;
import rennevo.byg.blocks.BlockIvy;
import rennevo.byg.registry.ModBlocks;

public final class VanillaBiomeWorldgen {

  /**
   * Pairs a selector, which picks one group's settings out of the vanilla biome settings, with the
   * decorator that runs when that group applies.
   */
  private static final class Group {
    private final Function<Config.VanillaBiomeSettings, Config.VanillaFeatureGroup> selector;
    private final Consumer<Area> decorator;

    private Group(Function<Config.VanillaBiomeSettings, Config.VanillaFeatureGroup> selector, Consumer<Area> decorator) {
      this.selector = selector;
      this.decorator = decorator;
    }
  }

  /**
   * Groups run in array order and share one `Random`, so reordering them changes what a given seed
   * produces. More than one group can run for the same biome if their biome lists overlap. The
   * template constants further down are only read when a decorator runs, after class
   * initialisation, so they may be declared after this array.
   */
  private static final Group[] GROUPS = {
      new Group(s -> s.swamps, VanillaBiomeWorldgen::decorateSwamp),
      new Group(s -> s.rivers, area -> plantShore(area, 24.0D)),
      new Group(s -> s.plains, VanillaBiomeWorldgen::decoratePlains),
      new Group(s -> s.flowerForest, VanillaBiomeWorldgen::decorateFlowerForest),
      new Group(s -> s.forests, VanillaBiomeWorldgen::decorateForest),
      new Group(s -> s.birchForests, VanillaBiomeWorldgen::decorateBirchForest),
      new Group(s -> s.roofedForests, VanillaBiomeWorldgen::decorateRoofedForest),
      new Group(s -> s.taigas, VanillaBiomeWorldgen::decorateTaiga),
      new Group(s -> s.snowy, VanillaBiomeWorldgen::decorateSnowy),
      new Group(s -> s.mountains, VanillaBiomeWorldgen::decorateMountains),
      new Group(s -> s.savannas, VanillaBiomeWorldgen::decorateSavanna),
      new Group(s -> s.mesas, VanillaBiomeWorldgen::decorateMesa),
      new Group(s -> s.deserts, VanillaBiomeWorldgen::decorateDesert),
      new Group(s -> s.jungles, VanillaBiomeWorldgen::decorateJungle),
  };

  private VanillaBiomeWorldgen() {}

  public static void generate(Random random, int chunkX, int chunkZ, World world, int dimID) {
    // Nothing happens unless the world flag is clear and `Config` lists `dimID` as a feature
    // dimension.
    if (world.field_72995_K || !Config.isFeatureDimension(dimID)) return;

    Config.VanillaBiomeSettings settings = Config.getVanillaBiomeSettings();
    if (!settings.enabled) return;

    // The biome is sampled at a single position, with `chunkX` and `chunkZ` used directly as block
    // coordinates and y fixed at 128. The same values become the origin that the helpers offset by
    // 0 to 15.
    ResourceLocation biomeId = Biome.field_185377_q.func_177774_c(world.func_180494_b(new BlockPos(chunkX, 128, chunkZ)));
    if (biomeId == null) return;

    for (Group group : GROUPS) {
      Config.VanillaFeatureGroup gs = group.selector.apply(settings);
      // Skipping groups with density of zero or less means `roll` only ever receives non-negative
      // amounts.
      if (!gs.enabled || gs.density <= 0.0D) continue;
      if (!BygWorldGenerator.biomeListMatches(biomeId, gs.biomes)) continue;
      // Each group gets its own `Area` so that its own density scales every count, while the
      // `Random` is shared across groups.
      group.decorator.accept(new Area(random, world, chunkX, chunkZ, dimID, biomeId, gs.density));
    }
  }

  private static void decorateSwamp(Area a) {
    a.flower(ModBlocks.peach_leather_flower, 1.0D);
    a.flower(ModBlocks.violet_leather_flower, 1.0D);
    a.flower(ModBlocks.pink_orchid, 2.0D);
    a.flower(ModBlocks.purple_orchid, 2.0D);
    a.flower(ModBlocks.red_orchid, 3.0D);
    // Swamps use 80 nominal shore attempts, against 24 for the river group.
    plantShore(a, 80.0D);
    a.template(LILYPAD);
    a.template(CATTAIL);
    a.template(REEDS);
    // A base of 0.25 means that at density 1.0 roughly one chunk in four gets a blanket weed
    // patch.
    floatBlanketWeed(a, 0.25D);
  }

  private static void decoratePlains(Area a) {
    a.flower(ModBlocks.angelica, 2.0D);
    a.flower(ModBlocks.delphinium, 2.0D);
    a.flower(ModBlocks.orange_daisy, 2.0D);
    a.flower(ModBlocks.red_corn_flower, 2.0D);
    a.flower(ModBlocks.rose, 2.0D);
    a.flower(ModBlocks.white_sage, 2.0D);
    a.template(CLOVER);
  }

  private static void decorateFlowerForest(Area a) {
    Block[] flowers = {
        ModBlocks.rose,
        ModBlocks.azalea,
        ModBlocks.delphinium,
        ModBlocks.angelica,
        ModBlocks.orange_daisy,
        ModBlocks.pink_allium,
        ModBlocks.white_anemone,
        ModBlocks.pink_anemone,
        ModBlocks.lollipop_flower,
        ModBlocks.bluesage,
        ModBlocks.iris,
        ModBlocks.pink_daffodil,
    };
    // Each of the twelve flowers gets the same single nominal attempt.
    for (Block flower : flowers) a.flower(flower, 1.0D);
    // All nine petal templates are tried, each `roll(density)` times.
    for (TemplateWorldgenHelper.Config patch : PETAL_PATCHES) a.template(patch);
  }

  private static void decorateForest(Area a) {
    a.flower(ModBlocks.azalea, 1.0D);
    a.flower(ModBlocks.rose, 2.0D);
    a.flower(ModBlocks.salal_bush, 2.0D);
    a.flower(ModBlocks.wild_strawberry, 1.0D);
    a.template(LEAF_PILE);
  }

  private static void decorateBirchForest(Area a) {
    a.flower(ModBlocks.pink_anemone, 2.0D);
    a.flower(ModBlocks.purple_sage, 2.0D);
    // At density 0.5 the shelf fungi base of 4.0 rolls exactly 2 before cluster scaling, and the
    // fallen logs base of 0.5 rolls 0 or 1 with even odds.
    BygWorldGenerator.placeBirchShelfFungi(a.random, a.x, a.z, a.world, a.clusterCount(4.0D));
    BygWorldGenerator.placeFallenBirchLogs(a.random, a.x, a.z, a.world, a.clusterCount(0.5D));
  }

  private static void decorateRoofedForest(Area a) {
    plantPatches(a, ModBlocks.black_rose, 0.5D, false);
    // Only the two mushroom-type plants require deep shade; black rose patches ignore light.
    plantPatches(a, ModBlocks.weeping_milk_cap, 2.0D, true);
    plantPatches(a, ModBlocks.black_puff, 2.0D, true);
  }

  private static void decorateTaiga(Area a) {
    a.flower(ModBlocks.blueberry_bush, 2.0D);
    a.flower(ModBlocks.crocus, 2.0D);
    a.flower(ModBlocks.iris, 2.0D);
    a.flower(ModBlocks.purple_sage, 2.0D);
    a.template(DEAD_LEAF_PILE);
  }

  private static void decorateSnowy(Area a) {
    plantPatches(a, ModBlocks.cyan_rose, 0.3D, false);
    plantPatches(a, ModBlocks.snowdrops, 0.3D, false);
    plantPatches(a, ModBlocks.winter_scilla, 0.3D, false);
    plantPatches(a, ModBlocks.winter_cyclamen, 0.3D, false);
    plantPatches(a, ModBlocks.winter_succulent, 0.3D, false);
  }

  private static void decorateMountains(Area a) {
    // Pebbles and spikes are also gated by their own named feature flags, so they can be turned
    // off without disabling the whole group.
    if (Config.isWorldgenFeatureEnabled("stone_pebbles")) {
      BygWorldGenerator.placeGroundBlocks(a.random, a.x, a.z, a.world, ModBlocks.stone_pebbles, a.clusterCount(4.0D), true);
    }
    if (Config.isWorldgenFeatureEnabled("stone_spike")) {
      // With a base of one third at density 1.0, `roll` gives 1 with probability 1/3 and 0
      // otherwise.
      BygWorldGenerator.placeGroundBlocks(a.random, a.x, a.z, a.world, ModBlocks.stone_spike, a.clusterCount(1.0D / 3.0D), false);
    }
    a.template(BOULDER);
    a.flower(ModBlocks.alpine_bellflower, 2.0D);
    a.flower(ModBlocks.crocus, 2.0D);
  }

  private static void decorateSavanna(Area a) {
    a.flower(ModBlocks.horseweed, 2.0D);
    a.flower(ModBlocks.california_poppy, 2.0D);
    a.flower(ModBlocks.prairie_grass, 4.0D);
  }

  private static void decorateMesa(Area a) {
    // Each mesa plant is checked against its own feature flag before any random numbers are drawn
    // for it.
    if (Config.isWorldgenFeatureEnabled("dead_grass")) plantPatches(a, ModBlocks.dead_grass, 1.0D, false);
    if (Config.isWorldgenFeatureEnabled("short_dead_grass")) plantPatches(a, ModBlocks.short_dead_grass, 1.0D, false);
    if (Config.isWorldgenFeatureEnabled("mini_cactus")) plantPatches(a, ModBlocks.mini_cactus, 0.5D, false);
    if (Config.isWorldgenFeatureEnabled("prickly_pear")) plantPatches(a, ModBlocks.prickly_pear, 0.5D, false);
  }

  private static void decorateDesert(Area a) {
    // Desert bases are the smallest patch counts here, at 0.2 each, so most chunks get none of
    // these.
    if (Config.isWorldgenFeatureEnabled("golden_spined_cactus")) plantPatches(a, ModBlocks.golden_spined_cactus, 0.2D, false);
    if (Config.isWorldgenFeatureEnabled("mini_cactus")) plantPatches(a, ModBlocks.mini_cactus, 0.2D, false);
    if (Config.isWorldgenFeatureEnabled("prickly_pear")) plantPatches(a, ModBlocks.prickly_pear, 0.2D, false);
  }

  private static void decorateJungle(Area a) {
    a.flower(ModBlocks.begonia, 2.0D);
    a.flower(ModBlocks.bistort, 1.0D);
    a.flower(ModBlocks.guzmania, 2.0D);
    a.flower(ModBlocks.incan_lily, 2.0D);
    a.flower(ModBlocks.lazarus_bell_flower, 2.0D);
    a.flower(ModBlocks.protea_flower, 1.0D);
    a.flower(ModBlocks.richea, 1.0D);
    a.flower(ModBlocks.torch_ginger, 2.0D);
    climbIvy(a, 16.0D);
  }

  // ---- plant-patch helpers -------------------------------------------------------------------------------------

  /**
   * Scatters a plant block in compact patches: a few clustered spots near a random centre, where each
   * spot's block must support this specific plant and, optionally, sit in deep shade.
   */
  private static void plantPatches(Area a, @Nullable Block block, double patches, boolean deepShadeOnly) {
    // A null block makes this a no-op, which covers a plant that `ModBlocks` left unset.
    if (block == null) return;
    Random random = a.random;
    World world = a.world;
    int count = a.clusterCount(patches);
    for (int patch = 0; patch < count; patch++) {
      int centreX = a.x + random.nextInt(16);
      int centreZ = a.z + random.nextInt(16);
      // Each patch makes 3 to 6 placement tries.
      int tries = 3 + random.nextInt(4);
      for (int i = 0; i < tries; i++) {
        // `nextInt(4) - nextInt(4)` gives offsets from -3 to 3, peaking at 0, so each patch stays
        // compact around its centre.
        BlockPos pos = findFloor(world, centreX + random.nextInt(4) - random.nextInt(4), centreZ + random.nextInt(4) - random.nextInt(4));
        if (pos == null) continue;
        // The target must be air or the one specific block compared here, which is then
        // overwritten.
        boolean free = world.func_175623_d(pos) || world.func_180495_p(pos).func_177230_c() == Blocks.field_150431_aC;
        // The shade scan is the last and most expensive condition, so it only runs for spots that
        // already accept the plant.
        if (free && block.func_176196_c(world, pos) && (!deepShadeOnly || isDeepShade(world, pos))) {
          world.func_180501_a(pos, block.func_176223_P(), 2);
        }
      }
    }
  }

  /**
   * The position above the first ground below the surface that is neither air, leaves nor replaceable,
   * or null when that ground is liquid or wood.
   */
  @Nullable
  private static BlockPos findFloor(World world, int x, int z) {
    // The scan starts at the height-map top of the column.
    BlockPos cursor = world.func_175645_m(new BlockPos(x, 0, z));
    // The scan never steps below y = 1, so `below` stays at y >= 0.
    while (cursor.func_177956_o() > 1) {
      BlockPos below = cursor.func_177977_b();
      IBlockState state = world.func_180495_p(below);
      // Liquid stops the descent immediately, and the check after the loop then rejects that
      // column.
      if (state.func_185904_a().func_76224_d() || !world.func_175623_d(below) && !state.func_177230_c().isLeaves(state, world, below) && !state.func_177230_c().func_176200_f(world, below)) break;
      cursor = below;
    }
    Material floor = world.func_180495_p(cursor.func_177977_b()).func_185904_a();
    // A loop that ends at y = 1 still returns the cursor, unless the block beneath it is liquid or
    // of the wood material.
    return (!floor.func_76224_d() && floor != Material.field_151575_d) ? cursor : null;
  }

  /**
   * True when the columns around {@code pos} are shaded from above: opacity 3 over the centre column,
   * 2 one block out and 1 two blocks out.
   */
  private static boolean isDeepShade(World world, BlockPos pos) {
    for (int dx = -2; dx <= 2; dx++) {
      for (int dz = -2; dz <= 2; dz++) {
        // `needed` is 3 minus the Manhattan distance. For example, (0,0) needs 3, (1,0) needs 2,
        // and (1,1) or (2,0) need 1. (2,1) gives 0 and is skipped, so 13 columns are checked in
        // all.
        int needed = 3 - Math.abs(dx) - Math.abs(dz);
        if (needed > 0 && opacityAbove(world, pos.func_177982_a(dx, 0, dz), needed) < needed) return false;
      }
    }
    return true;
  }

  /** Total light opacity of blocks above {@code pos}, scanning only up to the column height and {@code needed}. */
  private static int opacityAbove(World world, BlockPos pos, int needed) {
    // If `pos` is already at or above the column height, the loop never runs and the result is 0,
    // so the spot does not count as shaded.
    int top = world.func_189649_b(pos.func_177958_n(), pos.func_177952_p());
    int total = 0;
    BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(pos.func_177984_a());
    // The scan stops once `total` reaches `needed`, so the result can overshoot by at most the
    // last block's opacity. Callers only compare it against `needed`.
    while (cursor.func_177956_o() < top && total < needed) {
      total += world.func_180495_p(cursor).getLightOpacity(world, cursor);
      cursor.func_189536_c(EnumFacing.UP);
    }
    return total;
  }

  // ---- shore, blanket weed, ivy --------------------------------------------------------------------------------

  /** Reeds and cattails on grass, dirt or sand beside still water. */
  private static void plantShore(Area a, double attempts) {
    Block reed = ModBlocks.reed;
    Block cattails = ModBlocks.cattails;
    // The method returns only when both plants are missing. If one is missing, the other is used
    // for every placement.
    if (reed == null && cattails == null) return;
    Random random = a.random;
    World world = a.world;
    int count = a.clusterCount(attempts);
    for (int i = 0; i < count; i++) {
      BlockPos pos = world.func_175645_m(new BlockPos(a.x + random.nextInt(16), 0, a.z + random.nextInt(16)));
      // The height-map position itself must be air.
      if (!world.func_175623_d(pos)) continue;
      BlockPos groundPos = pos.func_177977_b();
      Block ground = world.func_180495_p(groundPos).func_177230_c();
      if (ground != Blocks.field_150349_c && ground != Blocks.field_150346_d && ground != Blocks.field_150354_m) continue;
      // The water test looks at the 5×5 square at the ground's own level.
      if (!isNearStillWater(world, groundPos)) continue;
      // When both plants exist, cattails are chosen with 1-in-3 odds and reeds otherwise.
      // `nextInt(3)` is only drawn in that case, which changes how later random numbers line up.
      Block plant = cattails != null && (reed == null || random.nextInt(3) == 0) ? cattails : reed;
      world.func_180501_a(pos, plant.func_176223_P(), 2);
    }
  }

  /**
   * Scans the 25 positions at `groundPos`'s y, from dx = -2 to 2 and dz = -2 to 2, and returns on
   * the first block equal to the water block compared here.
   */
  private static boolean isNearStillWater(World world, BlockPos groundPos) {
    for (int dx = -2; dx <= 2; dx++) {
      for (int dz = -2; dz <= 2; dz++) {
        if (world.func_180495_p(groundPos.func_177982_a(dx, 0, dz)).func_177230_c() == Blocks.field_150355_j) return true;
      }
    }
    return false;
  }

  /** Floating blanket weed patches on still water surfaces. */
  private static void floatBlanketWeed(Area a, double patches) {
    Block weed = ModBlocks.blanket_weed;
    if (weed == null) return;
    Random random = a.random;
    World world = a.world;
    int count = a.clusterCount(patches);
    for (int patch = 0; patch < count; patch++) {
      int centreX = a.x + random.nextInt(16);
      int centreZ = a.z + random.nextInt(16);
      // A patch makes `size * 2` tries, which is between 6 and 16. Offsets range from -2 to 2
      // around the centre.
      int size = 3 + random.nextInt(6);
      for (int i = 0; i < size * 2; i++) {
        BlockPos pos = findStillWaterSurface(world, centreX + random.nextInt(3) - random.nextInt(3), centreZ + random.nextInt(3) - random.nextInt(3));
        // Each weed gets a random `FACING` picked from the facing array used here, so patches do
        // not all point one way.
        if (pos != null) world.func_180501_a(pos, weed.func_176223_P()
            .func_177226_a(BlockHorizontal.field_185512_D, EnumFacing.field_176754_o[random.nextInt(EnumFacing.field_176754_o.length)]), 2);
      }
    }
  }

  /** The air block just above the surface of a still (source) water column, or null. */
  @Nullable
  private static BlockPos findStillWaterSurface(World world, int x, int z) {
    // The scan starts one block below the height-map top and descends through air, leaves and
    // blocks of the compared material.
    BlockPos cursor = world.func_175645_m(new BlockPos(x, 0, z)).func_177977_b();
    while (cursor.func_177956_o() > 1) {
      IBlockState state = world.func_180495_p(cursor);
      if (world.func_175623_d(cursor) || state.func_177230_c().isLeaves(state, world, cursor) || state.func_185904_a() == Material.field_151582_l) cursor = cursor.func_177977_b();
      else break;
    }
    IBlockState surface = world.func_180495_p(cursor);
    // Three conditions must all hold: the stopping block is the water block, its level property is
    // 0, and the block above it is air. The returned position is that air block.
    return surface.func_177230_c() == Blocks.field_150355_j && surface.func_177229_b(BlockLiquid.field_176367_b) == 0
        && world.func_175623_d(cursor.func_177984_a()) ? cursor.func_177984_a() : null;
  }

  /** Short {@link BlockIvy} runs that climb the trunks of jungle trees. */
  private static void climbIvy(Area a, double attempts) {
    // The `instanceof` test also fails when `ModBlocks.ivy` is null, and it guarantees that the
    // `BlockIvy.FACING` property used below exists.
    if (!(ModBlocks.ivy instanceof BlockIvy)) return;
    Random random = a.random;
    World world = a.world;
    int count = a.clusterCount(attempts);
    for (int i = 0; i < count; i++) {
      BlockPos ground = findFloor(world, a.x + random.nextInt(16), a.z + random.nextInt(16));
      if (ground == null) continue;
      boolean southFace = random.nextBoolean();
      // `southFace` fixes both the trunk side searched and the `FACING` value given to the ivy, so
      // the two always change together.
      EnumFacing trunkSide = southFace ? EnumFacing.SOUTH : EnumFacing.WEST;
      // Anchor the run beside the trunk of a nearby jungle tree, at a random height above the floor.
      BlockPos start = findSpotBesideJungleTrunk(world, ground.func_177981_b(random.nextInt(3)), trunkSide);
      if (start == null) continue;
      IBlockState ivy = ModBlocks.ivy.func_176223_P().func_177226_a(BlockIvy.FACING, trunkSide);
      // Runs are 3 to 8 blocks tall before the loop's own stop conditions apply.
      int height = 3 + random.nextInt(6);
      BlockPos pos = start;
      // The run ends early at the first non-air block, or when the block on `trunkSide` is no
      // longer a jungle log, such as above the top of the trunk.
      for (int step = 0; step < height && world.func_175623_d(pos) && isJungleLog(world.func_180495_p(pos.func_177972_a(trunkSide))); step++) {
        world.func_180501_a(pos, ivy, 2);
        pos = pos.func_177984_a();
      }
    }
  }

  /**
   * The first air block within two blocks of {@code centre} whose {@code trunkSide} neighbour is a
   * jungle log, or null.
   */
  @Nullable
  private static BlockPos findSpotBesideJungleTrunk(World world, BlockPos centre, EnumFacing trunkSide) {
    // The scan runs dx-outer and dz-inner from -2, so the match with the lowest dx, then the
    // lowest dz, wins. Only the centre's own y is searched.
    for (int dx = -2; dx <= 2; dx++) {
      for (int dz = -2; dz <= 2; dz++) {
        BlockPos pos = centre.func_177982_a(dx, 0, dz);
        if (world.func_175623_d(pos) && isJungleLog(world.func_180495_p(pos.func_177972_a(trunkSide)))) return pos;
      }
    }
    return null;
  }

  private static boolean isJungleLog(IBlockState state) {
    // The block must match the log block and also have the `JUNGLE` variant, so other log variants
    // of that block are rejected.
    return state.func_177230_c() == Blocks.field_150364_r && state.func_177229_b(BlockOldLog.field_176301_b) == BlockPlanks.EnumType.JUNGLE;
  }

  // ---- shared template configs ---------------------------------------------------------------------------------

  private static final TemplateWorldgenHelper.Config LILYPAD = template(250000, "lilypad", 0,
      TemplateWorldgenHelper.HeightScan.AIR_ONLY, Blocks.field_150355_j);
  /**
   * The first argument is passed to the helper as `chancePerMillion`. It ranges from 250000 for
   * lilypads down to 30000 for each petal patch. Every template here uses a single ground block.
   */
  private static final TemplateWorldgenHelper.Config CATTAIL = template(150000, "cattail", 0,
      TemplateWorldgenHelper.HeightScan.REPLACEABLE, Blocks.field_150349_c);
  private static final TemplateWorldgenHelper.Config REEDS = template(150000, "reeds", 0,
      TemplateWorldgenHelper.HeightScan.REPLACEABLE, Blocks.field_150349_c);
  private static final TemplateWorldgenHelper.Config CLOVER = template(100000, "plant_clover", 0,
      TemplateWorldgenHelper.HeightScan.REPLACEABLE, Blocks.field_150349_c);
  private static final TemplateWorldgenHelper.Config LEAF_PILE = template(200000, "leaf", 0,
      TemplateWorldgenHelper.HeightScan.REPLACEABLE, Blocks.field_150349_c);
  private static final TemplateWorldgenHelper.Config DEAD_LEAF_PILE = template(150000, "deadleaf", 0,
      TemplateWorldgenHelper.HeightScan.REPLACEABLE, Blocks.field_150349_c);
  private static final TemplateWorldgenHelper.Config BOULDER = template(50000, "boulder1", 0,
      TemplateWorldgenHelper.HeightScan.REPLACEABLE, Blocks.field_150349_c);

  /** The petal-patch templates flower1 to flower9, used in flower forests. */
  private static final TemplateWorldgenHelper.Config[] PETAL_PATCHES = new TemplateWorldgenHelper.Config[9];
  static {
    for (int i = 0; i < PETAL_PATCHES.length; i++) {
      // Petal patches are the only configs with a `spawnYOffset` of 1. All the others use 0.
      PETAL_PATCHES[i] = template(30000, "flower" + (i + 1), 1, TemplateWorldgenHelper.HeightScan.REPLACEABLE, Blocks.field_150349_c);
    }
  }

  private static TemplateWorldgenHelper.Config template(int chancePerMillion, String path, int spawnYOffset,
      TemplateWorldgenHelper.HeightScan heightScan, Block ground) {
    // Every config gets an empty string array and a block matcher built from the ground block's
    // default state.
    return TemplateWorldgenHelper.config(chancePerMillion, path, spawnYOffset, heightScan, new String[0],
        TemplateWorldgenHelper.block(ground.func_176223_P()));
  }

  /**
   * Returns the integer part plus one extra, with probability equal to the fractional part. For
   * example, 2.3 gives 2, or 3 when `nextDouble()` is below 0.3, for an average of 2.3. It always
   * draws one `nextDouble`, even for whole numbers, where the extra never happens.
   */
  private static int roll(Random random, double amount) {
    int whole = (int) amount;
    return whole + (random.nextDouble() < amount - whole ? 1 : 0);
  }

  /**
   * Per-chunk context for the decorators: converts each group's nominal attempt counts into the
   * stochastic integer it represents.
   */
  private static final class Area {
    private final Random random;
    private final World world;
    private final int x;
    private final int z;
    private final int dimID;
    private final ResourceLocation biomeId;
    /**
     * `density` is always positive here, because `generate` skips groups with density of zero or
     * less.
     */
    private final double density;

    private Area(Random random, World world, int x, int z, int dimID, ResourceLocation biomeId, double density) {
      this.random = random;
      this.world = world;
      this.x = x;
      this.z = z;
      this.dimID = dimID;
      this.biomeId = biomeId;
      this.density = density;
    }

    /** Cluster attempts for a feature, scaled by the group density and the cluster-plant setting. */
    private int clusterCount(double base) {
      // Example: a base of 4.0 at density 0.75 gives exactly 3.0, and `roll` returns 3 because
      // `nextDouble() < 0` never holds. `Config` then scales that count.
      return Config.scaleClusterPlantAttempts(roll(random, base * density));
    }

    /** Scatters a flower, with attempts scaled by the group density and the flower setting. */
    private void flower(@Nullable Block flower, double attempts) {
      // The count is rolled before flower scaling, and a null flower is passed to
      // `FlowerWorldgenRegistry` unchanged.
      FlowerWorldgenRegistry.scatter(random, x, z, world, flower,
          Config.scaleFlowerAttempts(roll(random, attempts * density)));
    }

    /** Attempts a template once per stochastic unit, through the shared template helper. */
    private void template(TemplateWorldgenHelper.Config config) {
      // The count is `roll(density)`, so density 1.5 makes 1 or 2 calls. Each call leaves the
      // actual spawn decision to `TemplateWorldgenHelper`.
      int calls = roll(random, density);
      for (int i = 0; i < calls; i++) {
        TemplateWorldgenHelper.generate(random, x, z, world, dimID, biomeId, config);
      }
    }
  }
}
