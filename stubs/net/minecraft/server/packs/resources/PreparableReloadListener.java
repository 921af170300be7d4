// Stand-in for Minecraft's net.minecraft.server.packs.resources.PreparableReloadListener: prepares from resources, waits at the barrier, then applies.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.util.profiling.ProfilerFiller;

public interface PreparableReloadListener
{
	CompletableFuture<Void> m_5540_(PreparableReloadListener.PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler, ProfilerFiller applyProfiler, Executor prepareExecutor, Executor applyExecutor);

	default String m_7812_()
	{
		return this.getClass().getSimpleName();
	}

	public interface PreparationBarrier
	{
		<T> CompletableFuture<T> m_6769_(T value);
	}
}
