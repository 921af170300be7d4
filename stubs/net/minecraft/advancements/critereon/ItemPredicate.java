// Stand-in for Minecraft's net.minecraft.advancements.critereon.ItemPredicate: matches stacks by item, tag and enchantments, and reads/writes that as JSON.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.SerializationTags;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemPredicate
{
	public static final ItemPredicate f_45028_ = new ItemPredicate(null, null, List.of());
	@Nullable
	private final Tag<Item> tag;
	@Nullable
	private final Set<Item> items;
	private final List<EnchantmentPredicate> enchantments;

	public ItemPredicate(@Nullable Tag<Item> tag, @Nullable Set<Item> items, List<EnchantmentPredicate> enchantments)
	{
		this.tag = tag;
		this.items = items;
		this.enchantments = enchantments;
	}

	public boolean m_45049_(ItemStack stack)
	{
		if (this == f_45028_)
			return true;
		if (this.tag != null && !this.tag.m_8110_(stack.m_41720_()))
			return false;
		for (EnchantmentPredicate enchantment : this.enchantments)
			if (!enchantment.matches(stack))
				return false;
		return this.items == null || this.items.contains(stack.m_41720_());
	}

	/**
	 * Only "items", "tag" and "enchantments" are read; the game's predicate also reads count,
	 * durability, stored enchantments, potion and nbt, which are ignored here, so such conditions
	 * always pass.
	 */
	public static ItemPredicate m_45051_(@Nullable JsonElement element)
	{
		if (element == null || element.isJsonNull())
			return f_45028_;
		JsonObject json = element.getAsJsonObject();
		Set<Item> items = null;
		if (json.has("items"))
		{
			items = new LinkedHashSet<>();
			for (JsonElement name : json.getAsJsonArray("items"))
				items.add(ForgeRegistries.ITEMS.getValue(new ResourceLocation(name.getAsString())));
		}
		Tag<Item> tag = json.has("tag") ? SerializationTags.m_13199_().m_144458_(Registry.f_122904_, new ResourceLocation(json.get("tag").getAsString()), name -> new IllegalArgumentException("Unknown item tag '" + name + "'")) : null;
		List<EnchantmentPredicate> enchantments = new ArrayList<>();
		if (json.has("enchantments"))
			for (JsonElement enchantment : json.getAsJsonArray("enchantments"))
				enchantments.add(EnchantmentPredicate.fromJson(enchantment.getAsJsonObject()));
		return new ItemPredicate(tag, items, enchantments);
	}

	public JsonElement m_45048_()
	{
		if (this == f_45028_)
			return JsonNull.INSTANCE;
		JsonObject json = new JsonObject();
		if (this.items != null)
		{
			JsonArray names = new JsonArray();
			this.items.forEach(item -> names.add(String.valueOf(item.getRegistryName())));
			json.add("items", names);
		}
		if (this.tag instanceof Tag.Named<Item> named)
			json.addProperty("tag", named.m_6979_().toString());
		JsonArray enchantments = new JsonArray();
		for (EnchantmentPredicate enchantment : this.enchantments)
		{
			JsonObject enchantmentJson = new JsonObject();
			if (enchantment.enchantment != null)
				enchantmentJson.addProperty("enchantment", enchantment.enchantment.getRegistryName().toString());
			JsonObject levels = new JsonObject();
			if (enchantment.level.min != null)
				levels.addProperty("min", enchantment.level.min);
			if (enchantment.level.max != null)
				levels.addProperty("max", enchantment.level.max);
			if (levels.size() > 0)
				enchantmentJson.add("levels", levels);
			enchantments.add(enchantmentJson);
		}
		if (enchantments.size() > 0)
			json.add("enchantments", enchantments);
		return json;
	}

	public static class Builder
	{
		private final List<EnchantmentPredicate> enchantments = new ArrayList<>();
		@Nullable
		private Set<Item> items;
		@Nullable
		private Tag<Item> tag;

		public static ItemPredicate.Builder m_45068_()
		{
			return new ItemPredicate.Builder();
		}

		public ItemPredicate.Builder m_151445_(ItemLike... items)
		{
			this.items = new LinkedHashSet<>();
			for (ItemLike item : items)
				this.items.add(item.m_5456_());
			return this;
		}

		public ItemPredicate.Builder m_45069_(Tag<Item> tag)
		{
			this.tag = tag;
			return this;
		}

		public ItemPredicate.Builder m_45071_(EnchantmentPredicate enchantment)
		{
			this.enchantments.add(enchantment);
			return this;
		}

		public ItemPredicate m_45077_()
		{
			return new ItemPredicate(this.tag, this.items, List.copyOf(this.enchantments));
		}
	}
}
