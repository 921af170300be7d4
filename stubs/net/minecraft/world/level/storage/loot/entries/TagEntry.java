// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.TagEntry: offers each item of a tag as a choice of its own, read from and written as JSON.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.SerializationTags;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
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

	/**
	 * Always splits the tag into one choice per item. Minecraft's TagEntry does this only when its
	 * expand flag is set, and otherwise offers itself once and drops the whole tag. Reading here
	 * ignores "expand", and writing always sets it true.
	 */
	@Override
	public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> choices)
	{
		if (!this.canRun(context))
			return false;
		for (Item item : this.tag.m_6497_())
			choices.accept(new LootItem(item, this.weight, this.quality, new LootItemCondition[0], this.functions));
		return true;
	}

	@Override
	protected void create(Consumer<ItemStack> output, LootContext context)
	{
		this.tag.m_6497_().forEach(item -> output.accept(new ItemStack(item)));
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

		@Override
		protected TagEntry read(JsonObject json, JsonDeserializationContext context, int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions)
		{
			return new TagEntry(SerializationTags.m_13199_().m_144458_(Registry.f_122904_, new ResourceLocation(json.get("name").getAsString()), name -> new JsonSyntaxException("Unknown item tag '" + name + "'")), weight, quality, conditions, functions);
		}
	}
}
