// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockFalling, not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** A block that falls; the flag makes world generation place it without falling. */
public class BlockFalling extends Block {
    public static boolean field_149832_M;

    public BlockFalling(Material material) {
        super(material);
    }
}
