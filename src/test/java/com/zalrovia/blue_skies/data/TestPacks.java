package com.zalrovia.blue_skies.data;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.zalrovia.blue_skies.data.managers.SkiesDataManager;
import com.zalrovia.blue_skies.data.objects.IToJson;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Folder packs for reload listeners (each pack folder holds namespace folders, as a pack's data/
 * or assets/ folder does; later packs lie above earlier ones), and what a manager holds as text.
 */
public final class TestPacks
{
	private TestPacks()
	{
	}

	public static void write(Path pack, String namespace, String path, String json)
	{
		try
		{
			Path file = pack.resolve(namespace).resolve(path);
			Files.createDirectories(file.getParent());
			Files.writeString(file, json);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * A manager's entries as text, so two managers can be compared entry for entry.
	 */
	public static Map<String, String> contents(SkiesDataManager<?, ?> manager)
	{
		Map<String, String> contents = new TreeMap<>();
		manager.getData().forEach((key, value) -> contents.put(String.valueOf(key instanceof IForgeRegistryEntry<?> entry ? entry.getRegistryName() : key), value instanceof List<?> list ? list.stream().map(v -> ((IToJson<?>) v).toJson()).toList().toString() : ((IToJson<?>) value).toJson().toString()));
		return contents;
	}

	/**
	 * Runs the listener as the server's reload does.
	 */
	public static void reload(PreparableReloadListener listener, Path... packs)
	{
		ResourceManager manager = new ResourceManager()
		{
			@Override
			public Collection<ResourceLocation> m_6540_(String path, Predicate<String> filter)
			{
				Set<ResourceLocation> found = new TreeSet<>();
				for (Path pack : packs)
					try (Stream<Path> files = Files.walk(pack))
					{
						files.filter(Files::isRegularFile).map(pack::relativize).forEach(file ->
						{
							String name = file.subpath(1, file.getNameCount()).toString().replace('\\', '/');
							if (name.startsWith(path + "/") && filter.test(file.getFileName().toString()))
								found.add(new ResourceLocation(file.getName(0).toString(), name));
						});
					}
					catch (IOException e)
					{
						throw new UncheckedIOException(e);
					}
				return found;
			}

			@Override
			public List<Resource> m_7396_(ResourceLocation location) throws IOException
			{
				List<Resource> resources = new ArrayList<>();
				for (Path pack : packs)
				{
					Path file = pack.resolve(location.m_135827_()).resolve(location.m_135815_());
					if (!Files.isRegularFile(file))
						continue;
					byte[] bytes = Files.readAllBytes(file);
					resources.add(new Resource()
					{
						@Override
						public InputStream m_6679_()
						{
							return new ByteArrayInputStream(bytes);
						}

						@Override
						public void close()
						{
						}
					});
				}
				return resources;
			}
		};
		listener.m_5540_(CompletableFuture::completedFuture, manager, InactiveProfiler.f_18554_, InactiveProfiler.f_18554_, Runnable::run, Runnable::run).join();
	}
}
