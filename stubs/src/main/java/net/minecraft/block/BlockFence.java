// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockFence, not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** A fence post; its links are drawn from the neighbours, so it stores nothing (meta 0). */
public class BlockFence extends Block {
    public BlockFence(Material material, MapColor color) {
        super(material, color);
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
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return face.func_176740_k() == EnumFacing.Axis.Y ? BlockFaceShape.CENTER : BlockFaceShape.MIDDLE_POLE;
    }
}
