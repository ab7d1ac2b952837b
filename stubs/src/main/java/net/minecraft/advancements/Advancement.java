// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.advancements.Advancement, not part of the mod.
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** An advancement: its id and the names of its criteria. */
public class Advancement {
    private final ResourceLocation id;
    private final Set<String> criteria;

    public Advancement(ResourceLocation id, Set<String> criteria) {
        this.id = id;
        this.criteria = criteria;
    }

    public ResourceLocation func_192067_g() {
        return id;
    }

    /** Host: the criterion names its JSON declares. */
    public Set<String> getCriteria() {
        return criteria;
    }
}
