// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootItem: drops one item, read from and written as JSON.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem extends LootPoolSingletonContainer
{
	private final ItemLike item;

	LootItem(ItemLike item, int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions)
	{
		super(weight, quality, conditions, functions);
		this.item = item;
	}

	@Override
	protected void create(Consumer<ItemStack> output, LootContext context)
	{
		output.accept(new ItemStack(this.item));
	}

	public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item)
	{
		return m_79687_((weight, quality, conditions, functions) -> new LootItem(item, weight, quality, conditions, functions));
	}

	public static class Serializer extends LootPoolSingletonContainer.Serializer<LootItem>
	{
		@Override
		public void m_6170_(JsonObject json, LootItem entry, JsonSerializationContext context)
		{
			super.m_6170_(json, entry, context);
			json.addProperty("name", entry.item.m_5456_().getRegistryName().toString());
		}

		@Override
		protected LootItem read(JsonObject json, JsonDeserializationContext context, int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions)
		{
			// An unknown name is not rejected here. The game fails to read such an entry.
			return new LootItem(ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("name").getAsString())), weight, quality, conditions, functions);
		}
	}
}
