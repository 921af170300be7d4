// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager: the templates by name; an unknown name gets an empty template.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class StructureManager
{
	private final Map<ResourceLocation, StructureTemplate> structureRepository = new HashMap<>();

	public StructureTemplate m_74341_(ResourceLocation name)
	{
		return this.structureRepository.computeIfAbsent(name, key -> new StructureTemplate());
	}

	public Optional<StructureTemplate> m_163774_(ResourceLocation name)
	{
		// Never empty; Minecraft's is empty when loading fails.
		return Optional.of(this.m_74341_(name));
	}
}
