package com.zalrovia.blue_skies.data.providers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.objects.IToJson;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.Logger;

/**
 * Writes one JSON file per entry of gatherData, at
 * data/<namespace>/blue_skies/<directory>/<path>.json, the folder the matching SkiesDataManager
 * reads.
 */
public abstract class SkiesDataProvider<T extends IToJson<T>> implements DataProvider
{
	/**
	 * HTML escaping is off, so characters such as < and = stay as written in the files.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	protected static final Logger LOGGER = BlueSkies.makeLogger(SkiesDataProvider.class);
	protected final DataGenerator generator;
	/**
	 * The data object's directory, the same string its manager is built with.
	 */
	protected final String directory;

	public SkiesDataProvider(DataGenerator generator, String directory)
	{
		this.generator = generator;
		this.directory = directory;
	}

	/**
	 * Each key names the file its value is written to.
	 */
	protected abstract Map<ResourceLocation, T> gatherData();

	@Override
	public void m_6865_(HashCache cache) throws IOException
	{
		Path output = this.generator.m_123916_();

		// Files go under the key's namespace, not the mod's. Key blue_skies:foo with directory bar
		// gives data/blue_skies/blue_skies/bar/foo.json.
		for (Map.Entry<ResourceLocation, T> entry : this.gatherData().entrySet())
		{
			ResourceLocation name = entry.getKey();
			DataProvider.m_123920_(GSON, cache, entry.getValue().toJson(), output.resolve("data/" + name.m_135827_() + "/blue_skies/" + this.directory + "/" + name.m_135815_() + ".json"));
		}
	}

	@Override
	public String m_6055_()
	{
		// Providers with different directories get different names.
		return "Blue Skies " + this.directory;
	}
}
