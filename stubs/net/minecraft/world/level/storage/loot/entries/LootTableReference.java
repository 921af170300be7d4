// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootTableReference: drops what another loot table drops, read from and written as JSON.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableReference extends LootPoolSingletonContainer
{
	private final ResourceLocation name;

	private LootTableReference(ResourceLocation name, int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions)
	{
		super(weight, quality, conditions, functions);
		this.name = name;
	}

	@Override
	protected void create(Consumer<ItemStack> output, LootContext context)
	{
		context.getLootTable(this.name).getRandomItemsRaw(context, output);
	}

	public static LootPoolSingletonContainer.Builder<?> m_79776_(ResourceLocation name)
	{
		return m_79687_((weight, quality, conditions, functions) -> new LootTableReference(name, weight, quality, conditions, functions));
	}

	public static class Serializer extends LootPoolSingletonContainer.Serializer<LootTableReference>
	{
		@Override
		public void m_6170_(JsonObject json, LootTableReference entry, JsonSerializationContext context)
		{
			super.m_6170_(json, entry, context);
			json.addProperty("name", entry.name.toString());
		}

		@Override
		protected LootTableReference read(JsonObject json, JsonDeserializationContext context, int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions)
		{
			return new LootTableReference(new ResourceLocation(json.get("name").getAsString()), weight, quality, conditions, functions);
		}
	}
}
