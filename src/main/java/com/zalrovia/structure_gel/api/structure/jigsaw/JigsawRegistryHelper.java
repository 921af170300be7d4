package com.zalrovia.structure_gel.api.structure.jigsaw;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.structures.StructurePoolElement;
import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;

/**
 * Names and registers jigsaw pools under one namespace and path prefix, and makes builders whose
 * template names resolve the same way.
 */
public class JigsawRegistryHelper
{
	/**
	 * Written without a namespace, so this names the game's own empty pool rather than one under
	 * modid.
	 */
	private static final ResourceLocation EMPTY = new ResourceLocation("empty");

	public final String modid;
	/**
	 * Put before every pool and template name, such as "village/calming_skies/".
	 */
	public final String prefix;

	/**
	 * Neither value is checked here; a bad one only fails when locate builds a name.
	 */
	public JigsawRegistryHelper(String modid, String prefix)
	{
		this.modid = modid;
		this.prefix = prefix;
	}

	/**
	 * A new helper with another prefix. This helper is left as it was.
	 */
	public JigsawRegistryHelper setPrefix(String prefix)
	{
		// The new helper keeps this helper's modid, so a pool and its fallback stay in one
		// namespace.
		return new JigsawRegistryHelper(this.modid, prefix);
	}

	/**
	 * A builder whose template names are read under this helper's namespace and prefix.
	 */
	public JigsawPoolBuilder builder()
	{
		return new JigsawPoolBuilder(this);
	}

	/**
	 * Registers a rigid pool whose fallback is the empty pool.
	 */
	public StructureTemplatePool register(String name, List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> pool)
	{
		return this.register(name, pool, StructureTemplatePool.Projection.RIGID);
	}

	public StructureTemplatePool register(String name, List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> pool, StructureTemplatePool.Projection projection)
	{
		return this.register(name, EMPTY, pool, projection);
	}

	/**
	 * Registers a rigid pool that falls back to the named pool of this helper when a piece from it
	 * does not fit.
	 */
	public StructureTemplatePool register(String name, String fallback, List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> pool)
	{
		return this.register(name, fallback, pool, StructureTemplatePool.Projection.RIGID);
	}

	public StructureTemplatePool register(String name, String fallback, List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> pool, StructureTemplatePool.Projection projection)
	{
		// The fallback goes through locate as well, so it takes this helper's prefix. A fallback
		// outside that prefix needs the overloads that use the empty pool.
		return this.register(name, this.locate(fallback), pool, projection);
	}

	/**
	 * The prefix is joined to the name as it is, so it carries its own trailing slash. For
	 * example, modid "mymod", prefix "village/calming_skies/" and name "houses" give
	 * "mymod:village/calming_skies/houses".
	 */
	ResourceLocation locate(String name)
	{
		return new ResourceLocation(this.modid, this.prefix + name);
	}

	private StructureTemplatePool register(String name, ResourceLocation fallback, List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> pool, StructureTemplatePool.Projection projection)
	{
		ResourceLocation poolName = this.locate(name);
		// One name serves as both the registry key and the pool's own name, so the two cannot
		// differ.
		return Registry.m_122965_(BuiltinRegistries.f_123864_, poolName, new StructureTemplatePool(poolName, fallback, pool, projection));
	}
}
