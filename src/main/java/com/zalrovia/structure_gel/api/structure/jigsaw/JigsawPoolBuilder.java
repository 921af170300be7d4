package com.zalrovia.structure_gel.api.structure.jigsaw;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.structures.EmptyPoolElement;
import net.minecraft.world.level.levelgen.feature.structures.SinglePoolElement;
import net.minecraft.world.level.levelgen.feature.structures.StructurePoolElement;
import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Builds the weighted elements of a jigsaw pool from template names. Every element of one builder
 * shares its processors and water setting; join builders with collect for elements that differ.
 */
public class JigsawPoolBuilder implements Cloneable
{
	/**
	 * A name with no namespace takes "minecraft", so this is "minecraft:empty".
	 */
	private static final ResourceLocation EMPTY = new ResourceLocation("empty");

	private final JigsawRegistryHelper registry;
	/**
	 * Template names with their own weight, or null to take the builder's weight.
	 */
	private Map<ResourceLocation, Integer> names = new LinkedHashMap<>();
	/**
	 * Applied when build runs, not when names are added. Changing it later changes every
	 * unweighted name built afterwards.
	 */
	private int weight = 1;
	private boolean maintainWater = true;
	private StructureProcessorList processors = new StructureProcessorList(List.of());

	JigsawPoolBuilder(JigsawRegistryHelper registry)
	{
		this.registry = registry;
	}

	/**
	 * Adds templates named under the registry helper's namespace and prefix.
	 */
	public JigsawPoolBuilder names(String... names)
	{
		return this.names(Arrays.asList(names));
	}

	public JigsawPoolBuilder names(List<String> names)
	{
		// Putting a name that is already present keeps its first position and replaces its weight.
		// Here that weight is null.
		names.forEach(name -> this.names.put(this.registry.locate(name), null));
		return this;
	}

	/**
	 * Adds templates with a weight each, overriding the builder's weight for them.
	 */
	public JigsawPoolBuilder names(Map<String, Integer> namesAndWeights)
	{
		namesAndWeights.forEach((name, weight) -> this.names.put(this.registry.locate(name), weight));
		return this;
	}

	/**
	 * Adds templates by their full names. "minecraft:empty" adds an element that places nothing.
	 */
	public JigsawPoolBuilder namesR(ResourceLocation... names)
	{
		for (ResourceLocation name : names)
			this.names.put(name, null);
		return this;
	}

	/**
	 * The weight of each template added without one of its own. 1 by default.
	 */
	public JigsawPoolBuilder weight(int weight)
	{
		this.weight = weight;
		return this;
	}

	/**
	 * Whether blocks placed into water keep it, becoming waterlogged where they can. True by
	 * default.
	 */
	public JigsawPoolBuilder maintainWater(boolean maintainWater)
	{
		this.maintainWater = maintainWater;
		return this;
	}

	public JigsawPoolBuilder processors(StructureProcessorList processors)
	{
		this.processors = processors;
		return this;
	}

	/**
	 * The pool's elements, in the order their names were added.
	 */
	public List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> build()
	{
		List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> elements = new ArrayList<>();
		// Copied into locals so that the element functions, which run later, use the settings as
		// they were at build time and not later changes.
		StructureProcessorList processors = this.processors;
		boolean maintainWater = this.maintainWater;
		this.names.forEach((name, weight) ->
		{
			// Empty names all share one element that places nothing. Every other name gets a new
			// element each time a pool asks.
			Function<StructureTemplatePool.Projection, ? extends StructurePoolElement> element = name.equals(EMPTY) ? projection -> EmptyPoolElement.f_68857_ : projection -> new GelSinglePoolElement(name, processors, projection, maintainWater);
			// A null weight falls back to the builder's weight at the moment of building.
			elements.add(Pair.of(element, weight == null ? this.weight : weight));
		});
		return elements;
	}

	/**
	 * Joins the elements of several builders into one pool.
	 */
	public static List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> collect(JigsawPoolBuilder... builders)
	{
		List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> elements = new ArrayList<>();
		// Each builder keeps its own settings, so the joined pool can mix processors and water
		// handling. Builders run in the order given.
		for (JigsawPoolBuilder builder : builders)
			elements.addAll(builder.build());
		return elements;
	}

	/**
	 * A copy whose names can be added to and settings changed without touching this builder.
	 */
	@Override
	public JigsawPoolBuilder clone()
	{
		try
		{
			JigsawPoolBuilder copy = (JigsawPoolBuilder) super.clone();
			// Only the name map is copied. The registry helper and the processor list stay shared
			// with the original.
			copy.names = new LinkedHashMap<>(this.names);
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			// Cannot happen, since this class implements Cloneable.
			throw new AssertionError(e);
		}
	}

	/**
	 * A template element that keeps or drops the water it is placed into, as its builder says.
	 */
	private static class GelSinglePoolElement extends SinglePoolElement
	{
		private final boolean maintainWater;

		private GelSinglePoolElement(ResourceLocation name, StructureProcessorList processors, StructureTemplatePool.Projection projection, boolean maintainWater)
		{
			// The processors are held in a supplier that always returns the list captured at build
			// time.
			super(Either.<ResourceLocation, StructureTemplate>left(name), () -> processors, projection);
			this.maintainWater = maintainWater;
		}

		@Override
		protected StructurePlaceSettings m_68912_(Rotation rotation, BoundingBox box, boolean keepJigsaws)
		{
			// Applied on top of whatever the parent settings hold, so it replaces only the water
			// setting.
			return super.m_68912_(rotation, box, keepJigsaws).m_163782_(this.maintainWater);
		}
	}
}
