// Stand-in for Minecraft's net.minecraft.server.packs.resources.Resource: one file of a pack, opened as a stream.
package net.minecraft.server.packs.resources;

import java.io.Closeable;
import java.io.InputStream;

public interface Resource extends Closeable
{
	InputStream m_6679_();
}
