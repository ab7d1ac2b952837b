// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): team.cqr.cqrepoured.world.structure.protection.ProtectedRegion, not part of the mod.
package team.cqr.cqrepoured.world.structure.protection;

import net.minecraft.util.math.BlockPos;

/** A box around a dungeon; start is its lowest corner, end its highest. */
public class ProtectedRegion {
    private final String name;
    private final BlockPos start;
    private final BlockPos end;

    public ProtectedRegion(String name, BlockPos a, BlockPos b) {
        this.name = name;
        this.start = new BlockPos(Math.min(a.func_177958_n(), b.func_177958_n()),
                Math.min(a.func_177956_o(), b.func_177956_o()), Math.min(a.func_177952_p(), b.func_177952_p()));
        this.end = new BlockPos(Math.max(a.func_177958_n(), b.func_177958_n()),
                Math.max(a.func_177956_o(), b.func_177956_o()), Math.max(a.func_177952_p(), b.func_177952_p()));
    }

    public String getName() {
        return name;
    }

    public BlockPos getStartPos() {
        return start;
    }

    public BlockPos getEndPos() {
        return end;
    }
}
