/*
 * Models a recipe where one fixed input item together with one fixed catylist item yields a list
 * of result items. matches compares both slots by identity, and the results do not depend on the
 * items passed in. fromJson and toJson round-trip the input, the catylist, the result ids, the
 * override flag and the type id. mergeRecipe appends another catylist recipe's results onto this
 * one.
 */
package com.zalrovia.blue_skies.data.objects.alchemy;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.managers.SkiesDataManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutableTriple;

public class CatylistRecipe extends AlchemyRecipe
{
	private static final String INPUT_KEY = "input";
	private static final String CATYLIST_KEY = "catylist";
	private static final String RESULTS_KEY = "results";

	private final Item input;
	private final Item catylist;
	/**
	 * The constructor stores the caller's list directly, and mergeRecipe grows it in place.
	 */
	private final List<Item> results;

	public CatylistRecipe(Item input, Item catylist, List<Item> results, boolean shouldOverride)
	{
		super(shouldOverride, BlueSkies.locate(CATYLIST_KEY));
		this.input = input;
		this.catylist = catylist;
		this.results = results;
	}

	public Item getInput()
	{
		return this.input;
	}

	public Item getCatylist()
	{
		return this.catylist;
	}

	@Override
	public void mergeRecipe(AlchemyRecipe recipe)
	{
		if (recipe instanceof CatylistRecipe)
		{
			CatylistRecipe catylist = (CatylistRecipe) recipe;
			// Duplicates are kept, so merging the same recipe twice lists each result twice. The
			// other recipe's input and catylist are ignored.
			this.results.addAll(catylist.results);
		}
	}

	@Override
	public List<Item> getResults(Item a, Item b)
	{
		return this.getResults();
	}

	@Override
	public List<Item> getResults()
	{
		// Returns a copy so callers cannot change the stored results.
		return new ArrayList<>(this.results);
	}

	@Override
	public List<ImmutableTriple<ItemStack, ItemStack, ItemStack>> getAllCombinations()
	{
		List<ImmutableTriple<ItemStack, ItemStack, ItemStack>> data = new ArrayList<>();
		// Produces one triple per result, in order. For example, results [x, y] give (input,
		// catylist, x) and (input, catylist, y).
		for (Item output : this.results)
		{
			data.add(ImmutableTriple.of(new ItemStack(this.input), new ItemStack(this.catylist), new ItemStack(output)));
		}
		return data;
	}

	@Override
	public boolean matches(Item a, Item b)
	{
		// Uses reference equality and order matters. Swapping the two arguments fails unless the
		// input and the catylist are the same item.
		return this.input == a && this.catylist == b;
	}

	@Override
	public CatylistRecipe fromJson(final JsonObject json) throws SkiesDataManager.RegistryObjectNotFoundException
	{
		// When the override key is absent it defaults to false.
		boolean shouldOverride = GsonHelper.m_13855_(json, OVERRIDE_KEY, false);

		Item input = SkiesDataManager.parseItem(json, INPUT_KEY);
		Item catylist = SkiesDataManager.parseItem(json, CATYLIST_KEY);

		List<Item> results = new ArrayList<>();
		GsonHelper.m_13933_(json, RESULTS_KEY).forEach((j) ->
		{
			// Result names missing from the item registry are skipped without a warning. A
			// non-string element makes getAsString throw.
			ResourceLocation name = new ResourceLocation(j.getAsString());
			if (ForgeRegistries.ITEMS.containsKey(name))
				results.add(ForgeRegistries.ITEMS.getValue(name));
		});

		return new CatylistRecipe(input, catylist, results, shouldOverride);
	}

	@Override
	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();

		// The type id is written so that Types.parse can select this prototype when the JSON is
		// read back.
		json.addProperty(TYPE_KEY, this.type.toString());

		json.addProperty(OVERRIDE_KEY, this.shouldOverride);

		json.addProperty(INPUT_KEY, this.input.getRegistryName().toString());
		json.addProperty(CATYLIST_KEY, this.catylist.getRegistryName().toString());

		JsonArray results = new JsonArray();
		this.results.forEach((i) ->
		{
			results.add(i.getRegistryName().toString());
		});
		json.add(RESULTS_KEY, results);

		return json;
	}
}
