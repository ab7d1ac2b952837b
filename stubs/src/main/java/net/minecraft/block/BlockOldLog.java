// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockOldLog, not part of the mod.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** The oak, spruce, birch and jungle logs: variant in the low bits, axis above. */
public class BlockOldLog extends BlockLog {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176301_b = PropertyEnum.func_177708_a("variant", BlockPlanks.EnumType.class,
            type -> type.ordinal() < 4);
    private static final EnumAxis[] AXES = {EnumAxis.Y, EnumAxis.X, EnumAxis.Z, EnumAxis.NONE};

    /**
     * Vanilla also gives each log variant its own map colour, varying with the axis; this stub
     * adds no map-colour override.
     */
    public BlockOldLog() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176301_b, BlockPlanks.EnumType.OAK).func_177226_a(field_176299_a, EnumAxis.Y));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176301_b, field_176299_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176301_b, BlockPlanks.EnumType.values()[meta & 3]).func_177226_a(field_176299_a, AXES[(meta >> 2) & 3]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176301_b).ordinal() | java.util.Arrays.asList(AXES).indexOf(state.func_177229_b(field_176299_a)) << 2;
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176301_b).ordinal();
    }
}
