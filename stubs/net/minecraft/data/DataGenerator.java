// Stand-in for Minecraft's net.minecraft.data.DataGenerator: the providers of one data run and the folder they write to.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataGenerator
{
	private final Path outputFolder;
	private final Collection<Path> inputFolders;
	private final List<DataProvider> providers = new ArrayList<>();
	private HashCache cache = new HashCache();

	public DataGenerator(Path outputFolder, Collection<Path> inputFolders)
	{
		this.outputFolder = outputFolder;
		this.inputFolders = inputFolders;
	}

	public Path m_123916_()
	{
		return this.outputFolder;
	}

	public void m_123914_(DataProvider provider)
	{
		this.providers.add(provider);
	}

	public void m_123917_() throws IOException
	{
		// Each run starts with an empty cache and saves none, unlike the game's.
		this.cache = new HashCache();
		for (DataProvider provider : this.providers)
			provider.m_6865_(this.cache);
	}

	/**
	 * How many files the last run's providers wrote.
	 */
	public int writtenCount()
	{
		return this.cache.writtenCount();
	}
}
