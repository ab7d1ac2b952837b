// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.server.management.PlayerList, not part of the mod.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;

/** The players online. */
public class PlayerList {
    private final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();

    /** Host: logs the player in, standing on the ground at the origin of its world. */
    public void addPlayer(EntityPlayerMP player) {
        players.add(player);
        BlockPos spawn = player.func_71121_q().func_175645_m(BlockPos.field_177992_a);
        player.func_70107_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D);
        player.func_71121_q().func_72838_d(player);
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : players) {
            if (player.func_70005_c_().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public String[] func_72369_d() {
        String[] names = new String[players.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = players.get(i).func_70005_c_();
        }
        return names;
    }
}
