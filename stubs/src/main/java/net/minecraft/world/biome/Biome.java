// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.biome.Biome, not part of the mod.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenTrees;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A biome: name, climate, height, surface blocks, decorator, spawn lists and tree choice. */
public class Biome extends IForgeRegistryEntry.Impl<Biome> {
    /** Biome registry by name, backed by the Forge biome registry; numeric ids as handed out by the host. */
    public static final BiomeRegistry field_185377_q = new BiomeRegistry();

    protected static final WorldGenTrees field_76757_N = new WorldGenTrees(false);
    /** Default tree used by most biomes. */
    protected static final WorldGenAbstractTree field_76758_O = new WorldGenTrees(false);

    private final String biomeName;
    private final float baseHeight;
    private final float heightVariation;
    private final float temperature;
    private final float rainfall;
    private final int waterColor;
    private final boolean enableSnow;
    private final boolean enableRain;

    public IBlockState field_76752_A = Blocks.field_150349_c.func_176223_P();
    public IBlockState field_76753_B = Blocks.field_150346_d.func_176223_P();
    public BiomeDecorator field_76760_I;

    protected List<SpawnListEntry> field_76761_J = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> field_76762_K = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> field_76755_L = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> field_82914_M = new ArrayList<SpawnListEntry>();

    public Biome(BiomeProperties properties) {
        this.biomeName = properties.name;
        this.baseHeight = properties.baseHeight;
        this.heightVariation = properties.heightVariation;
        this.temperature = properties.temperature;
        this.rainfall = properties.rainfall;
        this.waterColor = properties.waterColor;
        this.enableSnow = properties.enableSnow;
        this.enableRain = properties.enableRain;
        this.field_76760_I = func_76729_a();
        this.field_76761_J.add(new SpawnListEntry(EntityWitch.class, 5, 1, 1));
    }

    /** Creates this biome's decorator (called once from the constructor). */
    public BiomeDecorator func_76729_a() {
        return new BiomeDecorator();
    }

    public String func_185359_l() { return biomeName; }
    public float func_185355_j() { return baseHeight; }
    public float func_185360_m() { return heightVariation; }
    public final float func_185353_n() { return temperature; }
    public final float func_76727_i() { return rainfall; }
    public int func_185361_o() { return waterColor; }
    public boolean func_76746_c() { return enableSnow; }
    public boolean func_76738_d() { return !enableSnow && enableRain; }
    public boolean func_76736_e() { return rainfall > 0.85F; }

    /** Temperature at a position: cools by 0.05 per 30 blocks above y 64. */
    public final float func_180626_a(BlockPos pos) {
        if (pos.func_177956_o() > 64) {
            return temperature - (pos.func_177956_o() - 64) * 0.05F / 30.0F;
        }
        return temperature;
    }

    /** Grass colour from clamped temperature and rainfall. */
    public int func_180627_b(BlockPos pos) {
        return climateColor(0x48B518, 0xBFB755);
    }

    /** Foliage colour from clamped temperature and rainfall. */
    public int func_180625_c(BlockPos pos) {
        return climateColor(0x1ABF1A, 0xAEA42A);
    }

