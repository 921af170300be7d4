/*
 * Builds and registers the jigsaw template pools for all six village biomes when the class
 * initializes. The static block calls createVillagePools once per biome, which registers town
 * center, terminator, street and house pools under "village/<biome>/" and returns the town center
 * pool kept in the matching public field. Each biome then also gets a decor pool that mixes its
 * decor pieces with an empty entry. makeBuilder turns a prefix and a count into numbered piece
 * names.
 */
package com.zalrovia.blue_skies.world.general_features.structures.villages;

import com.google.common.collect.ImmutableMap;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.structure_gel.api.structure.jigsaw.JigsawPoolBuilder;
import com.zalrovia.structure_gel.api.structure.jigsaw.JigsawRegistryHelper;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public class SkiesVillagePools
{
	/**
	 * Builder entry naming the vanilla "minecraft:empty" piece. Each decor pool adds a clone() of
	 * it so that decor slots can come up empty.
	 */
	private static final JigsawPoolBuilder EMPTY_POOL = new JigsawRegistryHelper("minecraft", "").builder().namesR(new ResourceLocation("empty"));

	public static final StructureTemplatePool CALMING_SKIES, BRIGHTLANDS, SLUSHLANDS, SHADED_WOODLANDS, SUNSET_MAPLE_FOREST, CRYSTAL_DUNES;

	/**
	 * The body is empty, but a call to it triggers this class's initialization, which runs the
	 * static block and so performs every registration below.
	 */
	public static void init()
	{
	}

	static
	{
		String calmingSkiesName = SkiesVillageBiomes.CALMING_SKIES.toString();
		// Every biome passes the same counts: 3 town centers, 1 terminator, 6 straight streets, 3
		// corners, 6 intersections, 8 small, 2 medium and 1 large house. Only the street
		// processors and the excluded professions differ; here only Shoveler is excluded.
		CALMING_SKIES = createVillagePools(calmingSkiesName, 3, 1, 6, 3, 6, SkiesStructures.Processors.CALMING_SKIES_STREET, 8, 2, 1, SkiesVillageProfessions.getWithout(SkiesVillageProfessions.SHOVELER));

		JigsawRegistryHelper calmingSkiesRegistry = new JigsawRegistryHelper("blue_skies", "village/" + calmingSkiesName + "/");
		// The decor helper's prefix becomes "village/calming_skies/decor/", so "lamp" resolves
		// under it. A plain name list gives no explicit weights, while later biomes pass an
		// ImmutableMap of name to weight.
		calmingSkiesRegistry.register("decor", JigsawPoolBuilder.collect(calmingSkiesRegistry.setPrefix(calmingSkiesRegistry.prefix + "decor/").builder().names("log_pile", "lamp", "flower_bed", "rock", "shrub"), EMPTY_POOL.clone()));

		String brightlandsName = SkiesVillageBiomes.BRIGHTLANDS.toString();
		BRIGHTLANDS = createVillagePools(brightlandsName, 3, 1, 6, 3, 6, SkiesStructures.Processors.BRIGHTLANDS_STREET, 8, 2, 1, SkiesVillageProfessions.getWithout(SkiesVillageProfessions.TOOLSMITH));

		JigsawRegistryHelper brightlandsRegistry = new JigsawRegistryHelper("blue_skies", "village/" + brightlandsName + "/");
		brightlandsRegistry.register("decor", JigsawPoolBuilder.collect(brightlandsRegistry.setPrefix(brightlandsRegistry.prefix + "decor/").builder().names("campfire", "lamp", "tree", "ice_spike"), EMPTY_POOL.clone()));

		String slushlandsName = SkiesVillageBiomes.SLUSHLANDS.toString();
		SLUSHLANDS = createVillagePools(slushlandsName, 3, 1, 6, 3, 6, SkiesStructures.Processors.SLUSHLANDS_STREET, 8, 2, 1, SkiesVillageProfessions.getWithout(SkiesVillageProfessions.SHOVELER));

		JigsawRegistryHelper slushlandsRegistry = new JigsawRegistryHelper("blue_skies", "village/" + slushlandsName + "/");
		// Among the weights given, lamp and small_mushroom (3 each) are three times as likely as
		// oven (1), before the empty entry is counted.
		slushlandsRegistry.register("decor", JigsawPoolBuilder.collect(slushlandsRegistry.setPrefix(slushlandsRegistry.prefix + "decor/").builder().names(ImmutableMap.of("mushroom_basket", 2, "lamp", 3, "small_mushroom", 3, "oven", 1)), EMPTY_POOL.clone()));

		String shadedWoodlandsName = SkiesVillageBiomes.SHADED_WOODLANDS.toString();
		SHADED_WOODLANDS = createVillagePools(shadedWoodlandsName, 3, 1, 6, 3, 6, SkiesStructures.Processors.SHADED_WOODLANDS_STREET, 8, 2, 1, SkiesVillageProfessions.getWithout(SkiesVillageProfessions.SHOVELER, SkiesVillageProfessions.SHEPHERD));

		JigsawRegistryHelper shadedWoodlandsRegistry = new JigsawRegistryHelper("blue_skies", "village/" + shadedWoodlandsName + "/");
		shadedWoodlandsRegistry.register("decor", JigsawPoolBuilder.collect(shadedWoodlandsRegistry.setPrefix(shadedWoodlandsRegistry.prefix + "decor/").builder().names("lamp", "campfire", "chairs", "farm"), EMPTY_POOL.clone()));

		String sunsetMapleForestName = SkiesVillageBiomes.SUNSET_MAPLE_FOREST.toString();
		SUNSET_MAPLE_FOREST = createVillagePools(sunsetMapleForestName, 3, 1, 6, 3, 6, SkiesStructures.Processors.SUNSET_MAPLE_FOREST_STREET, 8, 2, 1, SkiesVillageProfessions.getWithout(SkiesVillageProfessions.SHOVELER, SkiesVillageProfessions.SHEPHERD));

		JigsawRegistryHelper sunsetMapleForestRegistry = new JigsawRegistryHelper("blue_skies", "village/" + sunsetMapleForestName + "/");
		// The empty entry gets weight 20 against a combined 7 for lamp and campfire, so most decor
		// slots here stay empty; Crystal Dunes uses 15 against 6.
		sunsetMapleForestRegistry.register("decor", JigsawPoolBuilder.collect(sunsetMapleForestRegistry.setPrefix(sunsetMapleForestRegistry.prefix + "decor/").builder().names(ImmutableMap.of("lamp", 6, "campfire", 1)), EMPTY_POOL.clone().weight(20)));
		// An extra single-piece pool, "town_centers/well_bottom", is registered beside the decor
		// pool; Crystal Dunes does the same with oasis_bottom.
		sunsetMapleForestRegistry.register("town_centers/well_bottom", sunsetMapleForestRegistry.builder().names("town_centers/well_bottom").build());

		String crystalDunesName = SkiesVillageBiomes.CRYSTAL_DUNES.toString();
		CRYSTAL_DUNES = createVillagePools(crystalDunesName, 3, 1, 6, 3, 6, SkiesStructures.Processors.CRYSTAL_DUNES, 8, 2, 1, SkiesVillageProfessions.getWithout(SkiesVillageProfessions.SHOVELER, SkiesVillageProfessions.SHEPHERD, SkiesVillageProfessions.FISHER));

		JigsawRegistryHelper crystalDunesRegistry = new JigsawRegistryHelper("blue_skies", "village/" + crystalDunesName + "/");
		crystalDunesRegistry.register("decor", JigsawPoolBuilder.collect(crystalDunesRegistry.setPrefix(crystalDunesRegistry.prefix + "decor/").builder().names(ImmutableMap.of("lamp", 5, "campfire", 1)), EMPTY_POOL.clone().weight(15)));
		crystalDunesRegistry.register("town_centers/oasis_bottom", crystalDunesRegistry.builder().names("town_centers/oasis_bottom").build());
	}

	/**
	 * Registers four pools for one biome and returns only the town center pool. For Calming Skies
	 * this gives town centers "village/calming_skies/town_centers/0" to "/2", streets
	 * straight_0..5, corner_0..2 and intersection_0..5, and houses small_0..7, medium_0..1 and
	 * large_0, plus one piece per allowed profession.
	 */
	private static StructureTemplatePool createVillagePools(String biome, int townCenters, int terminators, int straightStreets, int streetCorners, int streetIntersections, StructureProcessorList streetProcessors, int smallHouses, int medHouses, int largeHouses, List<SkiesVillageProfessions> jobSiteNames)
	{
		JigsawRegistryHelper registry = new JigsawRegistryHelper("blue_skies", "village/" + biome + "/");
		StructureTemplatePool townCenterPattern = registry.register("town_centers", makeBuilder(registry, "town_centers/", townCenters).maintainWater(false).build());

		// Terminators and streets get TERRAIN_MATCHING projection and the biome's street
		// processors. Houses are registered with neither, and town centers get only
		// maintainWater(false).
		registry.register("terminators", makeBuilder(registry, "terminators/", terminators).processors(streetProcessors).build(), StructureTemplatePool.Projection.TERRAIN_MATCHING);

		JigsawRegistryHelper streetRegistry = registry.setPrefix(registry.prefix + "streets/");
		// Weights 10, 8 and 2 make straight pieces the most common and intersections the rarest
		// once the three groups are collected into one streets pool.
		var streets = makeBuilder(streetRegistry, "straight_", straightStreets).weight(10).processors(streetProcessors);
		var corners = makeBuilder(streetRegistry, "corner_", streetCorners).weight(8).processors(streetProcessors);
		var intersections = makeBuilder(streetRegistry, "intersection_", streetIntersections).weight(2).processors(streetProcessors);
		registry.register("streets", "terminators", JigsawPoolBuilder.collect(streets, corners, intersections), StructureTemplatePool.Projection.TERRAIN_MATCHING);

		JigsawRegistryHelper houseRegistry = registry.setPrefix(registry.prefix + "houses/");
		var sHouses = makeBuilder(houseRegistry, "small_", smallHouses);
		var mHouses = makeBuilder(houseRegistry, "medium_", medHouses);
		var lHouses = makeBuilder(houseRegistry, "large_", largeHouses);
		// Each job site name is a profession's toString, such as "library", placed under the
		// houses prefix.
		var jobSites = houseRegistry.builder().names(jobSiteNames.stream().map(SkiesVillageProfessions::toString).collect(Collectors.toList()));
		registry.register("houses", "terminators", JigsawPoolBuilder.collect(sHouses, mHouses, lHouses, jobSites));

		return townCenterPattern;
	}

	/**
	 * Appends 0..count-1 to name; for example, ("corner_", 3) gives corner_0, corner_1 and
	 * corner_2. A count of 0 gives no names, and a negative count throws
	 * NegativeArraySizeException.
	 */
	private static JigsawPoolBuilder makeBuilder(JigsawRegistryHelper registry, String name, int count)
	{
		String[] names = new String[count];
		for (int i = 0; i < count; i++)
			names[i] = name + i;
		return registry.builder().names(names);
	}
}
