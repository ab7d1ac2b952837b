// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.biome.BiomeDecorator, not part of the mod.
package net.minecraft.world.biome;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStone;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGeneratorSettings;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

/**
 * Decorates one chunk of a biome: ores and stone variants, sand and gravel patches under water, trees,
 * flowers, tall grass and dead bushes, in numbers given by its per-chunk fields.
 */
public class BiomeDecorator {
    public boolean field_76815_a;
    public BlockPos field_180294_c;
    public ChunkGeneratorSettings field_180293_d;

    public WorldGenerator field_76823_i, field_76820_j, field_180296_j, field_180297_k, field_180295_l;
    public WorldGenerator field_76821_k, field_76818_l, field_76819_m, field_180299_p, field_180298_q, field_76831_p;

    /** Trees per chunk. */
    public int field_76832_z;
    /** Extra tree chance. */
    public float field_189870_A = 0.1F;
    /** Flowers per chunk. */
    public int field_76802_A = 2;
    /** Tall grass per chunk. */
    public int field_76803_B = 1;
    /** Dead bushes per chunk. */
    public int field_76804_C;
    /** Small mushrooms per chunk (no mushroom blocks in this host: counted only). */
    public int field_76798_D;
    /** Reeds per chunk (no reed block in this host). */
    public int field_76799_E;
    /** Cacti per chunk (no cactus block in this host). */
    public int field_76800_F;
    /** Gravel patches per chunk. */
    public int field_76801_G = 1;
    /** Sand patches per chunk. */
    public int field_76805_H = 3;
    /** Clay patches per chunk (no clay block in this host). */
    public int field_76806_I = 1;
    /** Big mushrooms per chunk (none in this host). */
    public int field_76807_J;
    /** Lilypads per chunk (none in this host). */
    public int field_76833_y;
    /** Whether springs generate (none in this host). */
    public boolean field_76808_K = true;

    /** Decorates the chunk whose corner is pos. */
    public void func_180292_a(World world, Random random, Biome biome, BlockPos pos) {
        if (field_76815_a) {
            throw new RuntimeException("Already decorating");
        }
        // The settings are always built with their defaults here, so ore counts and heights ignore
        // the world's generator options, unlike vanilla, which builds them from the world's
        // customized settings string.
        field_180293_d = new ChunkGeneratorSettings();
        field_180294_c = pos;
        ChunkGeneratorSettings s = field_180293_d;
        field_76823_i = new WorldGenMinable(Blocks.field_150346_d.func_176223_P(), s.field_177789_I);
        field_76820_j = new WorldGenMinable(Blocks.field_150351_n.func_176223_P(), s.field_177785_M);
        field_180296_j = new WorldGenMinable(stone(BlockStone.EnumType.GRANITE), s.field_177796_Q);
        field_180297_k = new WorldGenMinable(stone(BlockStone.EnumType.DIORITE), s.field_177792_U);
        field_180295_l = new WorldGenMinable(stone(BlockStone.EnumType.ANDESITE), s.field_177800_Y);
        field_76821_k = new WorldGenMinable(Blocks.field_150365_q.func_176223_P(), s.field_177844_ac);
        field_76818_l = new WorldGenMinable(Blocks.field_150366_p.func_176223_P(), s.field_177848_ag);
        field_76819_m = new WorldGenMinable(Blocks.field_150352_o.func_176223_P(), s.field_177828_ak);
        field_180299_p = new WorldGenMinable(Blocks.field_150450_ax.func_176223_P(), s.field_177836_ao);
        field_180298_q = new WorldGenMinable(Blocks.field_150482_ag.func_176223_P(), s.field_177814_as);
        field_76831_p = new WorldGenMinable(Blocks.field_150369_x.func_176223_P(), s.field_177822_aw);
        field_76815_a = true;
        try {
            func_150513_a(biome, world, random);
        } finally {
            field_76815_a = false;
        }
    }

    private static IBlockState stone(BlockStone.EnumType type) {
        return Blocks.field_150348_b.func_176223_P().func_177226_a(BlockStone.field_176247_a, type);
    }

    private BlockPos randomColumn(Random random) {
        return field_180294_c.func_177982_a(random.nextInt(16) + 8, 0, random.nextInt(16) + 8);
    }

    private boolean allowed(World world, Random random, DecorateBiomeEvent.Decorate.EventType type) {
        return TerrainGen.decorate(world, random, new ChunkPos(field_180294_c), field_180294_c, type);
    }

    /** Places the biome's features into the chunk at field_180294_c. */
    protected void func_150513_a(Biome biome, World world, Random random) {
        ChunkPos chunkPos = new ChunkPos(field_180294_c);
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Pre(world, random, chunkPos));
        func_76797_b(world, random);

        if (allowed(world, random, DecorateBiomeEvent.Decorate.EventType.SAND)) {
            for (int i = 0; i < field_76805_H; i++) {
                patch(world, random, Blocks.field_150354_m.func_176223_P(), 2 + random.nextInt(5));
            }
            for (int i = 0; i < field_76801_G; i++) {
                patch(world, random, Blocks.field_150351_n.func_176223_P(), 2 + random.nextInt(4));
            }
        }

        int trees = field_76832_z;
        if (random.nextFloat() < field_189870_A) {
            trees++;
        }
        if (allowed(world, random, DecorateBiomeEvent.Decorate.EventType.TREE)) {
            for (int i = 0; i < trees; i++) {
                WorldGenAbstractTree tree = biome.func_150567_a(random);
                tree.func_175904_e();
                BlockPos top = world.func_175645_m(randomColumn(random));
                tree.func_180709_b(world, random, top);
            }
        }

