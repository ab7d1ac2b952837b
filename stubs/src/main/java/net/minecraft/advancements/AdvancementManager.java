// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.advancements.AdvancementManager, not part of the mod.
package net.minecraft.advancements;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;

/** The advancements loaded from assets/&lt;namespace&gt;/advancements/&lt;path&gt;.json on the class path. */
public class AdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<ResourceLocation, Advancement>();

    /** The advancement of that id, or null when no JSON defines it. */
    public Advancement func_192778_a(ResourceLocation id) {
        if (!loaded.containsKey(id)) {
            loaded.put(id, load(id));
        }
        return loaded.get(id);
    }

    private static Advancement load(ResourceLocation id) {
        String path = "/assets/" + id.func_110624_b() + "/advancements/" + id.func_110623_a() + ".json";
        try (InputStream in = AdvancementManager.class.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new Advancement(id, new LinkedHashSet<String>(json.getAsJsonObject("criteria").keySet()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Could not read " + path, e);
        }
    }
}
