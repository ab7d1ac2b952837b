// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockLog, not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A log: axis from the clicked face; breaking one asks the leaves around to check their support. */
public abstract class BlockLog extends BlockRotatedPillar {
    public static final PropertyEnum<EnumAxis> field_176299_a = PropertyEnum.func_177709_a("axis", EnumAxis.class);

    /**
     * Unlike vanilla, which also puts logs on the building-blocks creative tab, this stub sets
     * only material, hardness and sound.
     */
    public BlockLog() {
        super(Material.field_151575_d);
        func_149711_c(2.0F);
        func_149672_a(SoundType.field_185848_a);
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        int r = 4;
        if (world.func_175707_a(pos.func_177982_a(-r - 1, -r - 1, -r - 1), pos.func_177982_a(r + 1, r + 1, r + 1))) {
            for (BlockPos at : BlockPos.func_177980_a(pos.func_177982_a(-r, -r, -r), pos.func_177982_a(r, r, r))) {
                IBlockState around = world.func_180495_p(at);
                if (around.func_177230_c().isLeaves(around, world, at)) {
                    around.func_177230_c().beginLeavesDecay(around, world, at);
                }
            }
        }
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176203_a(meta).func_177226_a(field_176299_a, EnumAxis.func_176870_a(facing.func_176740_k()));
    }

    /** A quarter turn swaps the x and z axes. */
    @Override
    public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
        EnumAxis axis = state.func_177229_b(field_176299_a);
        if (rotation != Rotation.CLOCKWISE_90 && rotation != Rotation.COUNTERCLOCKWISE_90 || axis == EnumAxis.Y || axis == EnumAxis.NONE) {
            return state;
        }
        return state.func_177226_a(field_176299_a, axis == EnumAxis.X ? EnumAxis.Z : EnumAxis.X);
    }

    @Override
    public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos) {
        return true;
    }

    @Override
    public boolean isWood(IBlockAccess world, BlockPos pos) {
        return true;
    }

    public enum EnumAxis implements IStringSerializable {
        X("x"), Y("y"), Z("z"), NONE("none");

        private final String name;

        EnumAxis(String name) {
            this.name = name;
        }

        public static EnumAxis func_176870_a(EnumFacing.Axis axis) {
            return axis == EnumFacing.Axis.X ? X : axis == EnumFacing.Axis.Y ? Y : Z;
        }

        public String func_176610_l() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
