/*
 * Checks alchemy recipes read from JSON through the recipe type registry: a transmute recipe's
 * item pool and how it matches, a catylist recipe's ordered matching, its NBT round trip, and the
 * errors each path raises. Each test calls TestGame.load before reading, so item names in the JSON
 * can be looked up. read is the shared entry point, and every recipe under test comes from it.
 */
package com.zalrovia.blue_skies.data.objects.alchemy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.data.managers.SkiesDataManager.RegistryObjectNotFoundException;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class AlchemyRecipeTest
{
	private static AlchemyRecipe read(String json) throws RegistryObjectNotFoundException
	{
		JsonObject object = JsonParser.parseString(json).getAsJsonObject();
		// The same object is read twice: Types.parse picks the recipe type from it, then that
		// type's fromJson builds the recipe. Nothing here catches, so a failed lookup reaches the
		// caller, which the error cases below rely on.
		return AlchemyRecipe.Types.parse(object).fromJson(object);
	}

	@Test
	void transmuteTurnsAnyItemOfItsPoolIntoAnother() throws RegistryObjectNotFoundException
	{
		// Comes before read, because the names in the JSON are looked up as the recipe is built,
		// and an unknown name is then dropped or rejected.
		TestGame.load();
		// Unknown and blacklisted names leave the pool, and an item named twice is in it once.
		AlchemyRecipe recipe = read("{\"type\": \"blue_skies:transmute\", \"items\": [\"minecraft:iron_ingot\", \"blue_skies:ventium_ingot\", \"minecraft:iron_ingot\", \"blue_skies:falsite_ingot\", \"blue_skies:no_such_item\"], \"blacklist\": [\"blue_skies:falsite_ingot\"]}");
		// The pool keeps the first appearance of each name. The repeated iron ingot, the
		// blacklisted name and the unknown name drop out, leaving two entries in JSON order.
		assertEquals(List.of(Items.f_42416_, SkiesItems.ventium_ingot), recipe.getResults());
		// Given an item of the pool, the results are the pool without that item, so with two
		// entries only the other one is left.
		assertEquals(List.of(SkiesItems.ventium_ingot), recipe.getResults(Items.f_42416_, Items.f_41852_));
		// Two pool entries give two combinations, one for each item that can be put in.
		assertEquals(2, recipe.getAllCombinations().size());
		// It takes one item alone.
		assertTrue(recipe.matches(Items.f_42416_, Items.f_41852_) && recipe.matches(Items.f_42416_, null));
		// A second real item in the other slot fails the match, and so does an item named only in
		// the blacklist.
		assertFalse(recipe.matches(Items.f_42416_, SkiesItems.ventium_ingot));
		assertFalse(recipe.matches(SkiesItems.falsite_ingot, Items.f_41852_));

		// A recipe needs items or a tag to be built.
		assertThrows(IllegalStateException.class, () -> TransmuteRecipe.builder("empty").resultBlacklist(Items.f_42416_).build());
	}

	@Test
	void catylistTurnsItsInputWithItsCatylist() throws RegistryObjectNotFoundException
	{
		TestGame.load();
		// The unknown name among the results is dropped without failing the read, unlike an
		// unknown input below.
		AlchemyRecipe recipe = read("{\"type\": \"blue_skies:catylist\", \"input\": \"minecraft:iron_ingot\", \"catylist\": \"blue_skies:soul_fragment\", \"results\": [\"blue_skies:falsite_ingot\", \"blue_skies:no_such_item\"]}");
		assertEquals(List.of(SkiesItems.falsite_ingot), recipe.getResults());
		// The JSON gives no override field, and the recipe reports false for it.
		assertFalse(recipe.shouldOverride);
		// The input goes first.
		assertTrue(recipe.matches(Items.f_42416_, SkiesItems.soul_fragment));
		assertFalse(recipe.matches(SkiesItems.soul_fragment, Items.f_42416_));

		// Sent as NBT and read back whole.
		CompoundTag nbt = recipe.toNbt(recipe);
		// The round trip is compared through toJson, so any field that toNbt loses or fromNbt
		// misreads shows up as a difference.
		assertEquals(recipe.toJson(), AlchemyRecipe.Types.parse(nbt).fromNbt(nbt).toJson());

		// The errors: an unknown input, an unknown type, a recipe of another kind, unreadable NBT.
		assertThrows(RegistryObjectNotFoundException.class, () -> read("{\"type\": \"blue_skies:catylist\", \"input\": \"blue_skies:no_such_item\", \"catylist\": \"minecraft:stick\", \"results\": []}"));
		// Types.get throws for a location no recipe type is registered under, rather than
		// returning null.
		assertThrows(IllegalArgumentException.class, () -> AlchemyRecipe.Types.get(BlueSkies.locate("distill")));
		// toNbt on this catylist recipe refuses a recipe of another type passed to it.
		assertThrows(IllegalArgumentException.class, () -> recipe.toNbt(TransmuteRecipe.builder("t").items(Items.f_42398_).build()));
		// The tag written above is changed in place. An unknown catylist name then makes fromNbt
		// return null, whereas the JSON path throws.
		nbt.m_128359_("catylist", "blue_skies:no_such_item");
		assertNull(recipe.fromNbt(nbt));
	}
}
