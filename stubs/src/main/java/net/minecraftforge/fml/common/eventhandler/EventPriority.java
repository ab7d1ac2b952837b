// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.EventPriority (host, not part of the mod).
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
