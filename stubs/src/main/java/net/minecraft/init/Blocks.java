// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.init.Blocks, not part of the mod.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockRotatedPillar;
import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockStone;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla blocks the mod names, registered under minecraft:<name>. */
public class Blocks {
    public static final Block field_150350_a = register("air", new Block(Material.field_151579_a) {
        @Override
        public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
            return field_185506_k;
        }

        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }
    });
    public static final Block field_150348_b = register("stone", new BlockStone());
    /**
     * Grass is a plain block of its material here, without vanilla grass's spreading or its snowy
     * variant.
     */
    public static final Block field_150349_c = register("grass", new Block(Material.field_151577_b));
    public static final Block field_150346_d = register("dirt", new BlockDirt());
    public static final Block field_150347_e = register("cobblestone", new Block(Material.field_151576_e));
    /**
     * Bedrock gets no unbreakable hardness here, unlike vanilla.
     */
    public static final Block field_150357_h = register("bedrock", new Block(Material.field_151576_e));
    /**
     * Flowing and still water share one class here, whereas vanilla uses separate dynamic and
     * static liquid classes.
     */
    public static final Block field_150358_i = register("flowing_water", new BlockLiquid(Material.field_151586_h));
    public static final Block field_150355_j = register("water", new BlockLiquid(Material.field_151586_h));
    public static final Block field_150354_m = register("sand", new BlockSand());
    public static final Block field_150351_n = register("gravel", new BlockFalling(Material.field_151578_c));
    public static final Block field_150352_o = register("gold_ore", new Block(Material.field_151576_e));
    public static final Block field_150366_p = register("iron_ore", new Block(Material.field_151576_e));
    public static final Block field_150365_q = register("coal_ore", new Block(Material.field_151576_e));
    public static final Block field_150364_r = register("log", new BlockOldLog());
    public static final Block field_150362_t = register("leaves", new BlockLeaves() {
        // Every leaf metadata reports oak here, whereas vanilla old leaves map metadata to oak,
        // spruce, birch or jungle.
        @Override
        public BlockPlanks.EnumType func_176233_b(int meta) {
            return BlockPlanks.EnumType.OAK;
        }
    });
    public static final Block field_150369_x = register("lapis_ore", new Block(Material.field_151576_e));
    public static final Block field_150322_A = register("sandstone", new Block(Material.field_151576_e));
    public static final Block field_150329_H = register("tallgrass", new BlockTallGrass());
    public static final Block field_150330_I = register("deadbush", new BlockBush(Material.field_151582_l));
    public static final Block field_150327_N = register("yellow_flower", new BlockFlower() {
        @Override
        public EnumFlowerColor func_176495_j() {
            return EnumFlowerColor.YELLOW;
        }
    });
    public static final Block field_150328_O = register("red_flower", new BlockFlower() {
        @Override
        public EnumFlowerColor func_176495_j() {
            return EnumFlowerColor.RED;
        }
    });
    public static final Block field_150341_Y = register("mossy_cobblestone", new Block(Material.field_151576_e));
    public static final Block field_150486_ae = register("chest", new BlockChest());
    /**
     * Lily pads here can stand only on water, whereas vanilla also lets them stand on ice.
     */
    public static final Block field_150392_bi = register("waterlily", new BlockBush() {
        @Override
        protected boolean func_185514_i(IBlockState state) {
            return state.func_177230_c() == Blocks.field_150355_j;
        }
    });
    public static final Block field_150482_ag = register("diamond_ore", new Block(Material.field_151576_e));
    public static final Block field_150458_ak = register("farmland", new Block(Material.field_151578_c));
    public static final Block field_150450_ax = register("redstone_ore", new Block(Material.field_151576_e));
    public static final Block field_150431_aC = register("snow_layer", new BlockBush(Material.field_151597_y));
    public static final Block field_150432_aD = register("ice", new Block(Material.field_151588_w));
    public static final Block field_150433_aE = register("snow", new Block(Material.field_151597_y));
    public static final Block field_150424_aL = register("netherrack", new Block(Material.field_151576_e));
    public static final Block field_150425_aM = register("soul_sand", new Block(Material.field_151595_p));
    public static final Block field_150406_ce = register("stained_hardened_clay", new BlockColored(Material.field_151576_e));
    public static final Block field_150405_ch = register("hardened_clay", new Block(Material.field_151576_e));
    public static final Block field_150398_cm = register("double_plant", new BlockBush(Material.field_151582_l));
    public static final Block field_180398_cJ = register("sea_lantern", new Block(Material.field_151576_e).func_149715_a(1.0F));
    public static final Block field_180395_cM = register("red_sandstone", new Block(Material.field_151576_e));
    public static final Block field_180401_cv = register("barrier", new Block(Material.field_151576_e));
    public static final Block field_185779_df = register("structure_block", new Block(Material.field_151576_e));
    public static final Block field_189880_di = register("bone_block", new BlockRotatedPillar(Material.field_151576_e) {
    });

    private static Block register(String name, Block block) {
        // The translation key is the registry name, whereas vanilla gives some blocks other keys,
        // such as stonebrick for cobblestone and flower1 and flower2 for the two flowers.
        block.func_149663_c(name);
        block.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
