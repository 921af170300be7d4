/*
 * Base for the mod's json data. On each resource reload it reads the files under
 * blue_skies/<name>, turns each into a key and value through the subclass's parseJson, and
 * collects them with registerData into a fresh map that then replaces data. Without hasOverrides
 * it uses the one json per location that the parent listener already read; with it, it reads every
 * pack's copy of each file itself. The static parse helpers turn a registry name in json into an
 * item, block or entity, and signal unknown names with RegistryObjectNotFoundException.
 */
package com.zalrovia.blue_skies.data.managers;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.mojang.datafixers.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.apache.logging.log4j.Logger;

/**
 * Holds data parsed from json
 * 
 * @param <K>
 *            for key
 * @param <V>
 *            for value
 */
public abstract class SkiesDataManager<K, V> extends SimpleJsonResourceReloadListener
{
	protected static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	public static final Logger LOGGER = BlueSkies.makeLogger(SkiesDataManager.class);
	protected final String name;
	/**
	 * Replaced whole on each reload rather than cleared, so a map obtained from getData before the
	 * reload keeps the old entries.
	 */
	protected Map<K, V> data = Maps.newHashMap();

	/**
	 * Set by subclasses in their constructor and read at each reload to choose how files are
	 * gathered.
	 */
	protected boolean hasOverrides = false;

	public SkiesDataManager(String name)
	{
		// The parent listener and the override path in the reload both use this same folder, so
		// they look at the same files.
		super(GSON, "blue_skies/" + name);
		this.name = name;
	}

	@Override
	protected void m_5787_(Map<ResourceLocation, JsonElement> jsonMap, ResourceManager resourceManager, ProfilerFiller profiler)
	{
		// Built apart from data and swapped in at the end, so data keeps its previous contents
		// until parsing ends.
		Map<K, V> newDataMap = Maps.newHashMap();

		Set<Map.Entry<ResourceLocation, JsonElement>> dataSet = new HashSet<>();

		// reads every resource under each path, so entries from several packs can be combined
		if (hasOverrides)
		{
			Set<Map.Entry<ResourceLocation, JsonElement>> newData = new LinkedHashSet<>();
			String folder = "blue_skies/" + name;
			// Only names ending in .json are kept, and each name can have one resource for every
			// pack that contains it.
			resourceManager.m_6540_(folder, fileName -> fileName.endsWith(".json")).forEach(fileName ->
			{
				try
				{
					for (Resource iResource : resourceManager.m_7396_(fileName))
					{
						// Strips the folder, its slash and ".json" from the path, so
						// blue_skies/<name>/a/b.json becomes a/b in the same namespace.
						ResourceLocation location = new ResourceLocation(fileName.m_135827_(), fileName.m_135815_().substring(folder.length() + 1, fileName.m_135815_().length() - ".json".length()));
						try
						{
							InputStream inputStream = iResource.m_6679_();
							Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
							JsonObject jsonObj = GsonHelper.m_13776_(GSON, reader, JsonObject.class);
							if (jsonObj != null)
								newData.add(new AbstractMap.SimpleEntry<>(location, jsonObj));
						}
						catch (Exception e1)
						{
							// A broken copy is logged and skipped, and the other copies of the
							// same file are still read.
							LOGGER.error("Failed to load {}", location.toString());
						}
					}
				}
				catch (IOException e1)
				{
					// A failure to get the resources for one file skips all of that file's copies,
					// but not other files.
					LOGGER.error("Couldn't read {}", this.name, e1);
				}
			});
			// LinkedHashSet keeps insertion order, so copies of the same file reach
			// registerData in the order the resource manager returns the packs.
			dataSet = newData;
		}
		else
			dataSet = jsonMap.entrySet();

		// parses and registers each json entry
		for (Map.Entry<ResourceLocation, JsonElement> entry : dataSet)
		{
			ResourceLocation name = entry.getKey();
			try
			{
				// A non-object element makes getAsJsonObject throw, which lands in the generic
				// catch below; either way a failed entry is left out of the new map.
				Pair<K, V> parsedData = this.parseJson(entry.getValue().getAsJsonObject(), name);
				this.registerData(newDataMap, parsedData.getFirst(), parsedData.getSecond());
			}
			catch (RegistryObjectNotFoundException e)
			{
				// Missing registry names are logged only when the config asks for it; every other
				// failure is always logged.
				if (BlueSkiesConfig.COMMON.shouldLogMissingRegistryObjectForDatapack())
					LOGGER.error(e);
			}
			catch (Exception e)
			{
				LOGGER.error("Parsing error loading {}: {}", this.name, name, e);
			}
		}
		this.data = newDataMap;

		LOGGER.info("Loaded {} {}", newDataMap.size(), this.name);
	}

