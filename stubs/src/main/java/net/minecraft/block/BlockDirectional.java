// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockDirectional, not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;

/** A block facing any of the six directions. */
public abstract class BlockDirectional extends Block {
    public static final PropertyDirection field_176387_N = PropertyDirection.func_177714_a("facing");

    protected BlockDirectional(Material material) {
        super(material);
    }
}
