/*
 * Axis-oriented log blocks that can, when removed, trigger the wide-canopy decay check in
 * BlockBygLeaves. The axis is stored in metadata with a custom mapping, and silk harvesting
 * follows a constructor flag.
 */
package rennevo.byg.blocks;

import net.minecraft.block.BlockLog;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import rennevo.byg.client.BYGTab;

public class BlockDirectionalLogBase extends BlockLog {

	private final boolean silkHarvest;
	private final boolean supportsWideCanopy;

	public BlockDirectionalLogBase(String name, int harvestLevel, boolean silkHarvest) {
		this(name, harvestLevel, silkHarvest, false);
	}

	/**
	 * @param supportsWideCanopy when true, destroying this log checks for nearby wide-canopy
	 *        leaves (see {@link BlockBygLeaves#withCanopySupport}) that are no longer supported
	 *        and begins their decay.
	 */
	public BlockDirectionalLogBase(String name, int harvestLevel, boolean silkHarvest,
			boolean supportsWideCanopy) {
		this.silkHarvest = silkHarvest;
		this.supportsWideCanopy = supportsWideCanopy;
		this.setRegistryName(name);
		this.func_149663_c(name);
		this.func_149672_a(SoundType.field_185848_a);
		this.setHarvestLevel("axe", harvestLevel);
		this.func_149711_c(2.0F);
		this.func_149752_b(10.0f);
		this.func_149715_a(0f);
		// Full light opacity, unlike the leaves, which use 1.
		this.func_149713_g(255);
		this.func_149647_a(BYGTab.tab);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176299_a, BlockLog.EnumAxis.Y));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176299_a });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Reads meta 0 or 1 as X, 4 or 5 as Z, 6 as no axis, and every other value, including 2
		// and 3, as the default Y. Writing produces 1, 5, 6 and 3, so each written value reads
		// back to the same axis.
		IBlockState state = this.func_176223_P();

		switch (meta) {
		case 0:
		case 1:
			state = state.func_177226_a(field_176299_a, BlockLog.EnumAxis.X);
			break;
		case 4:
		case 5:
			state = state.func_177226_a(field_176299_a, BlockLog.EnumAxis.Z);
			break;
		case 6:
			state = state.func_177226_a(field_176299_a, BlockLog.EnumAxis.NONE);
			break;
		default:
			break;
		}
		return state;
	}

	@Override
	public int func_176201_c(IBlockState state) {
		int meta = 0;

		switch (state.func_177229_b(field_176299_a)) {
		case X:
			meta = 1;
			break;
		case Z:
			meta = 5;
			break;
		case NONE:
			meta = 6;
			break;
		default:
			meta = 3;
			break;
		}
		return meta;
	}

	@Override
	public boolean isFlammable(IBlockAccess blockAccess, BlockPos pos, EnumFacing face) {
		return true;
	}

	@Override
	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
		return silkHarvest;
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		// Parent removal runs first, so the canopy check reads whatever block now fills this
		// position and receives this log type as the removed block.
		super.func_180663_b(world, pos, state);
		if (supportsWideCanopy) {
			BlockBygLeaves.checkCanopyAfterLogBreak(world, pos, this);
		}
	}
}
