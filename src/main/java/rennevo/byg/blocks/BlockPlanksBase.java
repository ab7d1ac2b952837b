/*
 * Builds a wooden block whose harvest level, hardness, resistance, light opacity and silk-touch
 * behaviour all come from constructor arguments, so one class can serve several plank types. Every
 * instance reports itself flammable on all faces, and silk-touch harvesting is allowed or refused
 * uniformly by the flag captured at construction.
 */
package rennevo.byg.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import rennevo.byg.client.BYGTab;

public class BlockPlanksBase extends Block {

	/**
	 * Fixed for the block's lifetime and shared by every position it occupies, since
	 * canSilkHarvest ignores world, position, state and player.
	 */
	private final boolean silkHarvest;

	public BlockPlanksBase(String unLocalizedName, int harvestLevel, float blockHardness, float blockResistance, int lightOpacity, boolean silkHarvest) {

		super(Material.field_151575_d);
		this.silkHarvest = silkHarvest;
		this.setRegistryName(unLocalizedName);
		this.func_149663_c(unLocalizedName);
		func_149672_a(SoundType.field_185848_a);
		setHarvestLevel("axe", harvestLevel);
		func_149711_c(blockHardness);
		func_149752_b(blockResistance);
		func_149715_a(0.0F);
		func_149713_g(lightOpacity);
		this.func_149647_a(BYGTab.tab);

	}

	@Override
	public boolean isFlammable(IBlockAccess world, BlockPos pos, EnumFacing face) {
		return true;
	}

	// this toggles whether or not silk-touch should work to harvest the block
	@Override
	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
		return this.silkHarvest;
	}
}
