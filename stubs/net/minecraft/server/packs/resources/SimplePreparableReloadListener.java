// Stand-in for Minecraft's net.minecraft.server.packs.resources.SimplePreparableReloadListener: a reload listener split into prepare and apply.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener
{
	@Override
	public final CompletableFuture<Void> m_5540_(PreparableReloadListener.PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler, ProfilerFiller applyProfiler, Executor prepareExecutor, Executor applyExecutor)
	{
		return CompletableFuture.supplyAsync(() -> this.m_5944_(manager, prepareProfiler), prepareExecutor).thenCompose(barrier::m_6769_).thenAcceptAsync(prepared -> this.m_5787_(prepared, manager, applyProfiler), applyExecutor);
	}

	protected abstract T m_5944_(ResourceManager manager, ProfilerFiller profiler);

	protected abstract void m_5787_(T prepared, ResourceManager manager, ProfilerFiller profiler);
}
