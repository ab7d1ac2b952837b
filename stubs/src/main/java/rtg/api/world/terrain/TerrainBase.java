// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.api.world.terrain.TerrainBase, not part of the mod.
package rtg.api.world.terrain;

import rtg.api.world.RTGWorld;

/**
 * A terrain gives the ground height of a column. Helpers: hills (0 to strength, broad), ground
 * noise (-strength to strength, fine), a cap that halves height above 160, and river carving where
 * river is 1 far from rivers and 0 on a river bed (heights above 62 are pulled down towards 62).
 */
public abstract class TerrainBase {
    public static final float HILL_SCALE = 200F;
    public static final float GROUND_SCALE = 24F;
    public static final float CAP_LEVEL = 160F;
    public static final float RIVER_LEVEL = 62F;

    public abstract float generateNoise(RTGWorld rtgWorld, int x, int y, float border, float river);

    public static float hills(float x, float y, float strength, RTGWorld rtgWorld) {
        return (rtgWorld.noise(x / HILL_SCALE, y / HILL_SCALE) + 1F) * 0.5F * strength;
    }

    public static float groundNoise(float x, float y, float strength, RTGWorld rtgWorld) {
        return rtgWorld.noise(x / GROUND_SCALE, y / GROUND_SCALE) * strength;
    }

    public static float mountainCap(float height) {
        return height > CAP_LEVEL ? CAP_LEVEL + (height - CAP_LEVEL) / 2F : height;
    }

    public static float riverized(float height, float river) {
        float r = Math.max(0F, Math.min(1F, river));
        return height > RIVER_LEVEL ? RIVER_LEVEL + (height - RIVER_LEVEL) * r : height;
    }

    /** A profile's own terrain: a flat base level with hills and ground noise of fixed strength. */
    public static class Rolling extends TerrainBase {
        private final float level, hillStrength, groundStrength;

        public Rolling(float level, float hillStrength, float groundStrength) {
            this.level = level;
            this.hillStrength = hillStrength;
            this.groundStrength = groundStrength;
        }

        @Override
        public float generateNoise(RTGWorld rtgWorld, int x, int y, float border, float river) {
            return riverized(mountainCap(level + hills(x, y, hillStrength, rtgWorld)
                    + groundNoise(x, y, groundStrength, rtgWorld)), river);
        }
    }
}
