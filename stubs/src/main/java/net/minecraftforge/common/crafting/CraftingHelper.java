// Stand-in for Forge 1.12.2's net.minecraftforge.common.crafting.CraftingHelper, recipe conditions part (host, not part of the mod).
package net.minecraftforge.common.crafting;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CraftingHelper {
    /**
     * Starts empty and only ever holds the types read from mods' _factories.json, unlike Forge,
     * which also registers its own condition types such as forge:mod_loaded, forge:not, forge:or
     * and forge:and.
     */
    private static final Map<String, IConditionFactory> CONDITIONS = new HashMap<>();

    /** Registers the condition factories named in assets/<modid>/recipes/_factories.json as <modid>:<name>. */
    public static void loadFactories(String modid) throws Exception {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + modid + "/recipes/_factories.json");
        if (in == null) {
            return;
        }
        JsonObject factories;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            factories = new JsonParser().parse(reader).getAsJsonObject();
        }
        JsonContext context = new JsonContext(modid);
        // Only the "conditions" section is read; Forge also registers the "ingredients" and
        // "recipes" factories named in this file.
        if (factories.has("conditions")) {
            for (Map.Entry<String, JsonElement> entry : factories.getAsJsonObject("conditions").entrySet()) {
                Class<?> cls = Class.forName(entry.getValue().getAsString(), true, Thread.currentThread().getContextClassLoader());
                CONDITIONS.put(context.appendModId(entry.getKey()), (IConditionFactory) cls.newInstance());
            }
        }
    }

    public static BooleanSupplier getCondition(JsonObject json, JsonContext context) {
        String type = context.appendModId(json.get("type").getAsString());
        IConditionFactory factory = CONDITIONS.get(type);
        if (factory == null) {
            throw new IllegalArgumentException("Unknown condition type: " + type);
        }
        return factory.parse(context, json);
    }

    /** A recipe's "conditions" array holds when every condition in it does. */
    public static boolean processConditions(JsonArray conditions, JsonContext context) {
        for (JsonElement condition : conditions) {
            if (!getCondition(condition.getAsJsonObject(), context).getAsBoolean()) {
                return false;
            }
        }
        return true;
    }
}
