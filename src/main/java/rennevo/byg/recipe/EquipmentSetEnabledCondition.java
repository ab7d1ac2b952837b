/*
 * Recipe JSON condition that reads the string field set and gates the recipe on whether the config
 * enables that equipment set.
 */
package rennevo.byg.recipe;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import net.minecraft.util.JsonUtils;
import net.minecraftforge.common.crafting.IConditionFactory;
import net.minecraftforge.common.crafting.JsonContext;

import rennevo.byg.Config;

public class EquipmentSetEnabledCondition implements IConditionFactory {

	@Override
	public BooleanSupplier parse(JsonContext context, JsonObject json) {
		String set = JsonUtils.func_151200_h(json, "set");
		// The lambda asks the config on every evaluation, so a changed setting is seen without
		// reparsing the recipe.
		return () -> Config.isEquipmentSetEnabled(set);

	}
}
