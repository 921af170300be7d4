// Stand-in for Minecraft's net.minecraft.server.packs.repository.RepositorySource: offers packs to a consumer.
package net.minecraft.server.packs.repository;

import java.util.function.Consumer;

public interface RepositorySource
{
	void m_7686_(Consumer<Pack> consumer, Pack.PackConstructor constructor);
}
