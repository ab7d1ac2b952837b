// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): team.cqr.cqrepoured.world.structure.protection.IProtectedRegionManager, not part of the mod.
package team.cqr.cqrepoured.world.structure.protection;

import java.util.Collection;

public interface IProtectedRegionManager {
    Collection<ProtectedRegion> getProtectedRegions();
}
