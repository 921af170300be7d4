package com.zalrovia.structure_gel.api.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Registers the things that have no registrar of their own.
 */
public class RegistryHelper
{
	/**
	 * Registers a list holding just the one processor.
	 */
	public static StructureProcessorList registerProcessor(ResourceLocation name, StructureProcessor processor)
	{
		// List.of rejects a null processor, so this throws before anything is registered.
		return registerProcessor(name, new StructureProcessorList(List.of(processor)));
	}

	/**
	 * Registers the list with the built-in processor lists, so jigsaw pools can name it.
	 */
	public static StructureProcessorList registerProcessor(ResourceLocation name, StructureProcessorList processors)
	{
		return Registry.m_122965_(BuiltinRegistries.f_123863_, name, processors);
	}

	/**
	 * One list running the processors of each given list, in the order given. It is not
	 * registered.
	 */
	public static StructureProcessorList combineProcessors(StructureProcessorList... processorLists)
	{
		// A fresh list, so the given lists are left as they are. No lists gives an empty list, and
		// a list passed twice runs its processors twice.
		List<StructureProcessor> processors = new ArrayList<>();
		for (StructureProcessorList list : processorLists)
			processors.addAll(list.m_74425_());
		return new StructureProcessorList(processors);
	}

	/**
	 * Registers the point of interest under the name it was made with.
	 */
	public static void registerPOI(IForgeRegistry<PoiType> registry, PoiType poiType)
	{
		// The name comes from the type's toString, which must read as a valid "namespace:path".
		// ResourceLocation throws otherwise, and nothing is registered.
		poiType.setRegistryName(new ResourceLocation(poiType.toString()));
		registry.register(poiType);
	}
}
