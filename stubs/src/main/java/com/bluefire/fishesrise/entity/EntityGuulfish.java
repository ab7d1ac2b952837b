// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): com.bluefire.fishesrise.entity.EntityGuulfish, not part of the mod.
package com.bluefire.fishesrise.entity;

public class EntityGuulfish {
}
