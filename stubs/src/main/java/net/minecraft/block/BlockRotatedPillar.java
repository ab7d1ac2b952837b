// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockRotatedPillar, not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/** A block lying along an axis (bone block and the like). */
public class BlockRotatedPillar extends Block {
    public static final PropertyEnum<EnumFacing.Axis> field_176298_M = PropertyEnum.func_177709_a("axis", EnumFacing.Axis.class);

    protected BlockRotatedPillar(Material material) {
        // Vanilla passes the material's own map colour here; this stub always uses the air colour.
        this(material, MapColor.field_151660_b);
    }

    protected BlockRotatedPillar(Material material, MapColor color) {
        super(material, color);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176298_M);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        int axis = meta & 12;
        return func_176223_P().func_177226_a(field_176298_M, axis == 4 ? EnumFacing.Axis.X : axis == 8 ? EnumFacing.Axis.Z : EnumFacing.Axis.Y);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        EnumFacing.Axis axis = state.func_177229_b(field_176298_M);
        return axis == EnumFacing.Axis.X ? 4 : axis == EnumFacing.Axis.Z ? 8 : 0;
    }
}
