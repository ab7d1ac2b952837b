/*
 * Parses a recipe condition that ignores both its JSON and context and reads the golden beetroot
 * pet regeneration setting anew each time it is evaluated.
 */
package rennevo.byg.recipe;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import net.minecraftforge.common.crafting.IConditionFactory;
import net.minecraftforge.common.crafting.JsonContext;

import rennevo.byg.Config;

/**
 * Recipe condition that holds while golden beetroot pet regeneration is enabled in the config.
 */
public class PetRegenEnabledCondition implements IConditionFactory {

	@Override
	public BooleanSupplier parse(JsonContext context, JsonObject json) {
		return Config::isGoldenBeetrootPetRegenEnabled;
	}
}
