// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): oe.block.BlockCoralBlockDead, not part of the mod.
package oe.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/** A full block of bleached coral. */
public class BlockCoralBlockDead extends Block {
    public BlockCoralBlockDead() {
        super(Material.field_151576_e);
    }
}
