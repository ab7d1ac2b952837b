// Stand-in for Forge 1.12.2's net.minecraftforge.common.crafting.IConditionFactory (host, not part of the mod).
package net.minecraftforge.common.crafting;

import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;

public interface IConditionFactory {
    BooleanSupplier parse(JsonContext context, JsonObject json);
}
