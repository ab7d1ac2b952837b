/*
 * Wooden fence with configurable hardness, resistance and harvest level, rendered in the
 * cutout-mipped layer. It is always flammable and can be silk-harvested only when built with that
 * flag.
 */
package rennevo.byg.blocks;

import net.minecraft.block.BlockFence;
import net.minecraft.block.SoundType;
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

public class BlockFenceBase extends BlockFence {
	private final boolean silkHarvest;

	public BlockFenceBase(String name, int harvestLevel, float hardness, float resistance, boolean silkHarvest) {
		// Uses the wood material for both the material and its map colour.
		super(Material.field_151575_d, Material.field_151575_d.func_151565_r());
		this.silkHarvest = silkHarvest;
		this.setRegistryName(name);
		this.func_149663_c(name);
		this.func_149672_a(SoundType.field_185848_a);
		this.setHarvestLevel("axe", harvestLevel);
		this.func_149711_c(hardness);
		this.func_149752_b(resistance);
		this.func_149715_a(0f);
		// Zero light opacity, so light passes through the fence.
		this.func_149713_g(0);
		this.func_149647_a(BYGTab.tab);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	@Override
	public boolean isFlammable(IBlockAccess blockAccess, BlockPos pos, EnumFacing face) {
		return true;
	}

	@Override
	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
		return silkHarvest;
	}

}
