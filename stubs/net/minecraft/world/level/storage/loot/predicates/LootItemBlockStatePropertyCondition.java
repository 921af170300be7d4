// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition: tests the broken block and its properties, read from and written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import javax.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItemBlockStatePropertyCondition implements LootItemCondition
{
	private final Block block;
	@Nullable
	private final StatePropertiesPredicate properties;

	private LootItemBlockStatePropertyCondition(Block block, @Nullable StatePropertiesPredicate properties)
	{
		this.block = block;
		this.properties = properties;
	}

	@Override
	public boolean test(LootContext context)
	{
		BlockState state = context.getParamOrNull(LootContextParams.BLOCK_STATE);
		return state != null && state.m_60713_(this.block) && (this.properties == null || this.properties.matches(state));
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
			return new LootItemBlockStatePropertyCondition(this.block, this.properties == null ? null : this.properties.m_67706_());
		}
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<LootItemBlockStatePropertyCondition>
	{
		@Override
		public void m_6170_(JsonObject json, LootItemBlockStatePropertyCondition condition, JsonSerializationContext context)
		{
			json.addProperty("block", condition.block.getRegistryName().toString());
			if (condition.properties != null)
				json.add("properties", condition.properties.m_67666_());
		}

		@Override
		public LootItemBlockStatePropertyCondition m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			// Minecraft throws when the block id is unknown or a named property does not exist on
			// that block; this stub checks neither. A null properties predicate here passes every
			// state, as Minecraft's empty predicate does.
			return new LootItemBlockStatePropertyCondition(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(json.get("block").getAsString())), json.has("properties") ? StatePropertiesPredicate.fromJson(json.getAsJsonObject("properties")) : null);
		}
	}
}
