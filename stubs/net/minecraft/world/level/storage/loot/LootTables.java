// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTables: the server's loot tables, read from the data packs' loot_tables files as a reload listener (a missing name gives the empty table); reads and writes a table as JSON, each part under its type's name.
package net.minecraft.world.level.storage.loot;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.DynamicLoot;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.entries.TagEntry;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.CopyBlockState;
import net.minecraft.world.level.storage.loot.functions.CopyNameFunction;
import net.minecraft.world.level.storage.loot.functions.CopyNbtFunction;
import net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction;
import net.minecraft.world.level.storage.loot.functions.EnchantWithLevelsFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootingEnchantFunction;
import net.minecraft.world.level.storage.loot.functions.SetContainerContents;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemDamageFunction;
import net.minecraft.world.level.storage.loot.functions.SetNbtFunction;
import net.minecraft.world.level.storage.loot.functions.SmeltItemFunction;
import net.minecraft.world.level.storage.loot.predicates.AlternativeLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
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

public class LootTables extends SimpleJsonResourceReloadListener
{
	// The vanilla entry, condition and number provider types, by the names Minecraft registers them under.
	private static final Map<Class<?>, Pair<String, Serializer<?>>> TYPES = Map.ofEntries(
			Map.entry(LootItem.class, Pair.of("item", new LootItem.Serializer())),
			Map.entry(TagEntry.class, Pair.of("tag", new TagEntry.Serializer())),
			Map.entry(LootTableReference.class, Pair.of("loot_table", new LootTableReference.Serializer())),
			Map.entry(DynamicLoot.class, Pair.of("dynamic", new DynamicLoot.Serializer())),
			Map.entry(AlternativesEntry.class, Pair.of("alternatives", new AlternativesEntry.Serializer())),
			Map.entry(InvertedLootItemCondition.class, Pair.of("inverted", new InvertedLootItemCondition.Serializer())),
			Map.entry(AlternativeLootItemCondition.class, Pair.of("alternative", new AlternativeLootItemCondition.Serializer())),
			Map.entry(LootItemRandomChanceCondition.class, Pair.of("random_chance", new LootItemRandomChanceCondition.Serializer())),
			Map.entry(LootItemEntityPropertyCondition.class, Pair.of("entity_properties", new LootItemEntityPropertyCondition.Serializer())),
			Map.entry(LootItemKilledByPlayerCondition.class, Pair.of("killed_by_player", new LootItemKilledByPlayerCondition.Serializer())),
			Map.entry(LootItemBlockStatePropertyCondition.class, Pair.of("block_state_property", new LootItemBlockStatePropertyCondition.Serializer())),
			Map.entry(MatchTool.class, Pair.of("match_tool", new MatchTool.Serializer())),
			Map.entry(BonusLevelTableCondition.class, Pair.of("table_bonus", new BonusLevelTableCondition.Serializer())),
			Map.entry(ExplosionCondition.class, Pair.of("survives_explosion", new ExplosionCondition.Serializer())),
			Map.entry(UniformGenerator.class, Pair.of("uniform", new UniformGenerator.Serializer())));
	/**
	 * Only the types listed here resolve, by class on write and by name on read. A part of any
	 * other type fails, whereas the game looks types up in registries that hold every registered
	 * type.
	 */
	private static final Map<ResourceLocation, Serializer<?>> BY_NAME = TYPES.values().stream().collect(Collectors.toMap(type -> new ResourceLocation(type.getFirst()), Pair::getSecond));
	private static final Gson GSON = new GsonBuilder()
			.registerTypeAdapter(ConstantValue.class, new ConstantValue.InlineSerializer())
			.registerTypeAdapter(ContextNbtProvider.class, new ContextNbtProvider.InlineSerializer())
			.registerTypeHierarchyAdapter(LootPoolEntryContainer.class, adapter("type", LootTables::vanillaType, BY_NAME::get))
			.registerTypeHierarchyAdapter(LootItemCondition.class, adapter("condition", LootTables::vanillaType, BY_NAME::get))
			.registerTypeHierarchyAdapter(NumberProvider.class, adapter("type", LootTables::vanillaType, BY_NAME::get))
			.registerTypeHierarchyAdapter(LootItemFunction.class, adapter("function", (LootItemFunction function) -> Pair.of(Registry.f_122876_.m_7981_(function.m_7162_()), function.m_7162_().m_79331_()), name -> Registry.f_122876_.m_6612_(name).get().m_79331_()))
			.registerTypeHierarchyAdapter(LootPool.class, new LootPool.Serializer())
			.registerTypeHierarchyAdapter(LootTable.class, new LootTable.Serializer())
			.create();
	private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

