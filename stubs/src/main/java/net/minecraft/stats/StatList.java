// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.stats.StatList, not part of the mod.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class StatList {
    /** The "used" statistic of an item. */
    public static StatBase func_188057_b(Item item) {
        return new StatBase("stat.useItem." + item.getRegistryName());
    }
}
