/*
 * Registers the jigsaw template pools for three gatekeeper house variants when the class
 * initializes; init has no body, and calling it only forces the static block to run. Each helper
 * is built with a path prefix, so register calls use whichever prefix was assigned most recently.
 * Only the three main pools are kept in fields, while the others are reachable by their registered
 * names.
 */
package com.zalrovia.blue_skies.world.general_features.structures;

import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.structure_gel.api.structure.jigsaw.JigsawPoolBuilder;
import com.zalrovia.structure_gel.api.structure.jigsaw.JigsawRegistryHelper;

import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;

public class GatekeeperHousePools
{
	public static final StructureTemplatePool PLAINS;
	public static final StructureTemplatePool SNOWY;
	public static final StructureTemplatePool MOUNTAIN;

	public static void init()
	{
	}

	static
	{
		JigsawRegistryHelper registry = new JigsawRegistryHelper("blue_skies", "gatekeeper/plains/");

		PLAINS = registry.register("main", registry.builder().names("main_1", "main_2").build());
		// Path pieces use terrain matching so they follow the ground instead of staying rigid.
		registry.register("path", registry.builder().names("path_1", "path_2").processors(SkiesStructures.Processors.MODIFY_PATH).build(), StructureTemplatePool.Projection.TERRAIN_MATCHING);
		// The shack pool collects the same two templates twice, once plain and once with
		// SWAP_PORTAL, so either form can be picked.
		registry.register("shack", JigsawPoolBuilder.collect(registry.builder().names("shack_1", "shack_2"), registry.builder().names("shack_1", "shack_2").processors(SkiesStructures.Processors.SWAP_PORTAL)));

		registry = new JigsawRegistryHelper("blue_skies", "gatekeeper/snowy/");

		// The snowy and mountain main pools follow the same pattern with a single template,
		// pairing a portal-swapping processor with the plain one.
		SNOWY = registry.register("main", JigsawPoolBuilder.collect(registry.builder().names("main").processors(SkiesStructures.Processors.SWAP_PORTAL_REMOVE_SNOW), registry.builder().names("main").processors(SkiesStructures.Processors.REMOVE_SNOW)));

		registry.register("bedroom", registry.builder().names("bedroom_1", "bedroom_2").processors(SkiesStructures.Processors.REMOVE_SNOW).build());
		registry.register("storage", registry.builder().names("storage_1", "storage_2").processors(SkiesStructures.Processors.REMOVE_SNOW).build());

		registry = new JigsawRegistryHelper("blue_skies", "gatekeeper/mountain/");

		MOUNTAIN = registry.register("main", JigsawPoolBuilder.collect(registry.builder().names("main").processors(SkiesStructures.Processors.SWAP_PORTAL_MODIFY_GRASS), registry.builder().names("main").processors(SkiesStructures.Processors.MODIFY_GRASS)));

		registry.register("side", registry.builder().names("side_1", "side_2").processors(SkiesStructures.Processors.MODIFY_GRASS).build());
		registry.register("back", registry.builder().names("back_1", "back_2").processors(SkiesStructures.Processors.MODIFY_GRASS).build());
	}
}
