/*
 * A reload listener that does no work: m_5944_ always yields true and m_5787_ ignores that value
 * and every other argument.
 */
package com.zalrovia.blue_skies.assets.managers;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public class DummyManager extends SimplePreparableReloadListener<Boolean>
{
	@Override
	protected Boolean m_5944_(ResourceManager pResourceManager, ProfilerFiller pProfiler)
	{
		return true;
	}

	@Override
	protected void m_5787_(Boolean pObject, ResourceManager pResourceManager, ProfilerFiller pProfiler)
	{
		return;
	}
}
