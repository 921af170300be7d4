// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable: a table's pools and functions, rolled into stacks or into a container's slots; read from and written as JSON.
package net.minecraft.world.level.storage.loot;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class LootTable
{
	public static final LootTable f_79105_ = new LootTable(LootContextParamSets.f_81410_, List.of(), List.of());
	private final LootContextParamSet paramSet;
	private final List<LootPool> pools;
	private final List<LootItemFunction> functions;

	private LootTable(LootContextParamSet paramSet, List<LootPool> pools, List<LootItemFunction> functions)
	{
		this.paramSet = paramSet;
		this.pools = pools;
		this.functions = functions;
	}

	public List<ItemStack> m_79129_(LootContext context)
	{
		List<ItemStack> items = new ArrayList<>();
		// Stacks larger than their item's maximum are passed on whole here. The game splits them
		// into stacks of at most the maximum size first.
		this.getRandomItemsRaw(context, stack ->
		{
			if (!stack.m_41619_())
				items.add(stack);
		});
		return items;
	}

	/**
	 * Each pool's drops, through the table's functions.
	 */
	public void getRandomItemsRaw(LootContext context, Consumer<ItemStack> output)
	{
		Consumer<ItemStack> decorated = LootItemFunction.decorate(this.functions, output, context);
		this.pools.forEach(pool -> pool.addRandomItems(decorated, context));
	}

	/**
	 * As the game fills a container from its loot table: each stack rolled goes into a random empty
	 * slot, while there are any.
	 */
	public void fill(Container container, LootContext context)
	{
		List<Integer> slots = IntStream.range(0, container.m_6643_()).filter(slot -> container.m_8020_(slot).m_41619_()).boxed().collect(Collectors.toList());
		Collections.shuffle(slots, context.m_78933_());
		List<ItemStack> items = this.m_79129_(context);
		// Each stack here takes one slot whole, and stacks beyond the last empty slot are dropped.
		// The game also splits stacks across spare empty slots, so the same roll can fill more
		// slots there.
		for (int i = 0; i < items.size() && i < slots.size(); i++)
			container.m_6836_(slots.get(i), items.get(i));
	}

	public static class Serializer implements JsonSerializer<LootTable>, JsonDeserializer<LootTable>
	{
		@Override
		public JsonElement serialize(LootTable table, Type type, JsonSerializationContext context)
		{
			JsonObject json = new JsonObject();
			json.addProperty("type", "minecraft:" + table.paramSet);
			if (!table.pools.isEmpty())
				json.add("pools", context.serialize(table.pools));
			if (!table.functions.isEmpty())
				json.add("functions", context.serialize(table.functions));
			return json;
		}

		@Override
		public LootTable deserialize(JsonElement element, Type type, JsonDeserializationContext context)
		{
			JsonObject json = element.getAsJsonObject();
			// The kind of context a table expects is only checked by the game's validation, which
			// the stand-in does not do.
			return new LootTable(LootContextParamSets.f_81410_, List.of(GsonHelper.getAsObject(json, "pools", new LootPool[0], context, LootPool[].class)), List.of(GsonHelper.getAsObject(json, "functions", new LootItemFunction[0], context, LootItemFunction[].class)));
		}
	}

	public static LootTable.Builder m_79147_()
	{
		return new LootTable.Builder();
	}

	public static class Builder implements FunctionUserBuilder<LootTable.Builder>
	{
		private final List<LootPool> pools = new ArrayList<>();
		private final List<LootItemFunction> functions = new ArrayList<>();
		private LootContextParamSet paramSet = LootContextParamSets.f_81410_;

		public LootTable.Builder m_79161_(LootPool.Builder pool)
		{
			this.pools.add(pool.m_79082_());
			return this;
		}

		public LootTable.Builder m_79165_(LootContextParamSet paramSet)
		{
			this.paramSet = paramSet;
			return this;
		}

		@Override
		public LootTable.Builder m_5577_(LootItemFunction.Builder function)
		{
			this.functions.add(function.m_7453_());
			return this;
		}

		@Override
		public LootTable.Builder m_5476_()
		{
			return this;
		}

		public LootTable m_79167_()
		{
			return new LootTable(this.paramSet, List.copyOf(this.pools), List.copyOf(this.functions));
		}
	}
}
