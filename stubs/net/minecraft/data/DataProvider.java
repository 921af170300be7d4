// Stand-in for Minecraft's net.minecraft.data.DataProvider: something that writes generated data files.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public interface DataProvider
{
	void m_6865_(HashCache cache) throws IOException;

	String m_6055_();

	/**
	 * The file is always written, where the game skips it when its hash is unchanged.
	 */
	static void m_123920_(Gson gson, HashCache cache, JsonElement json, Path path) throws IOException
	{
		Files.createDirectories(path.getParent());
		Files.writeString(path, gson.toJson(json), StandardCharsets.UTF_8);
		cache.written(path);
	}
}
