// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager: finds the files of the loaded packs.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager
{
	Collection<ResourceLocation> m_6540_(String path, Predicate<String> filter);

	List<Resource> m_7396_(ResourceLocation location) throws IOException;
}
