package com.zalrovia.structure_gel.api.registry.registrar;

import com.zalrovia.structure_gel.api.structure.GelStructure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.StructureSettings;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.StructurePieceType;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * A registrar for structures that place themselves. Once registered, each such structure is added
 * to the structure settings of every level its valid dimensions allow when the level loads, and
 * taken out of the others.
 */
public class GelStructureRegistrar<C extends FeatureConfiguration, S extends GelStructure<C>> extends StructureRegistrar<C, S>
{
	/**
	 * Filled in registration order by handleForge and read on every level load. A structure made
	 * but never registered is never added to any level's settings.
	 */
	private static final List<GelStructure<?>> REGISTERED = new ArrayList<>();

	static
	{
		MinecraftForge.EVENT_BUS.<WorldEvent.Load>addListener(GelStructureRegistrar::onLevelLoad);
	}

	protected GelStructureRegistrar(ResourceLocation name, S structure, Map<String, StructurePieceType> pieceTypes, Map<String, C> configs, GenerationStep.Decoration generationStep)
	{
		super(name, structure, pieceTypes, configs, generationStep);
	}

	public static <C extends FeatureConfiguration, S extends GelStructure<C>> StructureRegistrar<C, S> of(ResourceLocation name, S structure, StructurePieceType pieceType, C config, GenerationStep.Decoration generationStep)
	{
		// The empty key makes the piece type and the configuration take the structure's own name.
		return new GelStructureRegistrar<>(name, structure, Map.of("", pieceType), Map.of("", config), generationStep);
	}

	/**
	 * For structures made of several kinds of piece, each kept under its own key.
	 */
	public static <C extends FeatureConfiguration, S extends GelStructure<C>> StructureRegistrar<C, S> of(ResourceLocation name, S structure, Map<String, StructurePieceType> pieceTypes, C config, GenerationStep.Decoration generationStep)
	{
		return new GelStructureRegistrar<>(name, structure, pieceTypes, Map.of("", config), generationStep);
	}

	/**
	 * For structures with several configured forms, such as one per biome, each kept under its own
	 * key.
	 */
	public static <C extends FeatureConfiguration, S extends GelStructure<C>> StructureRegistrar<C, S> of(ResourceLocation name, S structure, StructurePieceType pieceType, Map<String, C> configs, GenerationStep.Decoration generationStep)
	{
		return new GelStructureRegistrar<>(name, structure, Map.of("", pieceType), configs, generationStep);
	}

	@Override
	public void handleForge(IForgeRegistry<StructureFeature<?>> registry)
	{
		super.handleForge(registry);
		// Added only after super.handleForge has registered the structure, so the list never holds
		// an unregistered structure.
		REGISTERED.add(this.structure);
	}

	/**
	 * The settings are replaced with a changed copy, since the ones a generator is made with may
	 * not be changed in place.
	 */
	private static void onLevelLoad(WorldEvent.Load event)
	{
		// Only server levels carry the structure settings changed here. Client levels are skipped.
		if (event.getWorld() instanceof ServerLevel level)
		{
			StructureSettings settings = level.m_7726_().m_8481_().m_62205_();
			// A copy, so the map the settings hold is not changed in place; the copy replaces it
			// below.
			Map<StructureFeature<?>, StructureFeatureConfiguration> structureConfig = new HashMap<>(settings.m_64590_());
			ResourceLocation dimension = level.m_46472_().m_135782_();
			for (GelStructure<?> structure : REGISTERED)
			{
				Set<ResourceLocation> validDimensions = structure.getValidDimensions();
				// A null set means any dimension. Otherwise the level's own dimension name must be
				// in it.
				if (validDimensions == null || validDimensions.contains(dimension))
					structureConfig.putIfAbsent(structure, structure.getFeatureConfiguration());
				else
					structureConfig.remove(structure);
			}
			// putIfAbsent above keeps an entry the settings already held. Dimensions outside the
			// set lose the structure even if they had it.
			settings.f_64582_ = structureConfig;
		}
	}
}
