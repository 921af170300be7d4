// Stand-in for Forge's net.minecraftforge.fml.ModList: the loaded mods; a mod's file is the class path root holding META-INF/mods.toml.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraftforge.forgespi.language.IModFileInfo;

public class ModList
{
	private static final ModList INSTANCE = new ModList();

	public static ModList get()
	{
		return INSTANCE;
	}

	public IModFileInfo getModFileById(String modId)
	{
		// Any mod id gives this root, where Forge gives null for a mod that is not loaded.
		Path root = Paths.get("");
		try
		{
			URL toml = ModList.class.getClassLoader().getResource("META-INF/mods.toml");
			if (toml != null && toml.getProtocol().equals("file"))
				root = Paths.get(toml.toURI()).getParent().getParent();
		}
		catch (Exception e)
		{
		}
		Path modRoot = root;
		return () -> names -> modRoot.resolve(String.join("/", names));
	}
}
