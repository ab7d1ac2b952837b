/*
 * Fence gate with its own metadata numbering. Reads translate stored meta to the parent's meta
 * through VANILLA_META, and writes translate back through STORED_META.
 */
package rennevo.byg.blocks;

import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.client.BYGTab;

public class BlockFenceGateBase extends BlockFenceGate {

	/**
	 * Stored-to-parent permutation: only 0 to 5 are shuffled and 6 to 15 map to themselves, so
	 * each value from 0 to 15 appears exactly once.
	 */
	private static final int[] VANILLA_META = { 4, 5, 2, 0, 1, 3, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
	private static final int[] STORED_META = new int[16];

	static {
		// Builds the inverse table. For example, stored 0 maps to parent 4, so STORED_META[4] is
		// 0; stored 3 maps to parent 0, so STORED_META[0] is 3.
		for (int stored = 0; stored < 16; stored++) {
			STORED_META[VANILLA_META[stored]] = stored;
		}
	}

	public BlockFenceGateBase(String name, int harvestLevel, float hardness, float resistance) {
		super(BlockPlanks.EnumType.OAK);
		this.setRegistryName(name);
		this.func_149663_c(name);
		this.func_149672_a(SoundType.field_185848_a);
		this.setHarvestLevel("axe", harvestLevel);
		this.func_149711_c(hardness);
		this.func_149752_b(resistance);
		this.func_149647_a(BYGTab.tab);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Masking keeps the index inside the 16-entry table for any input.
		return super.func_176203_a(VANILLA_META[meta & 15]);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return STORED_META[super.func_176201_c(state)];
	}

	@Override
	public boolean isFlammable(IBlockAccess blockAccess, BlockPos pos, EnumFacing face) {
		return true;
	}

}
