// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockReed, not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/** Reeds: stand on their soil beside water or on themselves; age in the meta. */
public class BlockReed extends Block implements IPlantable {
    public static final PropertyInteger field_176355_a = PropertyInteger.func_177719_a("age", 0, 15);

    protected BlockReed() {
        super(Material.field_151585_k);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176355_a, 0));
        // Vanilla reeds use these random ticks to grow, adding a reed above at age 15 up to three
        // tall; this stub adds no tick handler of its own, so the age never changes here.
        func_149675_a(true);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176355_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176355_a, meta & 15);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176355_a);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        IBlockState soil = world.func_180495_p(pos.func_177977_b());
        Block block = soil.func_177230_c();
        if (block.canSustainPlant(soil, world, pos.func_177977_b(), EnumFacing.UP, this) || block == this) {
            return true;
        }
        if (block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == Blocks.field_150354_m) {
            for (EnumFacing side : EnumFacing.Plane.HORIZONTAL) {
                // Vanilla also accepts a frosted ice block beside the soil; this stub accepts only
                // water material.
                if (world.func_180495_p(pos.func_177977_b().func_177972_a(side)).func_185904_a() == Material.field_151586_h) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        func_176353_e(world, pos, state);
    }

    protected final boolean func_176353_e(World world, BlockPos pos, IBlockState state) {
        if (func_176354_d(world, pos)) {
            return true;
        }
        func_176226_b(world, pos, state, 0);
        world.func_175698_g(pos);
        return false;
    }

    public boolean func_176354_d(World world, BlockPos pos) {
        return func_176196_c(world, pos);
    }

    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return EnumPlantType.Beach;
    }

    public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        return func_176223_P();
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }
}
