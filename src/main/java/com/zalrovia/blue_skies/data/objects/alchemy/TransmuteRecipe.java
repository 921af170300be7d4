/*
 * Models a transmutation pool built from explicit item ids plus the contents of item tags, minus a
 * blacklist. Any pool item, placed alone, can become any other pool item. getResults builds the
 * pool once, removes duplicates, caches it and hands out copies, and matching and combinations all
 * go through it. fromJson reads three optional string arrays and the override flag, and toJson
 * writes them back sorted. Builder collects the same three lists and rejects a recipe that has
 * neither items nor tags.
 */
package com.zalrovia.blue_skies.data.objects.alchemy;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.managers.SkiesDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.SerializationTags;
import net.minecraft.tags.Tag;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

import org.apache.commons.lang3.tuple.ImmutableTriple;

public class TransmuteRecipe extends AlchemyRecipe
{
	private final List<ResourceLocation> items;
	private final List<Tag<Item>> itemTags;
	private final List<ResourceLocation> resultBlacklist;

	/**
	 * Filled on the first getResults call and reused for every later call.
	 */
	@Nullable
	protected List<Item> cachedResults = null;

	private static final String ITEMS_KEY = "items";
	private static final String TAGS_KEY = "tags";
	private static final String BLACKLIST_KEY = "blacklist";

	public TransmuteRecipe(List<ResourceLocation> items, List<Tag<Item>> itemTags, List<ResourceLocation> resultBlacklist, boolean shouldOverride)
	{
		super(shouldOverride, BlueSkies.locate("transmute"));
		this.items = items;
		this.itemTags = itemTags;
		this.resultBlacklist = resultBlacklist;
	}

	@Override
	public void mergeRecipe(AlchemyRecipe recipe)
	{
		if (recipe instanceof TransmuteRecipe)
		{
			TransmuteRecipe transmute = (TransmuteRecipe) recipe;
			// Appends without removing duplicates; getResults removes them when it builds the
			// pool.
			this.items.addAll(transmute.items);
			this.itemTags.addAll(transmute.itemTags);
			this.resultBlacklist.addAll(transmute.resultBlacklist);
		}
	}

	@Override
	public List<Item> getResults(Item a, Item b)
	{
		List<Item> results = this.getResults();
		// List.remove removes only the first occurrence, but the pool has no duplicates, so each
		// argument disappears completely. Removing an item that is not present changes nothing.
		// For example, pool [A, B, C] with arguments A and B gives [C].
		results.remove(a);
		results.remove(b);
		return results;
	}

	@Override
	public List<Item> getResults()
	{
		if (this.cachedResults == null)
		{
			// Explicit ids come first and unknown ids are dropped.
			List<Item> results = this.toItemList(this.items);

			if (!this.itemTags.isEmpty())
			{
				// Tag contents are appended after the explicit items, so the pool keeps that
				// order.
				this.itemTags.forEach((tag) -> results.addAll(tag.m_6497_()));
			}

			if (!this.resultBlacklist.isEmpty())
			{
				// Blacklist ids go through the same registry filter first. removeAll then strips
				// every occurrence of each listed item.
				results.removeAll(this.toItemList(this.resultBlacklist));
			}

			// Keeps the first occurrence of each item in its original order. For example, [A, B,
			// A, C] becomes [A, B, C].
			List<Item> noDuplicates = new ArrayList<>();
			int size = results.size();
			for (int i = 0; i < size; i++)
			{
				Item item = results.get(i);
				if (!noDuplicates.contains(item))
				{
					noDuplicates.add(item);
				}
			}

			this.cachedResults = noDuplicates;
		}

		// Returns a copy so callers such as getResults(a, b) can remove items without corrupting
		// the cache.
		return new ArrayList<>(this.cachedResults);
	}

	@Override
	public List<ImmutableTriple<ItemStack, ItemStack, ItemStack>> getAllCombinations()
	{
		List<ImmutableTriple<ItemStack, ItemStack, ItemStack>> data = new ArrayList<>();
		// Pairs every pool item with every other pool item. With n items, none of them
		// Items.f_41852_, this gives n*(n-1) triples; for example, 3 items give 6. The middle slot
		// is always ItemStack.f_41583_.
		for (Item input : this.getResults())
		{
			for (Item output : this.getResults(input, Items.f_41852_))
			{
				data.add(ImmutableTriple.of(new ItemStack(input), ItemStack.f_41583_, new ItemStack(output)));
			}
		}
		return data;
	}

	@Override
	public boolean matches(Item a, Item b)
	{
		// The second slot must be Items.f_41852_ or null, and the first must be in the pool. Each
		// call builds a fresh copy of the pool.
		return (b == Items.f_41852_ || b == null) && this.getResults().contains(a);
	}

