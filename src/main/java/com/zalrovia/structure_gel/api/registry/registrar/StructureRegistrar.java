package com.zalrovia.structure_gel.api.registry.registrar;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.StructurePieceType;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Holds a structure with its piece types and configured forms, and registers them all together.
 * A piece type or configuration kept under the empty key is the only one and takes the structure's
 * own name; any other key is added to the name after an underscore.
 */
public class StructureRegistrar<C extends FeatureConfiguration, S extends StructureFeature<C>>
{
	protected final ResourceLocation name;
	protected final S structure;
	protected final Map<String, StructurePieceType> pieceTypes;
	protected final Map<String, C> configs;
	protected final GenerationStep.Decoration generationStep;
	/**
	 * Filled by handleForge, in the order the configuration map gives its keys. It stays empty
	 * until then.
	 */
	protected final Map<String, ConfiguredStructureFeature<C, ?>> configured = new LinkedHashMap<>();

	/**
	 * The structure takes its registry name here, so its name is known before it is registered.
	 */
	public StructureRegistrar(ResourceLocation name, S structure, Map<String, StructurePieceType> pieceTypes, Map<String, C> configs, GenerationStep.Decoration generationStep)
	{
		this.name = name;
		this.structure = structure;
		this.pieceTypes = pieceTypes;
		this.configs = configs;
		this.generationStep = generationStep;
		// Done here so the name is set before handleForge registers the structure.
		this.structure.setRegistryName(name);
	}

	/**
	 * Registers the structure, its generation step, its piece types and its configured forms. Call
	 * it once, from the structure registry event.
	 */
	public void handleForge(IForgeRegistry<StructureFeature<?>> registry)
	{
		registry.register(this.structure);
		// The step is kept in a map keyed by the structure instance, so it must be this same
		// object that was registered just above.
		StructureFeature.f_67032_.put(this.structure, this.generationStep);
		// Each key gets its own name from nameFor. A piece key and a configuration key that match
		// share a name, but in different registries.
		this.pieceTypes.forEach((key, pieceType) -> Registry.m_122965_(Registry.f_122843_, this.nameFor(key), pieceType));
		this.configs.forEach((key, config) -> this.configured.put(key, Registry.m_122965_(BuiltinRegistries.f_123862_, this.nameFor(key), this.structure.m_67065_(config))));
	}

	public S getStructure()
	{
		return this.structure;
	}

	/**
	 * The only piece type, for structures registered with one.
	 */
	public StructurePieceType getPieceType()
	{
		return this.getPieceType("");
	}

	public StructurePieceType getPieceType(String key)
	{
		return this.pieceTypes.get(key);
	}

	/**
	 * For example, name "mod:tower" with key "ruin" gives "mod:tower_ruin", and the empty key
	 * gives "mod:tower" unchanged.
	 */
	private ResourceLocation nameFor(String key)
	{
		return key.isEmpty() ? this.name : new ResourceLocation(this.name.m_135827_(), this.name.m_135815_() + "_" + key);
	}
}
