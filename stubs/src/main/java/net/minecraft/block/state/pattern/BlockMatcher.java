// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.state.pattern.BlockMatcher, not part of the mod.
package net.minecraft.block.state.pattern;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

/** Matches states of one block, whatever their properties. */
public class BlockMatcher implements Predicate<IBlockState> {
    private final Block block;

    private BlockMatcher(Block block) {
        this.block = block;
    }

    public static BlockMatcher func_177642_a(Block block) {
        return new BlockMatcher(block);
    }

    public boolean apply(@Nullable IBlockState state) {
        return state != null && state.func_177230_c() == block;
    }
}
