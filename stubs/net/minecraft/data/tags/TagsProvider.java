// Stand-in for Minecraft's net.minecraft.data.tags.TagsProvider: collects the entries given to each tag and writes one tag file per tag.
package net.minecraft.data.tags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.Tag;

public abstract class TagsProvider<T> implements DataProvider
{
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private final DataGenerator generator;
	private final String folder;
	private final Function<T, ResourceLocation> names;
	final Map<ResourceLocation, List<String>> entries = new LinkedHashMap<>();

	TagsProvider(DataGenerator generator, String folder, Function<T, ResourceLocation> names)
	{
		this.generator = generator;
		this.folder = folder;
		this.names = names;
	}

	protected abstract void m_6577_();

	protected TagsProvider.TagAppender<T> m_126548_(Tag.Named<T> tag)
	{
		return new TagsProvider.TagAppender<>(this.entries.computeIfAbsent(tag.m_6979_(), name -> new ArrayList<>()), this.names);
	}

	@Override
	public void m_6865_(HashCache cache) throws IOException
	{
		this.entries.clear();
		this.m_6577_();

		// This stub writes each tag without the game's check, which throws when an entry names an
		// unknown element or tag.
		for (Map.Entry<ResourceLocation, List<String>> tag : this.entries.entrySet())
		{
			JsonArray values = new JsonArray();
			tag.getValue().forEach(values::add);
			JsonObject json = new JsonObject();
			json.addProperty("replace", false);
			json.add("values", values);
			DataProvider.m_123920_(GSON, cache, json, this.generator.m_123916_().resolve("data/" + tag.getKey().m_135827_() + "/tags/" + this.folder + "/" + tag.getKey().m_135815_() + ".json"));
		}
	}

	public static class TagAppender<T>
	{
		private final List<String> entries;
		private final Function<T, ResourceLocation> names;

		TagAppender(List<String> entries, Function<T, ResourceLocation> names)
		{
			this.entries = entries;
			this.names = names;
		}

		public TagsProvider.TagAppender<T> m_126582_(T value)
		{
			this.entries.add(this.names.apply(value).toString());
			return this;
		}

		@SafeVarargs
		public final TagsProvider.TagAppender<T> m_126584_(T... values)
		{
			for (T value : values)
				this.m_126582_(value);
			return this;
		}

		public TagsProvider.TagAppender<T> m_126580_(Tag.Named<T> tag)
		{
			this.entries.add("#" + tag.m_6979_());
			return this;
		}
	}
}
