// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer: a pool entry of one drop, with its weight and functions, read from and written as JSON.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer
{
	protected final int weight;
	protected final int quality;
	protected final LootItemFunction[] functions;

	protected LootPoolSingletonContainer(int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions)
	{
		super(conditions);
		this.weight = weight;
		this.quality = quality;
		this.functions = functions;
	}

	@Override
	public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> choices)
	{
		if (!this.canRun(context))
			return false;
		choices.accept(this);
		return true;
	}

	/**
	 * This gives the bare weight, so quality never counts in this stub. The game weighs each
	 * choice as weight plus quality times the context's luck, rounded down and kept at least zero.
	 */
	public int getWeight()
	{
		return this.weight;
	}

	/**
	 * The drop, after this entry's functions.
	 */
	public void createItemStack(Consumer<ItemStack> output, LootContext context)
	{
		this.create(LootItemFunction.decorate(List.of(this.functions), output, context), context);
	}

	protected abstract void create(Consumer<ItemStack> output, LootContext context);

	protected static LootPoolSingletonContainer.Builder<?> m_79687_(LootPoolSingletonContainer.EntryConstructor constructor)
	{
		return new DummyBuilder(constructor);
	}

	public abstract static class Builder<T extends LootPoolSingletonContainer.Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T>
	{
		protected int weight = 1;
		protected int quality = 0;
		private final List<LootItemFunction> functions = new ArrayList<>();

		@Override
		public T m_5577_(LootItemFunction.Builder function)
		{
			this.functions.add(function.m_7453_());
			return this.m_6897_();
		}

		protected LootItemFunction[] m_79706_()
		{
			return this.functions.toArray(new LootItemFunction[0]);
		}

		public T m_79707_(int weight)
		{
			this.weight = weight;
			return this.m_6897_();
		}
	}

	private static final class DummyBuilder extends LootPoolSingletonContainer.Builder<DummyBuilder>
	{
		private final LootPoolSingletonContainer.EntryConstructor constructor;

		private DummyBuilder(LootPoolSingletonContainer.EntryConstructor constructor)
		{
			this.constructor = constructor;
		}

		@Override
		protected DummyBuilder m_6897_()
		{
			return this;
		}

		@Override
		public LootPoolEntryContainer m_7512_()
		{
			return this.constructor.m_79726_(this.weight, this.quality, this.m_79651_(), this.m_79706_());
		}
	}

	public abstract static class Serializer<T extends LootPoolSingletonContainer> implements net.minecraft.world.level.storage.loot.Serializer<T>
	{
		@Override
		public void m_6170_(JsonObject json, T entry, JsonSerializationContext context)
		{
			if (entry.conditions.length > 0)
				json.add("conditions", context.serialize(entry.conditions));
			if (entry.weight != 1)
				json.addProperty("weight", entry.weight);
			if (entry.quality != 0)
				json.addProperty("quality", entry.quality);
			if (entry.functions.length > 0)
				json.add("functions", context.serialize(entry.functions));
		}

		@Override
		public final T m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return this.read(json, context, GsonHelper.m_13824_(json, "weight", 1), GsonHelper.m_13824_(json, "quality", 0), GsonHelper.getAsObject(json, "conditions", new LootItemCondition[0], context, LootItemCondition[].class), GsonHelper.getAsObject(json, "functions", new LootItemFunction[0], context, LootItemFunction[].class));
		}

		protected abstract T read(JsonObject json, JsonDeserializationContext context, int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions);
	}

	@FunctionalInterface
	protected interface EntryConstructor
	{
		LootPoolSingletonContainer m_79726_(int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions);
	}
}
