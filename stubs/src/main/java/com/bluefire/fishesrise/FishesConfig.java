// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): com.bluefire.fishesrise.FishesConfig, not part of the mod.
package com.bluefire.fishesrise;

/** The fish mod's spawn weights; 0 switches a fish off. */
public class FishesConfig {
    public static int fishbonesSpawnWeight = 10;
    public static int bonetroutSpawnWeight = 10;
    public static int guulfishSpawnWeight = 2;
    public static int fossorSpawnWeight = 2;
}
