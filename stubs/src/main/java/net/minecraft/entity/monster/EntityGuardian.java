// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.entity.monster.EntityGuardian, not part of the mod.
package net.minecraft.entity.monster;

public class EntityGuardian {
}
