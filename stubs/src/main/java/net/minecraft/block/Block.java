// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.Block, not part of the mod.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A kind of block: its states, properties and the callbacks the world makes. */
public class Block extends IForgeRegistryEntry.Impl<Block> {
    /** The full block box. */
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    /** No box: a collision box of blocks that nothing collides with. */
    public static final AxisAlignedBB field_185506_k = null;
    protected static final Random RANDOM = new Random();

    protected final Material field_149764_J;
    protected final MapColor field_181083_K;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    protected SoundType field_149762_H = SoundType.field_185851_d;
    protected float field_149782_v;
    protected float field_149781_w;
    protected int field_149784_t;
    protected int field_149786_r;
    protected boolean field_149789_z;
    private CreativeTabs tab;
    private String unlocalizedName;
    private String harvestTool;
    private int harvestLevel = -1;

    public Block(Material material, MapColor mapColor) {
        this.field_149764_J = material;
        this.field_181083_K = mapColor;
        this.field_176227_L = func_180661_e();
        this.defaultState = field_176227_L.func_177621_b();
        this.field_149786_r = func_176223_P().func_185914_p() ? 255 : 0;
    }

    public Block(Material material) {
        this(material, material.func_151565_r());
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this);
    }

    public BlockStateContainer func_176194_O() {
        return field_176227_L;
    }

    public final IBlockState func_176223_P() {
        return defaultState;
    }

    protected final void func_180632_j(IBlockState state) {
        this.defaultState = state;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    public int func_176201_c(IBlockState state) {
        if (!state.func_177227_a().isEmpty()) {
            throw new IllegalArgumentException("Don't know how to convert " + state + " back into data");
        }
        return 0;
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    public Block func_149672_a(SoundType sound) {
        this.field_149762_H = sound;
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) {
            this.field_149781_w = hardness * 5.0F;
        }
        return this;
    }

    public Block func_149752_b(float resistance) {
        this.field_149781_w = resistance * 3.0F;
        return this;
    }

    public float getBlockHardness() {
        return field_149782_v;
    }

    public Block func_149715_a(float light) {
        this.field_149784_t = (int) (15.0F * light);
        return this;
    }

    public Block func_149713_g(int opacity) {
        this.field_149786_r = opacity;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_149708_J() {
        return tab;
    }

    public Block func_149675_a(boolean ticksRandomly) {
        this.field_149789_z = ticksRandomly;
        return this;
    }

    public boolean func_149653_t() {
        return field_149789_z;
    }

    public void setHarvestLevel(String toolClass, int level) {
        this.harvestTool = toolClass;
        this.harvestLevel = level;
    }

    public String getHarvestTool(IBlockState state) {
        return harvestTool;
    }

    public int getHarvestLevel(IBlockState state) {
        return harvestLevel;
    }

    // ---- per-state properties ----

    public Material func_149688_o(IBlockState state) {
        return field_149764_J;
    }

    public MapColor func_180659_g(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_181083_K;
    }

    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_185505_j;
    }

    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return func_185496_a(state, world, pos);
    }

    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.SOLID;
    }

    /**
     * This stub asks only whether the neighbour is an opaque cube; Minecraft also draws a side
     * when this block's own box stops short of that face.
     */
    public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return !world.func_180495_p(pos.func_177972_a(side)).func_185914_p();
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
        return state;
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirror) {
        return state;
    }

    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_149786_r;
    }

    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_149784_t;
    }

    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return func_193383_a(world, state, pos, side) == BlockFaceShape.SOLID && state.func_185914_p();
    }

    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity) {
        return field_149762_H;
    }

    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_149764_J == Material.field_151579_a;
    }

    public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Always false in this stub; Forge's default answers true when the state's material is
        // leaves.
        return false;
    }

    public void beginLeavesDecay(IBlockState state, World world, BlockPos pos) {
    }

    public boolean isWood(IBlockAccess world, BlockPos pos) {
        return false;
    }

    public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos) {
        return false;
    }

    public boolean isFlammable(IBlockAccess world, BlockPos pos, EnumFacing face) {
        // Always false in this stub; Forge's default answers from fire's flammability table, so
        // blocks registered as burnable are flammable there.
        return false;
    }

    public boolean isReplaceableOreGen(IBlockState state, IBlockAccess world, BlockPos pos, com.google.common.base.Predicate<IBlockState> target) {
        return target.apply(state);
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return field_149764_J.func_76222_j();
    }

    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        return !field_149764_J.func_76230_c();
    }

    public boolean hasTileEntity(IBlockState state) {
        // Always false here, and createTileEntity below always gives null; Forge answers from
        // whether the block provides a tile entity, and builds one when it does.
        return false;
    }

    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return null;
    }

    /** Forge's soil rule by the plant's type. */
    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
        // Unlike Forge, this stub has no cactus or sugar cane cases before the bush check, and its
        // Water case accepts any water without Forge's check for a full source block.
        if (plantable instanceof BlockBush && ((BlockBush) plantable).func_185514_i(state)) {
            return true;
        }
        EnumPlantType type = plantable.getPlantType(world, pos.func_177972_a(direction));
        boolean soil = this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.field_150458_ak;
        switch (type) {
            case Desert:
                return this == Blocks.field_150354_m || this == Blocks.field_150405_ch;
            case Nether:
                return this == Blocks.field_150425_aM;
            case Crop:
                return this == Blocks.field_150458_ak;
            case Cave:
                return isSideSolid(state, world, pos, EnumFacing.UP);
            case Plains:
                return soil;
            case Water:
                return field_149764_J == Material.field_151586_h;
            case Beach:
                if (!soil && this != Blocks.field_150354_m) {
                    return false;
                }
                for (EnumFacing side : EnumFacing.Plane.HORIZONTAL) {
                    if (world.func_180495_p(pos.func_177972_a(side)).func_185904_a() == Material.field_151586_h) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    // ---- callbacks the world makes ----

    public int func_149738_a(World world) {
        return 10;
    }

    public boolean func_176196_c(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
    }

    public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) {
        return func_176196_c(world, pos);
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
    }

    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) {
        func_180650_b(world, pos, state, rand);
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
    }

    public void func_176199_a(World world, BlockPos pos, Entity entity) {
    }

    // ---- drops ----

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_180651_a(IBlockState state) {
        return 0;
    }

    public int quantityDropped(IBlockState state, int fortune, Random random) {
        return 1;
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;
        int count = quantityDropped(state, fortune, rand);
        for (int i = 0; i < count; i++) {
            Item item = func_180660_a(state, rand, fortune);
            if (item != null && item != Items.field_190931_a) {
                drops.add(new ItemStack(item, 1, func_180651_a(state)));
            }
        }
    }

    public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        return func_149686_d(state) && !hasTileEntity(state);
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
    }

    /**
     * This stub spawns every drop from getDrops at once; Forge first passes them through a chance
     * roll and its harvest-drops event.
     */
    public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        if (world.field_72995_K) {
            return;
        }
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, world, pos, state, fortune);
        for (ItemStack stack : drops) {
            func_180635_a(world, pos, stack);
        }
    }

    /**
     * Every item spawns at the block's exact centre, and the doTileDrops game rule is not checked
     * here; Minecraft places each drop at a random spot within the block and skips drops when that
     * rule is off.
     */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (world.field_72995_K || stack.func_190926_b()) {
            return;
        }
        EntityItem entity = new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack);
        entity.func_174869_p();
        world.func_72838_d(entity);
    }

    /** A player broke the block with the given tool: drops by fortune (no enchantments in this host). */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity tile, ItemStack stack) {
        // This stub adds no mined statistic or hunger exhaustion and never gives silk-touch drops,
        // whereas Minecraft does all three when a player harvests.
        func_176226_b(world, pos, state, 0);
    }

    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        items.add(new ItemStack(this));
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
