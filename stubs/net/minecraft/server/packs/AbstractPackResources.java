// Stand-in for Minecraft's net.minecraft.server.packs.AbstractPackResources: a pack backed by a file (nothing is read).
package net.minecraft.server.packs;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

public abstract class AbstractPackResources implements PackResources
{
	private final File file;

	public AbstractPackResources(File file)
	{
		this.file = file;
	}

	@Nullable
	@Override
	public <T> T m_5550_(MetadataSectionSerializer<T> serializer) throws IOException
	{
		// Always null here, unlike Minecraft, which reads the section from the pack's pack.mcmeta.
		return null;
	}

	@Override
	public void close()
	{
	}
}
