// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTables: the server's loot tables; none are loaded, so each name gives the empty table; writes a table as JSON, each part under its type's name.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.entries.DynamicLoot;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.entries.TagEntry;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.AlternativeLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.InvertedLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class LootTables
{
	// The vanilla entry, condition and number provider types, by the names Minecraft registers them under.
	private static final Map<Class<?>, Pair<String, Serializer<?>>> TYPES = Map.ofEntries(
			Map.entry(LootItem.class, Pair.of("item", new LootItem.Serializer())),
			Map.entry(TagEntry.class, Pair.of("tag", new TagEntry.Serializer())),
			Map.entry(LootTableReference.class, Pair.of("loot_table", new LootTableReference.Serializer())),
			Map.entry(DynamicLoot.class, Pair.of("dynamic", new DynamicLoot.Serializer())),
			Map.entry(InvertedLootItemCondition.class, Pair.of("inverted", new InvertedLootItemCondition.Serializer())),
			Map.entry(AlternativeLootItemCondition.class, Pair.of("alternative", new AlternativeLootItemCondition.Serializer())),
			Map.entry(LootItemRandomChanceCondition.class, Pair.of("random_chance", new LootItemRandomChanceCondition.Serializer())),
			Map.entry(LootItemEntityPropertyCondition.class, Pair.of("entity_properties", new LootItemEntityPropertyCondition.Serializer())),
			Map.entry(LootItemKilledByPlayerCondition.class, Pair.of("killed_by_player", new LootItemKilledByPlayerCondition.Serializer())),
			Map.entry(LootItemBlockStatePropertyCondition.class, Pair.of("block_state_property", new LootItemBlockStatePropertyCondition.Serializer())),
			Map.entry(MatchTool.class, Pair.of("match_tool", new MatchTool.Serializer())),
			Map.entry(BonusLevelTableCondition.class, Pair.of("table_bonus", new BonusLevelTableCondition.Serializer())),
			Map.entry(UniformGenerator.class, Pair.of("uniform", new UniformGenerator.Serializer())));
	private static final Gson GSON = new GsonBuilder()
			.registerTypeAdapter(ConstantValue.class, new ConstantValue.InlineSerializer())
			.registerTypeAdapter(ContextNbtProvider.class, new ContextNbtProvider.InlineSerializer())
			.registerTypeHierarchyAdapter(LootPoolEntryContainer.class, serializer("type", LootTables::vanillaType))
			.registerTypeHierarchyAdapter(LootItemCondition.class, serializer("condition", LootTables::vanillaType))
			.registerTypeHierarchyAdapter(NumberProvider.class, serializer("type", LootTables::vanillaType))
			.registerTypeHierarchyAdapter(LootItemFunction.class, serializer("function", (LootItemFunction function) -> Pair.of(Registry.f_122876_.m_7981_(function.m_7162_()), function.m_7162_().m_79331_())))
			.registerTypeHierarchyAdapter(LootPool.class, new LootPool.Serializer())
			.registerTypeHierarchyAdapter(LootTable.class, new LootTable.Serializer())
			.create();
	private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

	public LootTable m_79217_(ResourceLocation name)
	{
		return this.tables.getOrDefault(name, LootTable.f_79105_);
	}

	public static void m_79202_(ValidationContext context, ResourceLocation name, LootTable table)
	{
	}

	public static JsonElement m_79200_(LootTable table)
	{
		return GSON.toJsonTree(table);
	}

	private static Pair<ResourceLocation, Serializer<?>> vanillaType(Object value)
	{
		Pair<String, Serializer<?>> type = TYPES.get(value.getClass());
		return Pair.of(new ResourceLocation(type.getFirst()), type.getSecond());
	}

	@SuppressWarnings("unchecked")
	private static <T> JsonSerializer<T> serializer(String key, Function<T, Pair<ResourceLocation, ? extends Serializer<?>>> types)
	{
		return (value, type, context) ->
		{
			Pair<ResourceLocation, ? extends Serializer<?>> named = types.apply(value);
			JsonObject json = new JsonObject();
			json.addProperty(key, named.getFirst().toString());
			((Serializer<T>) named.getSecond()).m_6170_(json, value, context);
			return json;
		};
	}
}
