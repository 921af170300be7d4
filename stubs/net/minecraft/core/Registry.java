// Stand-in for Minecraft's net.minecraft.core.Registry: entries kept by name, key and id, looked up both ways; the static registries the mod names.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.feature.StructurePieceType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;

public abstract class Registry<T> implements Iterable<T>
{
	private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
	public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_122881_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/configured_feature"));
	public static final ResourceKey<Registry<Biome>> f_122885_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/biome"));
	public static final ResourceKey<Registry<Level>> f_122819_ = ResourceKey.m_135788_(new ResourceLocation("dimension"));
	public static final ResourceKey<Registry<Item>> f_122904_ = ResourceKey.m_135788_(new ResourceLocation("item"));
	public static final ResourceKey<Registry<NormalNoise.NoiseParameters>> f_194568_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/noise"));
	public static final ResourceKey<Registry<DimensionType>> f_122818_ = ResourceKey.m_135788_(new ResourceLocation("dimension_type"));
	public static final ResourceKey<Registry<LevelStem>> f_122820_ = ResourceKey.m_135788_(new ResourceLocation("dimension"));
	/**
	 * Here block is a plain registry that starts empty. The game's is a defaulted registry with
	 * air as its default and every vanilla block in it. There an unknown name, id or value gives
	 * air, or air's key or id, where this stub gives null or -1. The game's optional lookup by
	 * name still gives empty.
	 */
	public static final Registry<Block> f_122824_ = create("block");
	/**
	 * These start empty here, where the game's registries hold the vanilla entries.
	 */
	public static final Registry<ResourceLocation> f_122832_ = create("custom_stat");
	public static final Registry<VillagerType> f_122868_ = create("villager_type");
	public static final Registry<LootItemFunctionType> f_122876_ = create("loot_function_type");
	public static final Registry<Codec<? extends BiomeSource>> f_122889_ = create("worldgen/biome_source");
	public static final Registry<Codec<? extends ChunkGenerator>> f_122890_ = create("worldgen/chunk_generator");
	public static final Registry<StructureProcessorType<?>> f_122891_ = create("worldgen/structure_processor");
	public static final Registry<StructurePieceType> f_122843_ = create("worldgen/structure_piece");
	private final ResourceKey<? extends Registry<T>> key;
	private final List<T> byId = new ArrayList<>();
	private final Map<ResourceLocation, T> byLocation = new LinkedHashMap<>();
	private final Map<T, ResourceKey<T>> keys = new IdentityHashMap<>();

	protected Registry(ResourceKey<? extends Registry<T>> key)
	{
		this.key = key;
		synchronized (REGISTRIES)
		{
			REGISTRIES.putIfAbsent(key, this);
		}
	}

	private static <T> Registry<T> create(String name)
	{
		return new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation(name)));
	}

	@SuppressWarnings("unchecked")
	static <E> Optional<Registry<E>> byKey(ResourceKey<? extends Registry<? extends E>> key)
	{
		synchronized (REGISTRIES)
		{
			return Optional.ofNullable((Registry<E>) REGISTRIES.get(key));
		}
	}

	public static <V, T extends V> T m_122961_(Registry<V> registry, String name, T value)
	{
		return m_122965_(registry, new ResourceLocation(name), value);
	}

	public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation name, T value)
	{
		ResourceKey<V> key = ResourceKey.m_135785_(registry.key, name);
		V old = registry.byLocation.put(name, value);
		if (old != null)
			registry.byId.set(registry.byId.indexOf(old), value);
		else
			registry.byId.add(value);
		registry.keys.remove(old);
		registry.keys.put(value, key);
		return value;
	}

	@Nullable
	public ResourceLocation m_7981_(T value)
	{
		ResourceKey<T> key = this.keys.get(value);
		return key == null ? null : key.m_135782_();
	}

	public Optional<ResourceKey<T>> m_7854_(T value)
	{
		return Optional.ofNullable(this.keys.get(value));
	}

	public int m_7447_(@Nullable T value)
	{
		return this.keys.containsKey(value) ? this.byId.indexOf(value) : -1;
	}

	@Nullable
	public T m_7942_(int id)
	{
		return id >= 0 && id < this.byId.size() ? this.byId.get(id) : null;
	}

	@Nullable
	public T m_6246_(@Nullable ResourceKey<T> key)
	{
		return key == null ? null : this.byLocation.get(key.m_135782_());
	}

	public Optional<T> m_6612_(@Nullable ResourceLocation name)
	{
		return Optional.ofNullable(this.byLocation.get(name));
	}

	public T m_123013_(ResourceKey<T> key)
	{
		T value = this.m_6246_(key);
		if (value == null)
			throw new IllegalStateException("Missing key in " + this.key + ": " + key);
		return value;
	}

	public Codec<T> m_194605_()
	{
		return ResourceLocation.f_135803_.flatXmap(name -> this.m_6612_(name).map(DataResult::success).orElseGet(() -> DataResult.error("Unknown registry key in " + this.key + ": " + name)), value -> Optional.ofNullable(this.m_7981_(value)).map(DataResult::success).orElseGet(() -> DataResult.error("Unknown registry element in " + this.key + ": " + value)));
	}

	@Override
	public Iterator<T> iterator()
	{
		return this.byId.iterator();
	}

	@Override
	public String toString()
	{
		return "Registry[" + this.key + "]";
	}
}
