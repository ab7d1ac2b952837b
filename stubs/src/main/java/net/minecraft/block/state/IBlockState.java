// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.state.IBlockState, not part of the mod.
package net.minecraft.block.state;

import java.util.Collection;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** One combination of a block's property values; per-state calls go to the block. */
public interface IBlockState {
    Collection<IProperty<?>> func_177227_a();

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    Block func_177230_c();

    Material func_185904_a();

    boolean func_185914_p();

    IBlockState func_185902_a(Mirror mirror);

    IBlockState func_185907_a(Rotation rotation);

    void func_189546_a(World world, BlockPos pos, Block block, BlockPos fromPos);

    int getLightOpacity(IBlockAccess world, BlockPos pos);

    int getLightValue(IBlockAccess world, BlockPos pos);

    boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side);
}
