/*
 * Decorative petal block with leaf material and leaf-like sound, hardness and light opacity,
 * rendered in the cutout-mipped layer. It is always flammable, reports a fixed map colour and
 * cannot be silk-harvested.
 */
package rennevo.byg.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.client.BYGTab;

public class BlockPetalBase extends Block {

	public BlockPetalBase(String name) {
		super(Material.field_151584_j);
		this.setRegistryName(name);
		this.func_149663_c(name);
		this.func_149672_a(SoundType.field_185850_c);
		this.func_149711_c(0.2F);
		this.func_149752_b(5.0F);
		this.func_149715_a(0.0F);
		// Light opacity 1 lets most light through, matching the leaves.
		this.func_149713_g(1);
		this.func_149647_a(BYGTab.tab);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	@Override
	public int func_149738_a(World world) {
		return 400;
	}

	@Override
	public boolean isFlammable(IBlockAccess blockAccess, BlockPos pos, EnumFacing face) {
		return true;
	}

	@Override
	public MapColor func_180659_g(IBlockState state, IBlockAccess blockAccess, BlockPos pos) {
		return MapColor.field_151645_D;
	}

	@Override
	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
		return false;
	}
}