	@Override
	public TransmuteRecipe fromJson(final JsonObject json)
	{
		List<ResourceLocation> items = new ArrayList<>();
		// A missing key defaults to an empty array, so each of the three lists is optional. Every
		// element must be a string id.
		GsonHelper.m_13832_(json, ITEMS_KEY, new JsonArray()).forEach((element) ->
		{
			items.add(new ResourceLocation(element.getAsString()));
		});

		List<Tag<Item>> tags = new ArrayList<>();
		GsonHelper.m_13832_(json, TAGS_KEY, new JsonArray()).forEach((element) ->
		{
			ResourceLocation name = new ResourceLocation(element.getAsString());
			// The lambda only builds the exception for an unknown tag. A null result is logged and
			// the tag is left out.
			Tag<Item> tag = SerializationTags.m_13199_().m_144458_(Registry.f_122904_, name, (tagLocation) ->
			{
				return new IllegalStateException("Unknown tag: " + tagLocation);
			});

			if (tag != null)
				tags.add(tag);
			else
				SkiesDataManager.LOGGER.warn("The tag {} was not found.", name.toString());
		});

		List<ResourceLocation> resultBlacklist = new ArrayList<>();
		GsonHelper.m_13832_(json, BLACKLIST_KEY, new JsonArray()).forEach((element) ->
		{
			resultBlacklist.add(new ResourceLocation(element.getAsString()));
		});

		// The override flag defaults to false.
		return new TransmuteRecipe(items, tags, resultBlacklist, GsonHelper.m_13855_(json, OVERRIDE_KEY, false));
	}

	@Override
	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();

		json.addProperty(TYPE_KEY, this.type.toString());

		json.addProperty(OVERRIDE_KEY, this.shouldOverride);

		// Empty lists are left out entirely, which fromJson reads back as empty.
		if (!this.items.isEmpty())
		{
			JsonArray itemNames = new JsonArray();
			// Sorting makes the same contents produce the same JSON no matter the insertion or
			// merge order.
			this.items.stream().sorted((a, b) ->
			{
				return a.compareTo(b);
			}).forEach((i) ->
			{
				itemNames.add(i.toString());
			});
			json.add(ITEMS_KEY, itemNames);
		}

		if (!this.itemTags.isEmpty())
		{
			JsonArray tagNames = new JsonArray();
			// Maps each tag back to its id through the same tag collection, and the comparator
			// below calls it twice per comparison.
			Function<Tag<Item>, String> getName = t -> SerializationTags.m_13199_().m_144454_(Registry.f_122904_, t, () -> new IllegalStateException("Unknown tag: " + t)).toString();
			this.itemTags.stream().sorted((a, b) -> getName.apply(a).compareTo(getName.apply(b))).forEach((t) -> tagNames.add(getName.apply(t)));
			json.add(TAGS_KEY, tagNames);
		}

		if (!this.resultBlacklist.isEmpty())
		{
			JsonArray blacklistNames = new JsonArray();
			this.resultBlacklist.stream().sorted((a, b) ->
			{
				return a.compareTo(b);
			}).forEach((i) ->
			{
				blacklistNames.add(i.toString());
			});
			json.add(BLACKLIST_KEY, blacklistNames);
		}

		return json;
	}

	public static Builder builder(String name)
	{
		return new Builder(name);
	}

	public static class Builder
	{
		/**
		 * Used only in the error message from build and by getName.
		 */
		private final String name;
		private boolean shouldOverride = false;
		/**
		 * build passes these lists to the recipe without copying them.
		 */
		private List<ResourceLocation> items = new ArrayList<>();
		private List<Tag<Item>> itemTags = new ArrayList<>();
		private List<ResourceLocation> resultBlacklist = new ArrayList<>();

		private Builder(String name)
		{
			this.name = name;
		}

		public Builder shouldOverride()
		{
			this.shouldOverride = true;
			return this;
		}

		public Builder items(ItemLike... items)
		{
			for (ItemLike item : items)
			{
				// Records the registry name of each ItemLike's item, not the object itself.
				this.items.add(item.m_5456_().getRegistryName());
			}

			return this;
		}

		public Builder items(List<ItemLike> items)
		{
			return this.items(items.toArray(new ItemLike[0]));
		}

		public Builder withTag(Tag<Item> itemTag)
		{
			this.itemTags.add(itemTag);

			return this;
		}

		public Builder resultBlacklist(ItemLike... items)
		{
			for (ItemLike item : items)
			{
				this.resultBlacklist.add(item.m_5456_().getRegistryName());
			}

			return this;
		}

		/**
		 * Builds ids from one namespace and several paths. For example, ("mod", "a", "b") adds
		 * mod:a and mod:b.
		 */
		public Builder resultBlacklist(String modID, String... itemNames)
		{
			for (String itemName : itemNames)
			{
				this.resultBlacklist.add(new ResourceLocation(modID, itemName));
			}

			return this;
		}

		public String getName()
		{
			return this.name;
		}

		public TransmuteRecipe build()
		{
			// At least one item id or tag is required; a blacklist on its own is rejected. The
			// pool can still turn out empty if every id is unknown.
			if (this.items.isEmpty() && this.itemTags.isEmpty())
			{
				throw new IllegalStateException("Transmute recipe with name " + this.name + " had no items");
			}

			return new TransmuteRecipe(this.items, this.itemTags, this.resultBlacklist, this.shouldOverride);
		}
	}
}
