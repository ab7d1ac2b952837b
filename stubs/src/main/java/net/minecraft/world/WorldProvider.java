// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.WorldProvider, not part of the mod.
package net.minecraft.world;

/** The dimension a world belongs to. */
public class WorldProvider {
    protected final World world;
    private final int dimension;

    public WorldProvider(World world, int dimension) {
        this.world = world;
        this.dimension = dimension;
    }

    public int getDimension() {
        return dimension;
    }
}
