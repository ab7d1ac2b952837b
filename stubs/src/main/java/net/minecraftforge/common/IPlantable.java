// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.common.IPlantable, not part of the mod.
package net.minecraftforge.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** A plant whose soil is judged by its type. */
public interface IPlantable {
    EnumPlantType getPlantType(IBlockAccess world, BlockPos pos);

    IBlockState getPlant(IBlockAccess world, BlockPos pos);
}
