// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.TagEntry: drops each item of a tag, kept as given, written as JSON.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class TagEntry extends LootPoolSingletonContainer
{
	private final Tag<Item> tag;

	private TagEntry(Tag<Item> tag, int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions)
	{
		super(weight, quality, conditions, functions);
		this.tag = tag;
	}

	public static LootPoolSingletonContainer.Builder<?> m_79856_(Tag<Item> tag)
	{
		return m_79687_((weight, quality, conditions, functions) -> new TagEntry(tag, weight, quality, conditions, functions));
	}

	public static class Serializer extends LootPoolSingletonContainer.Serializer<TagEntry>
	{
		@Override
		public void m_6170_(JsonObject json, TagEntry entry, JsonSerializationContext context)
		{
			super.m_6170_(json, entry, context);
			json.addProperty("name", ((Tag.Named<Item>) entry.tag).m_6979_().toString());
			json.addProperty("expand", true);
		}
	}
}
