// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.init.Biomes, not part of the mod.
package net.minecraft.init;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

/** The vanilla biomes, registered as minecraft:<name> with their numeric ids and dictionary types. */
public class Biomes {
    public static final Biome OCEAN = make(0, "ocean", "Ocean", 0.5F, 0.5F, -1.0F, 0.1F, null, Type.OCEAN, Type.WATER);
    public static final Biome field_76772_c = make(1, "plains", "Plains", 0.8F, 0.4F, 0.125F, 0.05F, null, Type.PLAINS);
    public static final Biome DESERT = make(2, "desert", "Desert", 2.0F, 0.0F, 0.125F, 0.05F, Blocks.field_150354_m.func_176223_P(), Type.HOT, Type.DRY, Type.SANDY);
    public static final Biome EXTREME_HILLS = make(3, "extreme_hills", "Extreme Hills", 0.2F, 0.3F, 1.0F, 0.5F, null, Type.MOUNTAIN, Type.HILLS);
    public static final Biome FOREST = make(4, "forest", "Forest", 0.7F, 0.8F, 0.1F, 0.2F, null, Type.FOREST);
    public static final Biome TAIGA = make(5, "taiga", "Taiga", 0.25F, 0.8F, 0.2F, 0.2F, null, Type.COLD, Type.CONIFEROUS, Type.FOREST);
    public static final Biome SWAMPLAND = make(6, "swampland", "Swampland", 0.8F, 0.9F, -0.2F, 0.1F, null, Type.WET, Type.SWAMP);
    public static final Biome RIVER = make(7, "river", "River", 0.5F, 0.5F, -0.5F, 0.0F, null, Type.RIVER, Type.WATER);
    public static final Biome ICE_PLAINS = make(12, "ice_flats", "Ice Plains", 0.0F, 0.5F, 0.125F, 0.05F, null, Type.COLD, Type.SNOWY, Type.WASTELAND);
    public static final Biome BEACH = make(16, "beaches", "Beach", 0.8F, 0.4F, 0.0F, 0.025F, Blocks.field_150354_m.func_176223_P(), Type.BEACH);
    public static final Biome JUNGLE = make(21, "jungle", "Jungle", 0.95F, 0.9F, 0.1F, 0.2F, null, Type.HOT, Type.WET, Type.DENSE, Type.JUNGLE);
    public static final Biome BIRCH_FOREST = make(27, "birch_forest", "Birch Forest", 0.6F, 0.6F, 0.1F, 0.2F, null, Type.FOREST);
    public static final Biome ROOFED_FOREST = make(29, "roofed_forest", "Roofed Forest", 0.7F, 0.8F, 0.1F, 0.2F, null, Type.SPOOKY, Type.DENSE, Type.FOREST);
    public static final Biome COLD_TAIGA = make(30, "taiga_cold", "Cold Taiga", -0.5F, 0.4F, 0.2F, 0.2F, null, Type.COLD, Type.CONIFEROUS, Type.FOREST, Type.SNOWY);
    public static final Biome SAVANNA = make(35, "savanna", "Savanna", 1.2F, 0.0F, 0.125F, 0.05F, null, Type.HOT, Type.SAVANNA, Type.PLAINS, Type.SPARSE);
    /**
     * Mesa gets default sand as both its top and its filler block here, whereas vanilla's mesa has
     * red sand on top over stained hardened clay.
     */
    public static final Biome MESA = make(37, "mesa", "Mesa", 2.0F, 0.0F, 0.1F, 0.2F, Blocks.field_150354_m.func_176223_P(), Type.MESA, Type.SANDY, Type.DRY);
    public static final Biome FLOWER_FOREST = make(132, "mutated_forest", "Flower Forest", 0.7F, 0.8F, 0.1F, 0.4F, null, Type.FOREST, Type.RARE);

    private static Biome make(int id, String name, String displayName, float temperature, float rainfall, float height, float variation, IBlockState top, Type... types) {
        Biome.BiomeProperties properties = new Biome.BiomeProperties(displayName).func_185410_a(temperature).func_185395_b(rainfall)
                .func_185398_c(height).func_185400_d(variation);
        if (temperature < 0.15F) {
            properties.func_185411_b();
        }
        if (rainfall <= 0.0F) {
            properties.func_185396_a();
        }
        // Every biome is built as a plain Biome here, unlike vanilla, which builds each of these
        // from its own Biome subclass (ocean, desert, jungle, mesa and so on).
        Biome biome = new Biome(properties);
        if (top != null) {
            biome.field_76752_A = top;
            biome.field_76753_B = top;
        }
        Biome.field_185377_q.func_177775_a(id, new ResourceLocation("minecraft", name), biome);
        BiomeDictionary.addTypes(biome, types);
        return biome;
    }
}
