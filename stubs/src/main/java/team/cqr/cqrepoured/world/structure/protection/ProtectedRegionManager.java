// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): team.cqr.cqrepoured.world.structure.protection.ProtectedRegionManager, not part of the mod.
package team.cqr.cqrepoured.world.structure.protection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.World;

/** The protected regions of one world. */
public class ProtectedRegionManager implements IProtectedRegionManager {
    private static final Map<World, ProtectedRegionManager> MANAGERS = Collections.synchronizedMap(new WeakHashMap<>());

    private final List<ProtectedRegion> regions = new ArrayList<>();

    /** The world's manager, or null when no region was ever added in that world. */
    public static IProtectedRegionManager getInstance(World world) {
        return MANAGERS.get(world);
    }

    /** Host: the world's manager, created on first use. */
    public static ProtectedRegionManager getOrCreate(World world) {
        return MANAGERS.computeIfAbsent(world, w -> new ProtectedRegionManager());
    }

    /** Host: adds a region. */
    public void addProtectedRegion(ProtectedRegion region) {
        regions.add(region);
    }

    /** Host: removes a region. */
    public void removeProtectedRegion(ProtectedRegion region) {
        regions.remove(region);
    }

    @Override
    public Collection<ProtectedRegion> getProtectedRegions() {
        return Collections.unmodifiableList(new ArrayList<>(regions));
    }
}
