/*
 * Blanket weed: a flat weed floating on still water, like a lily pad; FACING (horizontal) turns it
 * to face the player who placed it, or a random way when world generation lays it.
 */
package rennevo.byg.blocks;

import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;

public class BlockBlanketWeed extends BlockBush {

	private static final AxisAlignedBB WEED_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.0625D, 1.0D);

	public BlockBlanketWeed() {
		super(Material.field_151585_k);
		this.setRegistryName("blanket_weed");
		this.func_149663_c("blanket_weed");
		this.func_149672_a(SoundType.field_185850_c);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BlockHorizontal.field_185512_D, EnumFacing.NORTH));
	}

	@Override
	protected boolean func_185514_i(IBlockState state) {
		// Only a still water source holds the weed up.
		return state.func_185904_a() == Material.field_151586_h && state.func_177229_b(BlockLiquid.field_176367_b) == 0;
	}

	@Override
	public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
		// A water plant, so no dry ground sustains it.
		return EnumPlantType.Water;
	}

	@Override
	public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
		return this.func_185514_i(world.func_180495_p(pos.func_177977_b()));
	}

	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return this.func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, placer.func_174811_aO().func_176734_d());
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return WEED_AABB;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] {BlockHorizontal.field_185512_D});
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, EnumFacing.func_176731_b(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(BlockHorizontal.field_185512_D).func_176736_b();
	}
}
