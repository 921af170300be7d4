package com.zalrovia.blue_skies.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import com.zalrovia.blue_skies.data.managers.SkiesDataManager;
import com.zalrovia.blue_skies.data.objects.IToJson;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraftforge.fml.loading.FMLLauncher;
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
		ResourceManager manager = FMLLauncher.folderPacks(List.of(packs));
		listener.m_5540_(CompletableFuture::completedFuture, manager, InactiveProfiler.f_18554_, InactiveProfiler.f_18554_, Runnable::run, Runnable::run).join();
	}
}