	static
	{
		// The game registers its own loot function types and enchantments at start-up, before any
		// table is read.
		for (Class<?> registers : List.of(Enchantments.class, ApplyBonusCount.class, ApplyExplosionDecay.class, CopyBlockState.class, CopyNameFunction.class, CopyNbtFunction.class, EnchantRandomlyFunction.class, EnchantWithLevelsFunction.class, LootingEnchantFunction.class, SetContainerContents.class, SetItemCountFunction.class, SetItemDamageFunction.class, SetNbtFunction.class, SmeltItemFunction.class))
			try
			{
				Class.forName(registers.getName());
			}
			catch (ClassNotFoundException e)
			{
				throw new IllegalStateException(e);
			}
	}

	public LootTables()
	{
		super(GSON, "loot_tables");
	}

	@Override
	protected void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler)
	{
		// Tables are not validated after loading in this stub. The game checks each loaded table
		// and logs the problems it finds.
		this.tables.clear();
		files.forEach((name, json) ->
		{
			try
			{
				this.tables.put(name, GSON.fromJson(json, LootTable.class));
			}
			catch (RuntimeException e)
			{
				// A table that cannot be read is left out, as Minecraft does after logging it.
			}
		});
	}

	public LootTable m_79217_(ResourceLocation name)
	{
		return this.tables.getOrDefault(name, LootTable.f_79105_);
	}

	/**
	 * This stub checks nothing. The game checks the table and reports its problems into the
	 * validation context.
	 */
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

	/**
	 * Writes a part as an object naming its type under the key, and reads it back through the
	 * serializer of the type named; a plain number reads as a constant.
	 */
	private static <T> Object adapter(String key, Function<T, Pair<ResourceLocation, ? extends Serializer<?>>> types, Function<ResourceLocation, ? extends Serializer<?>> byName)
	{
		return new Adapter<T>(key, types, byName);
	}

	private record Adapter<T>(String key, Function<T, Pair<ResourceLocation, ? extends Serializer<?>>> types, Function<ResourceLocation, ? extends Serializer<?>> byName) implements JsonSerializer<T>, JsonDeserializer<T>
	{
		@SuppressWarnings("unchecked")
		@Override
		public JsonElement serialize(T value, Type type, JsonSerializationContext context)
		{
			Pair<ResourceLocation, ? extends Serializer<?>> named = this.types.apply(value);
			JsonObject json = new JsonObject();
			json.addProperty(this.key, named.getFirst().toString());
			((Serializer<T>) named.getSecond()).m_6170_(json, value, context);
			return json;
		}

		@SuppressWarnings("unchecked")
		@Override
		public T deserialize(JsonElement element, Type type, JsonDeserializationContext context)
		{
			// A bare value reads as a constant for every type this adapter serves, including
			// entries and conditions. The game accepts a bare value only for types with an inline
			// form, such as number providers.
			if (element.isJsonPrimitive())
				return (T) ConstantValue.m_165692_(element.getAsFloat());
			JsonObject json = element.getAsJsonObject();
			return (T) this.byName.apply(new ResourceLocation(json.get(this.key).getAsString())).m_7561_(json, context);
		}
	}
}
