// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition: tests the broken block and its properties, kept as given, written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootContext;

public class LootItemBlockStatePropertyCondition implements LootItemCondition
{
	private final Block block;
	private final StatePropertiesPredicate.Builder properties;

	private LootItemBlockStatePropertyCondition(Block block, StatePropertiesPredicate.Builder properties)
	{
		this.block = block;
		this.properties = properties;
	}

	@Override
	public boolean test(LootContext context)
	{
		return false;
	}

	public static LootItemBlockStatePropertyCondition.Builder m_81769_(Block block)
	{
		return new LootItemBlockStatePropertyCondition.Builder(block);
	}

	public static class Builder implements LootItemCondition.Builder
	{
		private final Block block;
		private StatePropertiesPredicate.Builder properties;

		private Builder(Block block)
		{
			this.block = block;
		}

		public LootItemBlockStatePropertyCondition.Builder m_81784_(StatePropertiesPredicate.Builder properties)
		{
			this.properties = properties;
			return this;
		}

		@Override
		public LootItemCondition m_6409_()
		{
			return new LootItemBlockStatePropertyCondition(this.block, this.properties);
		}
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<LootItemBlockStatePropertyCondition>
	{
		@Override
		public void m_6170_(JsonObject json, LootItemBlockStatePropertyCondition condition, JsonSerializationContext context)
		{
			json.addProperty("block", condition.block.getRegistryName().toString());
			if (condition.properties != null)
				json.add("properties", condition.properties.m_67706_().m_67666_());
		}
	}
}