        if (allowed(world, random, DecorateBiomeEvent.Decorate.EventType.FLOWERS)) {
            for (int i = 0; i < field_76802_A; i++) {
                // The flower is a 50/50 pick between the two plain flowers and the biome is never
                // asked for one, unlike vanilla, which uses the biome's pickRandomFlower.
                Block flower = random.nextBoolean() ? Blocks.field_150327_N : Blocks.field_150328_O;
                scatter(world, random, flower.func_176223_P(), Blocks.field_150349_c, Blocks.field_150346_d);
            }
        }
        if (allowed(world, random, DecorateBiomeEvent.Decorate.EventType.GRASS)) {
            // This is always plain tall grass, unlike vanilla, which asks the biome for its grass
            // generator, so a biome's ferns or other grass never appear here.
            IBlockState grass = Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.GRASS);
            for (int i = 0; i < field_76803_B; i++) {
                scatter(world, random, grass, Blocks.field_150349_c, Blocks.field_150346_d);
            }
        }
        if (allowed(world, random, DecorateBiomeEvent.Decorate.EventType.DEAD_BUSH)) {
            IBlockState bush = Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.DEAD_BUSH);
            for (int i = 0; i < field_76804_C; i++) {
                scatter(world, random, bush, Blocks.field_150354_m, Blocks.field_150346_d);
            }
        }
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Post(world, random, chunkPos));
    }

    /** Up to 16 tries to put a plant on air above one of the two soils near a random surface column. */
    private void scatter(World world, Random random, IBlockState plant, Block soilA, Block soilB) {
        BlockPos centre = world.func_175645_m(randomColumn(random));
        for (int i = 0; i < 16; i++) {
            BlockPos pos = centre.func_177982_a(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (pos.func_177956_o() < 1 || pos.func_177956_o() > 255 || !world.func_175623_d(pos)) {
                continue;
            }
            Block soil = world.func_180495_p(pos.func_177977_b()).func_177230_c();
            if (soil == soilA || soil == soilB) {
                world.func_180501_a(pos, plant, 2);
            }
        }
    }

    /** A disc of the state on the dirt or grass floor beneath water, near a random column. */
    private void patch(World world, Random random, IBlockState state, int radius) {
        BlockPos floor = world.func_175645_m(randomColumn(random));
        boolean wet = false;
        while (floor.func_177956_o() > 0 && world.func_180495_p(floor.func_177977_b()).func_177230_c() == Blocks.field_150355_j) {
            floor = floor.func_177977_b();
            wet = true;
        }
        if (!wet) {
            return;
        }
        floor = floor.func_177977_b();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz > radius * radius) {
                    continue;
                }
                for (int dy = -2; dy <= 2; dy++) {
                    BlockPos pos = floor.func_177982_a(dx, dy, dz);
                    Block block = world.func_180495_p(pos).func_177230_c();
                    if (block == Blocks.field_150346_d || block == Blocks.field_150349_c) {
                        world.func_180501_a(pos, state, 2);
                    }
                }
            }
        }
    }

    /** Places each ore's veins per chunk over its height range from field_180293_d. */
    protected void func_76797_b(World world, Random random) {
        // Unlike Forge, no OreGenEvent.Pre or Post is posted and no TerrainGen.generateOre check
        // is made, so ore placement can't be cancelled or replaced through those events.
        ChunkGeneratorSettings s = field_180293_d;
        ore(world, random, s.dirtCount, field_76823_i, s.dirtMin, s.dirtMax);
        ore(world, random, s.gravelCount, field_76820_j, s.gravelMin, s.gravelMax);
        ore(world, random, s.dioriteCount, field_180297_k, s.dioriteMin, s.dioriteMax);
        ore(world, random, s.graniteCount, field_180296_j, s.graniteMin, s.graniteMax);
        ore(world, random, s.andesiteCount, field_180295_l, s.andesiteMin, s.andesiteMax);
        ore(world, random, s.coalCount, field_76821_k, s.coalMin, s.coalMax);
        ore(world, random, s.ironCount, field_76818_l, s.ironMin, s.ironMax);
        ore(world, random, s.goldCount, field_76819_m, s.goldMin, s.goldMax);
        ore(world, random, s.redstoneCount, field_180299_p, s.redstoneMin, s.redstoneMax);
        ore(world, random, s.diamondCount, field_180298_q, s.diamondMin, s.diamondMax);
        for (int i = 0; i < s.lapisCount && field_76831_p != null; i++) {
            int y = random.nextInt(s.lapisSpread) + random.nextInt(s.lapisSpread) + s.lapisCenter - s.lapisSpread;
            field_76831_p.func_180709_b(world, random, field_180294_c.func_177982_a(random.nextInt(16), y, random.nextInt(16)));
        }
    }

    private void ore(World world, Random random, int count, WorldGenerator gen, int min, int max) {
        if (gen == null) {
            return;
        }
        if (max < min) {
            int t = min;
            min = max;
            max = t;
        } else if (max == min) {
            // Equal bounds always widen upward to min + 1 here, where vanilla lowers min instead
            // when min is 255 or more.
            max = min + 1;
        }
        for (int i = 0; i < count; i++) {
            gen.func_180709_b(world, random, field_180294_c.func_177982_a(random.nextInt(16), random.nextInt(max - min) + min, random.nextInt(16)));
        }
    }
}
