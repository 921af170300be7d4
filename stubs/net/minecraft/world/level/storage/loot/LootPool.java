// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootPool: a pool's entries, conditions, functions and rolls, each roll one weighted choice; read from and written as JSON.
package net.minecraft.world.level.storage.loot;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool
{
	private final List<LootPoolEntryContainer> entries;
	private final List<LootItemCondition> conditions;
	private final List<LootItemFunction> functions;
	private final NumberProvider rolls;

	private LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions, NumberProvider rolls)
	{
		this.entries = entries;
		this.conditions = conditions;
		this.functions = functions;
		this.rolls = rolls;
	}

	/**
	 * As the game does: when the pool's conditions pass, each roll draws one of the choices the
	 * entries offer, by weight, and drops it through the pool's functions.
	 */
	public void addRandomItems(Consumer<ItemStack> output, LootContext context)
	{
		for (LootItemCondition condition : this.conditions)
			if (!condition.test(context))
				return;
		Consumer<ItemStack> decorated = LootItemFunction.decorate(this.functions, output, context);
		// Only the base rolls are counted here. The game also adds the bonus rolls times the
		// context's luck, rounded down, and this stub never reads bonus rolls.
		for (int roll = this.rolls.getInt(context); roll > 0; roll--)
		{
			List<LootPoolSingletonContainer> choices = new ArrayList<>();
			this.entries.forEach(entry -> entry.expand(context, choices::add));
			int weight = choices.stream().mapToInt(LootPoolSingletonContainer::getWeight).sum();
			if (weight <= 0)
				continue;
			// This stub draws a random number even when there is only one choice. The game hands a
			// lone choice over without drawing, so the random sequence here can drift from the
			// game's.
			int pick = context.m_78933_().nextInt(weight);
			for (LootPoolSingletonContainer choice : choices)
				if ((pick -= choice.getWeight()) < 0)
				{
					choice.createItemStack(decorated, context);
					break;
				}
		}
	}

	public static class Serializer implements JsonSerializer<LootPool>, JsonDeserializer<LootPool>
	{
		@Override
		public JsonElement serialize(LootPool pool, Type type, JsonSerializationContext context)
		{
			JsonObject json = new JsonObject();
			json.add("rolls", context.serialize(pool.rolls));
			// Bonus rolls are always written as zero, and deserialize ignores the key. The game
			// keeps each pool's own bonus rolls.
			json.add("bonus_rolls", context.serialize(ConstantValue.m_165692_(0.0F)));
			json.add("entries", context.serialize(pool.entries));
			if (!pool.conditions.isEmpty())
				json.add("conditions", context.serialize(pool.conditions));
			if (!pool.functions.isEmpty())
				json.add("functions", context.serialize(pool.functions));
			return json;
		}

		@Override
		public LootPool deserialize(JsonElement element, Type type, JsonDeserializationContext context)
		{
			JsonObject json = element.getAsJsonObject();
			LootPoolEntryContainer[] entries = context.deserialize(json.get("entries"), LootPoolEntryContainer[].class);
			return new LootPool(List.of(entries), List.of(GsonHelper.getAsObject(json, "conditions", new LootItemCondition[0], context, LootItemCondition[].class)), List.of(GsonHelper.getAsObject(json, "functions", new LootItemFunction[0], context, LootItemFunction[].class)), context.deserialize(json.get("rolls"), NumberProvider.class));
		}
	}

	public static LootPool.Builder m_79043_()
	{
		return new LootPool.Builder();
	}

	public static class Builder implements FunctionUserBuilder<LootPool.Builder>, ConditionUserBuilder<LootPool.Builder>
	{
		private final List<LootPoolEntryContainer> entries = new ArrayList<>();
		private final List<LootItemCondition> conditions = new ArrayList<>();
		private final List<LootItemFunction> functions = new ArrayList<>();
		private NumberProvider rolls = ConstantValue.m_165692_(1.0F);

		public LootPool.Builder m_165133_(NumberProvider rolls)
		{
			this.rolls = rolls;
			return this;
		}

		public LootPool.Builder m_79076_(LootPoolEntryContainer.Builder<?> entry)
		{
			this.entries.add(entry.m_7512_());
			return this;
		}

		@Override
		public LootPool.Builder m_6509_(LootItemCondition.Builder condition)
		{
			this.conditions.add(condition.m_6409_());
			return this;
		}

		@Override
		public LootPool.Builder m_5577_(LootItemFunction.Builder function)
		{
			this.functions.add(function.m_7453_());
			return this;
		}

		@Override
		public LootPool.Builder m_5476_()
		{
			return this;
		}

		public LootPool m_79082_()
		{
			return new LootPool(List.copyOf(this.entries), List.copyOf(this.conditions), List.copyOf(this.functions), this.rolls);
		}
	}
}
