// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction: a loot function that runs only when all its conditions pass.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction
{
	protected final LootItemCondition[] predicates;

	protected LootItemConditionalFunction(LootItemCondition[] predicates)
	{
		this.predicates = predicates;
	}

	@Override
	public final ItemStack apply(ItemStack stack, LootContext context)
	{
		for (LootItemCondition condition : this.predicates)
			if (!condition.test(context))
				return stack;
		return this.m_7372_(stack, context);
	}

	protected abstract ItemStack m_7372_(ItemStack stack, LootContext context);

	protected static LootItemConditionalFunction.Builder<?> m_80683_(Function<LootItemCondition[], LootItemFunction> constructor)
	{
		return new DummyBuilder(constructor);
	}

	public abstract static class Builder<T extends LootItemConditionalFunction.Builder<T>> implements LootItemFunction.Builder, ConditionUserBuilder<T>
	{
		private final List<LootItemCondition> conditions = new ArrayList<>();

		@Override
		public T m_6509_(LootItemCondition.Builder condition)
		{
			this.conditions.add(condition.m_6409_());
			return this.m_6477_();
		}

		@Override
		public final T m_5476_()
		{
			return this.m_6477_();
		}

		protected abstract T m_6477_();

		protected LootItemCondition[] m_80699_()
		{
			return this.conditions.toArray(new LootItemCondition[0]);
		}
	}

	private static final class DummyBuilder extends LootItemConditionalFunction.Builder<DummyBuilder>
	{
		private final Function<LootItemCondition[], LootItemFunction> constructor;

		private DummyBuilder(Function<LootItemCondition[], LootItemFunction> constructor)
		{
			this.constructor = constructor;
		}

		@Override
		protected DummyBuilder m_6477_()
		{
			return this;
		}

		@Override
		public LootItemFunction m_7453_()
		{
			return this.constructor.apply(this.m_80699_());
		}
	}

	public abstract static class Serializer<T extends LootItemConditionalFunction> implements net.minecraft.world.level.storage.loot.Serializer<T>
	{
		@Override
		public void m_6170_(JsonObject json, T value, JsonSerializationContext context)
		{
			if (value.predicates.length > 0)
				json.add("conditions", context.serialize(value.predicates));
		}

		@Override
		public final T m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return this.m_6821_(json, context, GsonHelper.getAsObject(json, "conditions", new LootItemCondition[0], context, LootItemCondition[].class));
		}

		public abstract T m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions);
	}
}
