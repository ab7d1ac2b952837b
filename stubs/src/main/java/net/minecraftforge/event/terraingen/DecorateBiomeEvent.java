// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.event.terraingen.DecorateBiomeEvent, not part of the mod.
package net.minecraftforge.event.terraingen;

public class DecorateBiomeEvent {
}
