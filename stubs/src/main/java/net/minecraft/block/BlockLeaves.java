// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockLeaves, not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Leaves: the decayable and check-decay flags; breaking leaves asks the ones beside to check. */
public abstract class BlockLeaves extends Block {
    public static final PropertyBool field_176237_a = PropertyBool.func_177716_a("decayable");
    public static final PropertyBool field_176236_b = PropertyBool.func_177716_a("check_decay");
    protected boolean field_185686_c;

    public BlockLeaves() {
        super(Material.field_151584_j);
        // Random ticks are on but no tick handler exists, so leaves marked check_decay never decay
        // here; vanilla's tick looks for logs within four blocks and removes the leaves, with
        // drops, when none is found.
        func_149675_a(true);
        func_149711_c(0.2F);
        func_149713_g(1);
        func_149672_a(SoundType.field_185850_c);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176237_a, field_176236_b);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176237_a, (meta & 4) == 0).func_177226_a(field_176236_b, (meta & 8) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return (state.func_177229_b(field_176237_a) ? 0 : 4) | (state.func_177229_b(field_176236_b) ? 8 : 0);
    }

    public abstract BlockPlanks.EnumType func_176233_b(int meta);

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (world.func_175707_a(pos.func_177982_a(-2, -2, -2), pos.func_177982_a(2, 2, 2))) {
            for (BlockPos at : BlockPos.func_177980_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 1, 1))) {
                IBlockState around = world.func_180495_p(at);
                if (around.func_177230_c().isLeaves(around, world, at)) {
                    around.func_177230_c().beginLeavesDecay(around, world, at);
                }
            }
        }
    }

    @Override
    public void beginLeavesDecay(IBlockState state, World world, BlockPos pos) {
        if (!state.func_177229_b(field_176236_b)) {
            world.func_180501_a(pos, state.func_177226_a(field_176236_b, true), 4);
        }
    }

    @Override
    public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) {
        return true;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return !field_185686_c;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return field_185686_c ? BlockRenderLayer.CUTOUT_MIPPED : BlockRenderLayer.SOLID;
    }
}
