// Stand-in for Forge 1.12.2's net.minecraftforge.fml.relauncher.SideOnly (host, not part of the mod; nothing is stripped here).
package net.minecraftforge.fml.relauncher;

public @interface SideOnly {
    Side value();
}