	protected abstract Pair<K, V> parseJson(JsonObject json, ResourceLocation name) throws RegistryObjectNotFoundException;

	/**
	 * Register data from JSON file to a map of data getting parsed
	 */
	protected void registerData(Map<K, V> activeData, K key, V value)
	{
		// By default a duplicate key keeps the last value; subclasses can merge instead.
		activeData.put(key, value);
	}

	/**
	 * @return a map of parsed data, only data that throws no exceptions
	 */
	public Map<K, V> getData()
	{
		return data;
	}

	public @Nullable V getValue(K key)
	{
		return this.data.get(key);
	}

	/*
	 * Helper methods below for other datamanagers
	 */
	public static @Nullable <R extends IForgeRegistryEntry<R>> R parseRegistry(JsonObject json, String key, IForgeRegistry<R> registry, @Nullable R defaultVal) throws RegistryObjectNotFoundException
	{
		// A missing key gives defaultVal. A name without a namespace resolves under minecraft, so
		// "stone" is looked up as minecraft:stone. A name that is not in the registry throws.
		String val = GsonHelper.m_13851_(json, key, null);

		if (val == null)
			return defaultVal;

		if (registry.containsKey(new ResourceLocation(val)))
		{
			return registry.getValue(new ResourceLocation(val));
		}

		throw new RegistryObjectNotFoundException(String.format("The %s does not exist in the %s registry", val, registry.getRegistryName()));
	}

	/**
	 * Parses a specific registry with an associated key. If no value is stored under
	 * that key in the json or it does not exist in the registry, it throws an exception.
	 */
	public static <R extends IForgeRegistryEntry<R>> R parseRegistry(JsonObject json, String key, IForgeRegistry<R> registry) throws RegistryObjectNotFoundException
	{
		// Unlike the overload above, an absent key throws here, so the null default passed on is
		// never returned for a missing key.
		if (json.has(key))
		{
			return parseRegistry(json, key, registry, null);
		}
		throw new RegistryObjectNotFoundException(String.format("No value was stored under %s in the %s registry", key, registry.getRegistryName()));
	}

	public static Item parseItem(JsonObject json, String key) throws RegistryObjectNotFoundException
	{
		return parseRegistry(json, key, ForgeRegistries.ITEMS);
	}

	public static Item parseItem(JsonObject json, String key, Item defaultVal) throws RegistryObjectNotFoundException
	{
		return parseRegistry(json, key, ForgeRegistries.ITEMS, defaultVal);
	}

	public static Block parseBlock(JsonObject json, String key) throws RegistryObjectNotFoundException
	{
		return parseRegistry(json, key, ForgeRegistries.BLOCKS);
	}

	public static Block parseBlock(JsonObject json, String key, Block defaultVal) throws RegistryObjectNotFoundException
	{
		return parseRegistry(json, key, ForgeRegistries.BLOCKS, defaultVal);
	}

	public static EntityType<?> parseEntity(JsonObject json, String key) throws RegistryObjectNotFoundException
	{
		return parseRegistry(json, key, ForgeRegistries.ENTITIES);
	}

	public static EntityType<?> parseEntity(JsonObject json, String key, EntityType<?> defaultVal) throws RegistryObjectNotFoundException
	{
		return parseRegistry(json, key, ForgeRegistries.ENTITIES, defaultVal);
	}

	public static class RegistryObjectNotFoundException extends Exception
	{
		private static final long serialVersionUID = -3662308733522131159L;
		/**
		 * Kept here and returned by getMessage, because the message is not passed to the Exception
		 * constructor.
		 */
		private final String msg;

		public RegistryObjectNotFoundException(String msg)
		{
			this.msg = msg;
		}

		@Override
		public String getMessage()
		{
			return msg;
		}
	}
}
