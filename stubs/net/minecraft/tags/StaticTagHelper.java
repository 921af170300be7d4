// Stand-in for Minecraft's net.minecraft.tags.StaticTagHelper: the named tags of one registry, each answering from the tag bound to it; binds them from the data packs' tag files.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public class StaticTagHelper<T>
{
	private final Map<ResourceLocation, StaticTagHelper.Wrapper<T>> wrappers = new LinkedHashMap<>();
	@Nullable
	private Function<ResourceLocation, Set<T>> binder;

	/**
	 * As the server does when it loads its data packs: binds every named tag of the blocks, items,
	 * fluids and entity types to the values its tag files list, all packs' files merged (a file
	 * with "replace" drops what the earlier ones gave), "#name" entries taken from that tag.
	 * Entries naming nothing registered are left out.
	 */
	public static void bindAll(ResourceManager resources)
	{
		Map<ResourceLocation, Fluid> fluids = new HashMap<>();
		for (Fluid fluid : List.of(Fluids.f_76191_, Fluids.f_76193_, Fluids.f_76195_))
			fluids.put(fluid.getRegistryName(), fluid);
		BlockTags.HELPER.bind(resources, "blocks", name -> ForgeRegistries.BLOCKS.containsKey(name) ? ForgeRegistries.BLOCKS.getValue(name) : null);
		ItemTags.HELPER.bind(resources, "items", name -> ForgeRegistries.ITEMS.containsKey(name) ? ForgeRegistries.ITEMS.getValue(name) : null);
		FluidTags.HELPER.bind(resources, "fluids", fluids::get);
		EntityTypeTags.HELPER.bind(resources, "entity_types", name -> ForgeRegistries.ENTITIES.containsKey(name) ? ForgeRegistries.ENTITIES.getValue(name) : null);
	}

	private void bind(ResourceManager resources, String folder, Function<ResourceLocation, T> registry)
	{
		// Kept so that tags named after the data is loaded are bound as they are made.
		this.binder = name -> read(resources, folder, name, registry, new HashSet<>());
		for (Map.Entry<ResourceLocation, StaticTagHelper.Wrapper<T>> entry : this.wrappers.entrySet())
			entry.getValue().rebind(this.binder.apply(entry.getKey()));
	}

	private static <T> Set<T> read(ResourceManager resources, String folder, ResourceLocation name, Function<ResourceLocation, T> registry, Set<ResourceLocation> seen)
	{
		Set<T> values = new LinkedHashSet<>();
		if (!seen.add(name))
			return values;
		try
		{
			for (Resource resource : resources.m_7396_(new ResourceLocation(name.m_135827_(), "tags/" + folder + "/" + name.m_135815_() + ".json")))
			{
				JsonObject json = JsonParser.parseReader(new InputStreamReader(resource.m_6679_(), StandardCharsets.UTF_8)).getAsJsonObject();
				if (json.has("replace") && json.get("replace").getAsBoolean())
					values.clear();
				for (JsonElement value : json.getAsJsonArray("values"))
				{
					String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
					if (id.startsWith("#"))
						values.addAll(read(resources, folder, new ResourceLocation(id.substring(1)), registry, seen));
					else if (registry.apply(new ResourceLocation(id)) != null)
						values.add(registry.apply(new ResourceLocation(id)));
				}
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return values;
	}

	public Tag.Named<T> m_13244_(String name)
	{
		return this.wrapper(new ResourceLocation(name));
	}

	public Tags.IOptionalNamedTag<T> createOptional(ResourceLocation name)
	{
		return this.wrapper(name);
	}

	@Nullable
	Tag.Named<T> getWrapper(ResourceLocation name)
	{
		return this.wrappers.get(name);
	}

	private StaticTagHelper.Wrapper<T> wrapper(ResourceLocation name)
	{
		return this.wrappers.computeIfAbsent(name, key ->
		{
			StaticTagHelper.Wrapper<T> wrapper = new StaticTagHelper.Wrapper<>(key);
			if (this.binder != null)
				wrapper.rebind(this.binder.apply(key));
			return wrapper;
		});
	}

	// A named tag holding the values last bound to it (none until then).
	public static class Wrapper<T> implements Tags.IOptionalNamedTag<T>
	{
		private final ResourceLocation name;
		/**
		 * Until bound, this holds no values, while Minecraft's named tags throw when they are read
		 * before binding.
		 */
		private List<T> values = List.of();

		Wrapper(ResourceLocation name)
		{
			this.name = name;
		}

		public void rebind(Collection<? extends T> values)
		{
			this.values = List.copyOf(new LinkedHashSet<>(values));
		}

		@Override
		public ResourceLocation m_6979_()
		{
			return this.name;
		}

		@Override
		public boolean m_8110_(T value)
		{
			return this.values.contains(value);
		}

		@Override
		public List<T> m_6497_()
		{
			return this.values;
		}

		public boolean isDefaulted()
		{
			// Always false in this stub, while Forge reports true when the tag was absent from the
			// data and its defaults were used.
			return false;
		}

		@Override
		public String toString()
		{
			return "NamedTag[" + this.name + "]";
		}
	}
}
