// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: tests stacks against its items and item tags, and reads and writes them as JSON.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.SerializationTags;
import net.minecraft.tags.Tag;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack>
{
	public static final Ingredient f_43901_ = new Ingredient(Stream.empty());
	private final Ingredient.Value[] values;

	protected Ingredient(Stream<? extends Ingredient.Value> values)
	{
		this.values = values.toArray(Ingredient.Value[]::new);
	}

	public ItemStack[] m_43908_()
	{
		return Arrays.stream(this.values).flatMap(value -> value.m_6223_().stream()).toArray(ItemStack[]::new);
	}

	@Override
	public boolean test(ItemStack stack)
	{
		if (stack == null)
			return false;
		// Only the empty ingredient takes an empty slot; one of a tag without items takes nothing.
		return this.values.length == 0 ? stack.m_41619_() : Arrays.stream(this.m_43908_()).anyMatch(item -> item.m_41720_() == stack.m_41720_());
	}

	public JsonElement m_43942_()
	{
		JsonArray values = new JsonArray();
		for (Ingredient.Value value : this.values)
		{
			JsonObject json = new JsonObject();
			// An unnamed tag leaves an empty object here; the game looks up its id and throws
			// without one.
			if (value instanceof Ingredient.ItemValue item)
				json.addProperty("item", item.item.m_41720_().getRegistryName().toString());
			else if (value instanceof Ingredient.TagValue tag && tag.tag instanceof Tag.Named<Item> named)
				json.addProperty("tag", named.m_6979_().toString());
			values.add(json);
		}
		return values.size() == 1 ? values.get(0) : values;
	}

	public static Ingredient m_43938_(Stream<? extends Ingredient.Value> values)
	{
		Ingredient ingredient = new Ingredient(values);
		return ingredient.values.length == 0 ? f_43901_ : ingredient;
	}

	public static Ingredient m_43929_(ItemLike... items)
	{
		// Empty stacks are kept here; the game filters them out, so air alone yields its empty
		// ingredient.
		return m_43938_(Arrays.stream(items).map(item -> new Ingredient.ItemValue(new ItemStack(item))));
	}

	public static Ingredient m_43911_(Tag<Item> tag)
	{
		return m_43938_(Stream.of(new Ingredient.TagValue(tag)));
	}

	/**
	 * An ingredient as a recipe file writes it: an item or an item tag, or an array of them.
	 */
	public static Ingredient fromJson(JsonElement json)
	{
		// An empty array yields the empty ingredient here, and an entry with both keys reads as a
		// tag; the game throws for each.
		Stream<JsonElement> values = json.isJsonArray() ? StreamSupport.stream(json.getAsJsonArray().spliterator(), false) : Stream.of(json);
		return m_43938_(values.map(JsonElement::getAsJsonObject).map(value -> value.has("tag") ? new Ingredient.TagValue(SerializationTags.m_13199_().m_144458_(Registry.f_122904_, new ResourceLocation(GsonHelper.m_13906_(value, "tag")), name -> new JsonSyntaxException("Unknown item tag '" + name + "'"))) : new Ingredient.ItemValue(new ItemStack(item(GsonHelper.m_13906_(value, "item"))))));
	}

	static Item item(String name)
	{
		// Air passes here; the game rejects it.
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		if (item == null)
			throw new JsonSyntaxException("Unknown item '" + name + "'");
		return item;
	}

	public interface Value
	{
		Collection<ItemStack> m_6223_();
	}

	public static class ItemValue implements Ingredient.Value
	{
		private final ItemStack item;

		public ItemValue(ItemStack item)
		{
			this.item = item;
		}

		@Override
		public Collection<ItemStack> m_6223_()
		{
			return Collections.singleton(this.item);
		}
	}

	public static class TagValue implements Ingredient.Value
	{
		private final Tag<Item> tag;

		public TagValue(Tag<Item> tag)
		{
			this.tag = tag;
		}

		@Override
		public Collection<ItemStack> m_6223_()
		{
			return this.tag.m_6497_().stream().map(ItemStack::new).collect(Collectors.toList());
		}
	}
}
