// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.advancements.PlayerAdvancements, not part of the mod.
package net.minecraft.advancements;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;

/** The advancement criteria one player has been granted. */
public class PlayerAdvancements {
    private final EntityPlayerMP player;
    private final Map<Advancement, Set<String>> granted = new HashMap<Advancement, Set<String>>();

    public PlayerAdvancements(EntityPlayerMP player) {
        this.player = player;
    }

    /** Grants criterion of advancement; false when it was already granted. */
    public boolean func_192750_a(Advancement advancement, String criterion) {
        Set<String> set = granted.get(advancement);
        if (set == null) {
            set = new LinkedHashSet<String>();
            granted.put(advancement, set);
        }
        return set.add(criterion);
    }

    /** Host: the criteria of advancement granted so far. */
    public Set<String> getGrantedCriteria(Advancement advancement) {
        Set<String> set = granted.get(advancement);
        return set == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(set);
    }
}
