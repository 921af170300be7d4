// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool: a named jigsaw pool of weighted elements, kept as given.
package net.minecraft.world.level.levelgen.feature.structures;

import java.util.List;
import java.util.function.Function;

import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplatePool
{
	private final ResourceLocation name;
	private final ResourceLocation fallback;
	private final List<Pair<StructurePoolElement, Integer>> rawTemplates;

	/**
	 * Keeps only the pairs. The game also repeats each element by its weight in the list it draws
	 * from.
	 */
	public StructureTemplatePool(ResourceLocation name, ResourceLocation fallback, List<Pair<StructurePoolElement, Integer>> rawTemplates)
	{
		this.name = name;
		this.fallback = fallback;
		this.rawTemplates = rawTemplates;
	}

	public StructureTemplatePool(ResourceLocation name, ResourceLocation fallback, List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> elements, StructureTemplatePool.Projection projection)
	{
		this(name, fallback, elements.stream().map(element -> Pair.<StructurePoolElement, Integer>of(element.getFirst().apply(projection), element.getSecond())).toList());
	}

	public static enum Projection
	{
		TERRAIN_MATCHING,
		RIGID;
	}
}
