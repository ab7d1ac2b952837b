// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.util.ITooltipFlag, not part of the mod.
package net.minecraft.client.util;

public interface ITooltipFlag {
    boolean func_194127_a();

    enum TooltipFlags implements ITooltipFlag {
        NORMAL, ADVANCED;

        @Override
        public boolean func_194127_a() {
            return this == ADVANCED;
        }
    }
}
