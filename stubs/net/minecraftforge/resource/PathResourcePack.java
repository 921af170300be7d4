// Stand-in for Forge's net.minecraftforge.resource.PathResourcePack: a resource pack read from a folder path (nothing is read here).
package net.minecraftforge.resource;

import java.io.File;
import java.nio.file.Path;

import net.minecraft.server.packs.AbstractPackResources;

public class PathResourcePack extends AbstractPackResources
{
	private final Path source;

	public PathResourcePack(String packName, Path source)
	{
		super(new File(packName));
		this.source = source;
	}

	public Path getSource()
	{
		return this.source;
	}
}