    private int climateColor(int wet, int dry) {
        double t = Math.max(0.0, Math.min(1.0, temperature));
        double r = Math.max(0.0, Math.min(1.0, rainfall)) * t;
        int out = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int a = (wet >> shift) & 255, b = (dry >> shift) & 255;
            out |= ((int) Math.round(b + (a - b) * r) & 255) << shift;
        }
        return out;
    }

    public WorldGenAbstractTree func_150567_a(Random rand) {
        return rand.nextInt(10) == 0 ? field_76757_N : field_76758_O;
    }

    public List<SpawnListEntry> func_76747_a(EnumCreatureType type) {
        switch (type.name()) {
            case "MONSTER": return field_76761_J;
            case "CREATURE": return field_76762_K;
            case "WATER_CREATURE": return field_76755_L;
            case "AMBIENT": return field_82914_M;
            default: return new ArrayList<SpawnListEntry>();
        }
    }

    /** Decorates the chunk whose corner is pos. */
    public void func_180624_a(World world, Random rand, BlockPos pos) {
        field_76760_I.func_180292_a(world, rand, this, pos);
    }

    public void func_180622_a(World world, Random rand, ChunkPrimer primer, int x, int z, double noise) {
        func_180628_b(world, rand, primer, x, z, noise);
    }

    /**
     * Lays the surface of one column: bedrock at the bottom, then from the top down the first stone run
     * gets the top block (filler if under water) and a few filler blocks beneath.
     */
    public final void func_180628_b(World world, Random rand, ChunkPrimer primer, int x, int z, double noise) {
        int seaLevel = world.func_181545_F();
        IBlockState top = field_76752_A;
        IBlockState filler = field_76753_B;
        int depth = (int) (noise / 3.0 + 3.0 + rand.nextDouble() * 0.25);
        int run = -1;
        // The generator hands the in-chunk x and z swapped, so the column is laid at (z, x).
        int cx = z & 15, cz = x & 15;
        for (int y = 255; y >= 0; --y) {
            if (y <= rand.nextInt(5)) {
                primer.func_177855_a(cx, y, cz, Blocks.field_150357_h.func_176223_P());
                continue;
            }
            IBlockState here = primer.func_177856_a(cx, y, cz);
            if (here.func_177230_c() == Blocks.field_150350_a) {
                run = -1;
            } else if (here.func_177230_c() == Blocks.field_150348_b) {
                if (run == -1) {
                    run = depth;
                    if (depth <= 0) {
                        top = Blocks.field_150350_a.func_176223_P();
                        filler = Blocks.field_150348_b.func_176223_P();
                    }
                    IBlockState above = y + 1 < 256 ? primer.func_177856_a(cx, y + 1, cz) : Blocks.field_150350_a.func_176223_P();
                    boolean underWater = above.func_177230_c() == Blocks.field_150355_j || y < seaLevel - 1;
                    primer.func_177855_a(cx, y, cz, underWater ? filler : top);
                } else if (run > 0) {
                    --run;
                    primer.func_177855_a(cx, y, cz, filler);
                }
            }
        }
    }

    /** Numeric id of a biome (-1 if it has none). */
    public static int func_185362_a(Biome biome) {
        return field_185377_q.func_148757_b(biome);
    }

    public static Biome func_150568_d(int id) {
        return field_185377_q.func_148754_a(id);
    }

    /** Climate and shape of a biome, given to its constructor. */
    public static class BiomeProperties {
        final String name;
        float baseHeight = 0.1F;
        float heightVariation = 0.2F;
        float temperature = 0.5F;
        float rainfall = 0.5F;
        int waterColor = 0xFFFFFF;
        boolean enableSnow;
        boolean enableRain = true;

        public BiomeProperties(String name) { this.name = name; }

        public BiomeProperties func_185410_a(float temperature) { this.temperature = temperature; return this; }
        public BiomeProperties func_185395_b(float rainfall) { this.rainfall = rainfall; return this; }
        public BiomeProperties func_185398_c(float baseHeight) { this.baseHeight = baseHeight; return this; }
        public BiomeProperties func_185400_d(float heightVariation) { this.heightVariation = heightVariation; return this; }
        public BiomeProperties func_185396_a() { this.enableRain = false; return this; }
        public BiomeProperties func_185411_b() { this.enableSnow = true; return this; }
        public BiomeProperties func_185402_a(int waterColor) { this.waterColor = waterColor; return this; }
    }

    /** One weighted spawn entry. */
    public static class SpawnListEntry {
        public Class<? extends EntityLiving> field_76300_b;
        public int field_76292_a;
        public int field_76301_c;
        public int field_76299_d;

        public SpawnListEntry(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
            this.field_76300_b = entityClass;
            this.field_76292_a = weight;
            this.field_76301_c = min;
            this.field_76299_d = max;
        }

        @Override
        public String toString() {
            return field_76300_b.getSimpleName() + "*(" + field_76301_c + "-" + field_76299_d + "):" + field_76292_a;
        }
    }

    /** Name lookups read the Forge biome registry; numeric ids are given by the host (vanilla ones in Biomes). */
    public static class BiomeRegistry {
        private final Map<Integer, Biome> byId = new HashMap<Integer, Biome>();
        private final Map<Biome, Integer> ids = new HashMap<Biome, Integer>();
        private int nextId = 40;

        /** Host: registers a biome under a name and numeric id in the Forge registry. */
        public void func_177775_a(int id, ResourceLocation name, Biome biome) {
            if (biome.getRegistryName() == null) {
                biome.setRegistryName(name);
            }
            if (!ForgeRegistries.BIOMES.containsKey(name)) {
                ForgeRegistries.BIOMES.register(biome);
            }
            byId.put(id, biome);
            ids.put(biome, id);
        }

        /** Makes sure the vanilla biomes are registered before a lookup. */
        private static void vanilla() {
            Object plains = net.minecraft.init.Biomes.field_76772_c;
        }

        public Biome func_82594_a(ResourceLocation name) {
            vanilla();
            return name == null ? null : ForgeRegistries.BIOMES.getValue(name);
        }

        public ResourceLocation func_177774_c(Biome biome) {
            vanilla();
            return biome == null ? null : ForgeRegistries.BIOMES.getKey(biome);
        }

        public boolean func_148741_d(ResourceLocation name) {
            vanilla();
            return ForgeRegistries.BIOMES.containsKey(name);
        }

        public Set<ResourceLocation> func_148742_b() {
            vanilla();
            return ForgeRegistries.BIOMES.getKeys();
        }

        /** Id of a biome; a registered biome without one gets the next free id. */
        public synchronized int func_148757_b(Biome biome) {
            Integer id = ids.get(biome);
            if (id == null) {
                if (biome == null || func_177774_c(biome) == null) {
                    return -1;
                }
                while (byId.containsKey(nextId)) {
                    nextId++;
                }
                id = nextId;
                byId.put(id, biome);
                ids.put(biome, id);
            }
            return id;
        }

        public Biome func_148754_a(int id) {
            return byId.get(id);
        }
    }
}
