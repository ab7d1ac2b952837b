// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockCactus, not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A cactus: stands on sand or cactus with nothing solid beside it, hurts what touches it. */
public class BlockCactus extends Block {
    public static final PropertyInteger field_176587_a = PropertyInteger.func_177719_a("age", 0, 15);

    protected BlockCactus() {
        super(Material.field_151570_A);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176587_a, 0));
        // Random ticks are on but no tick handler exists, so the cactus never grows here, while
        // vanilla stacks cactus upward to three blocks.
        func_149675_a(true);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176587_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176587_a, meta & 15);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176587_a);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        return super.func_176196_c(world, pos) && func_176586_d(world, pos);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        if (!func_176586_d(world, pos)) {
            world.func_175655_b(pos, true);
        }
    }

    public boolean func_176586_d(World world, BlockPos pos) {
        for (EnumFacing side : EnumFacing.Plane.HORIZONTAL) {
            Material material = world.func_180495_p(pos.func_177972_a(side)).func_185904_a();
            if (material.func_76220_a() || material == Material.field_151587_i) {
                return false;
            }
        }
        // Soil is matched by block here; Forge asks the soil's canSustainPlant and also needs no
        // liquid above.
        Block below = world.func_180495_p(pos.func_177977_b()).func_177230_c();
        return below == this || below == Blocks.field_150354_m;
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        entity.func_70097_a(DamageSource.field_76367_g, 1.0F);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
