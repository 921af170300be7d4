// Stand-in for Minecraft's net.minecraft.server.packs.PackResources: the files of one pack.
package net.minecraft.server.packs;

import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

public interface PackResources extends AutoCloseable
{
	@Nullable
	<T> T m_5550_(MetadataSectionSerializer<T> serializer) throws IOException;

	@Override
	void close();
}
