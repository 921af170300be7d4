/*
 * Builds and registers the frozen bunker's jigsaw template pools in a static initializer, keeping
 * only the entrance pool as ROOT. Each pool clones one shared builder, so all four get the same
 * processor and water setting. Calling the empty init loads the class, which runs the
 * registration.
 */
package com.zalrovia.blue_skies.world.everbright.gen.structures.bunker;

import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.structure_gel.api.structure.jigsaw.JigsawPoolBuilder;
import com.zalrovia.structure_gel.api.structure.jigsaw.JigsawRegistryHelper;

import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;

public class FrozenBunkerPools
{
	public static final StructureTemplatePool ROOT;

	static
	{
		JigsawRegistryHelper registry = new JigsawRegistryHelper("blue_skies", "bunker/");
		JigsawPoolBuilder builder = registry.builder().maintainWater(false).processors(SkiesStructures.Processors.DECAY_TURQUOISE_STONEBRICK);

		ROOT = registry.register("entrance", builder.clone()
				.names("entrance")

				.build());

		registry.register("pipe", builder.clone()
				.names("pipe")

				.build());

		registry.register("main_room", builder.clone()
				.names("main_room")

				.build());

		// Four templates share one pool, so a jigsaw link to this pool can pick any of the four
		// rooms.
		registry.register("rooms", builder.clone()
				.names("rooms/room_1", "rooms/room_2", "rooms/room_3", "rooms/room_4")

				.build());
	}

	public static void init()
	{
	}

}
