package com.zalrovia.blue_skies.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.zalrovia.blue_skies.data.managers.SkiesDataManager;
import com.zalrovia.blue_skies.data.objects.IToJson;

import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Pack folders as a player puts them in the world's datapacks or the client's resourcepacks
 * folder, and what a manager holds as text.
 */
public final class TestPacks
{
	/**
	 * The class only holds static helpers and is never instantiated.
	 */
	private TestPacks()
	{
	}

	/**
	 * Writes a file of the pack, its path from the pack's root (data/... or assets/...).
	 */
	public static void write(Path pack, String path, String json)
	{
		// Failures are rethrown unchecked. An existing file is overwritten.
		try
		{
			Path file = pack.resolve(path);
			// Missing parent folders are created first. Folders that already exist are left as
			// they are.
			Files.createDirectories(file.getParent());
			Files.writeString(file, json);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Deletes the pack folder with all it holds.
	 */
	public static void remove(Path pack)
	{
		try (Stream<Path> files = Files.walk(pack))
		{
			// In reverse order each file comes before the folder that holds it, so every folder is
			// empty when it is deleted.
			for (Path file : files.sorted(Comparator.reverseOrder()).toList())
				Files.delete(file);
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
		// Registry entries are keyed by registry name, so maps built from different instances
		// still compare equal. The TreeMap sorts by key, so the source's order does not matter.
		// Every value, or every list element, must implement IToJson or the cast throws.
		manager.getData().forEach((key, value) -> contents.put(String.valueOf(key instanceof IForgeRegistryEntry<?> entry ? entry.getRegistryName() : key), value instanceof List<?> list ? list.stream().map(v -> ((IToJson<?>) v).toJson()).toList().toString() : ((IToJson<?>) value).toJson().toString()));
		return contents;
	}
}
