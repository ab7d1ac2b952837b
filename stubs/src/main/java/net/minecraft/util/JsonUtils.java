// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.JsonUtils, not part of the mod.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class JsonUtils {
    private JsonUtils() {}

    /** The string member {@code name} of the object; a syntax error when it is missing or no string. */
    public static String func_151200_h(JsonObject json, String name) {
        JsonElement e = json.get(name);
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
            throw new JsonSyntaxException("Expected " + name + " to be a string");
        }
        return e.getAsString();
    }
}
