// Stand-in for Minecraft's net.minecraft.data.HashCache: the cache of written data files; here only which files the run wrote (no hashes are kept).
package net.minecraft.data;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public class HashCache
{
	private final Set<Path> written = new HashSet<>();

	void written(Path path)
	{
		this.written.add(path.toAbsolutePath().normalize());
	}

	int writtenCount()
	{
		return this.written.size();
	}
}
