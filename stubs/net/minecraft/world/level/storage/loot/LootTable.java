// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable: a table's pools and functions, kept as given and written as JSON; rolling it gives nothing.
package net.minecraft.world.level.storage.loot;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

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
		return new ArrayList<>();
	}

	public static class Serializer implements JsonSerializer<LootTable>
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
