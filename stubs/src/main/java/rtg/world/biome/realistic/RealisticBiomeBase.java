// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): rtg.world.biome.realistic.RealisticBiomeBase, not part of the mod.
package rtg.world.biome.realistic;

import net.minecraft.world.biome.Biome;
import rtg.api.world.biome.IRealisticBiome;
import rtg.api.world.terrain.TerrainBase;

/** Shared part of the realistic profiles: the base biome and a lazily built terrain. */
public abstract class RealisticBiomeBase implements IRealisticBiome {
    private final Biome baseBiome;
    private final float level, hills, ground;
    private TerrainBase terrain;

    protected RealisticBiomeBase(Biome baseBiome, float level, float hills, float ground) {
        this.baseBiome = baseBiome;
        this.level = level;
        this.hills = hills;
        this.ground = ground;
    }

    @Override
    public Biome baseBiome() {
        return baseBiome;
    }

    @Override
    public TerrainBase initTerrain() {
        return new TerrainBase.Rolling(level, hills, ground);
    }

    @Override
    public TerrainBase getTerrain() {
        if (terrain == null) {
            terrain = initTerrain();
        }
        return terrain;
    }
}
