// Stand-in for Minecraft's net.minecraft.server.packs.resources.ReloadableResourceManager: a resource manager that reloads its listeners.
package net.minecraft.server.packs.resources;

public interface ReloadableResourceManager extends ResourceManager, AutoCloseable
{
	void m_7217_(PreparableReloadListener listener);
}
