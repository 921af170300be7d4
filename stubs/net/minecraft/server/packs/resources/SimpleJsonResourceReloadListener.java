// Stand-in for Minecraft's net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener: reads every JSON file of a folder, by name.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>>
{
	private final Gson gson;
	private final String directory;

	public SimpleJsonResourceReloadListener(Gson gson, String directory)
	{
		this.gson = gson;
		this.directory = directory;
	}

	@Override
	protected Map<ResourceLocation, JsonElement> m_5944_(ResourceManager manager, ProfilerFiller profiler)
	{
		Map<ResourceLocation, JsonElement> map = new HashMap<>();
		for (ResourceLocation file : manager.m_6540_(this.directory, name -> name.endsWith(".json")))
		{
			String path = file.m_135815_();
			ResourceLocation id = new ResourceLocation(file.m_135827_(), path.substring(this.directory.length() + 1, path.length() - ".json".length()));
			// Any exception is swallowed here, whereas Minecraft catches only I/O, JSON parse and
			// illegal-argument errors, so other failures end its reload.
			try
			{
				List<Resource> resources = manager.m_7396_(file);
				try (Resource resource = resources.get(resources.size() - 1); Reader reader = new InputStreamReader(resource.m_6679_(), StandardCharsets.UTF_8))
				{
					JsonElement json = this.gson.fromJson(reader, JsonElement.class);
					if (json != null)
						map.put(id, json);
				}
			}
			catch (Exception e)
			{
				// a file that cannot be read or parsed is left out, as Minecraft does after logging it
			}
		}
		return map;
	}
}
