/*
 * Builds the mod's placed features once, when the class is initialized, by pairing each configured
 * feature from SkiesConfiguredFeatures with a list of placement modifiers and passing the result
 * through register, which keys it via BlueSkies.find. Private helpers such as countRange, flower
 * and countNoise assemble the common modifier lists. Three shared lists (emerald, lake and noise)
 * are reused by several fields. The public add methods then hand these fields to one biome's
 * BiomeGenerationSettings.Builder under fixed decoration steps. addGeneralBrightFeatures and
 * addGeneralDawnFeatures fan out into the smaller ore, spring and flower helpers and finish with
 * the matching SkiesConfiguredCarvers call.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;

import java.util.List;

import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.BiasedToBottomHeight;
import net.minecraft.world.level.levelgen.heightproviders.VeryBiasedToBottomHeight;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.NoiseBasedCountPlacement;
import net.minecraft.world.level.levelgen.placement.NoiseThresholdCountPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

/**
 * Holds no instances; its state is the set of static final fields, each assigned in textual order
 * when the class is first initialized. A shared modifier list must therefore be declared above
 * every field that names it, since Java rejects such forward references in static initializers.
 */
public class SkiesFeaturePlacements
{
	//trees
	public static final PlacedFeature NATURE_DUNGEON_CHERRY_TREE = register("nature_cherry_tree", SkiesConfiguredFeatures.NATURE_DUNGEON_CHERRY_TREE.m_190821_(VegetationPlacements.m_195481_(CountPlacement.m_191628_(1), SkiesBlocks.cherry_sapling)));
	/**
	 * The cherry tree above and this bush both go through VegetationPlacements with a fixed
	 * CountPlacement (1 and 3) plus a sapling block. The resulting modifier list is passed to the
	 * configured feature, and the PlacedFeature it returns is keyed by register.
	 */
	public static final PlacedFeature NATURE_DUNGEON_STARLIT_BUSH = register("nature_dungeon_starlit_bush", SkiesConfiguredFeatures.NATURE_DUNGEON_STARLIT_BUSH.m_190821_(VegetationPlacements.m_195481_(CountPlacement.m_191628_(3), SkiesBlocks.starlit_sapling)));
	
	//caves
	public static final PlacedFeature CAVE_TURQUOISE_DRIPSTONE = register("cave_turquoise_dripstone", SkiesConfiguredFeatures.CAVE_TURQUOISE_DRIPSTONE.m_190821_(countRange(69, 25)));
	/**
	 * countRangeRare puts the CountPlacement of 1 first and the RarityFilter of 4 second, so at
	 * most one attempt per chunk is made and that attempt can still be dropped by the filter. The
	 * height range runs between anchors made from 0 and 49.
	 */
	public static final PlacedFeature EVERBRIGHT_CAVE_SPAWNER_CONFIGURED = register("everbright_cave_spawner", SkiesConfiguredFeatures.EVERBRIGHT_CAVE_SPAWNER_CONFIGURED.m_190821_(countRangeRare(49, 1, RarityFilter.m_191900_(4))));
	/**
	 * countRange takes the height first and the count second, so here the top anchor is 29 and the
	 * count is 30. Swapping the two arguments would change both how deep and how often the spire
	 * is placed.
	 */
	public static final PlacedFeature CAVE_LUNAR_LAVA_SPIRE = register("cave_lunar_lava_spire", SkiesConfiguredFeatures.CAVE_LUNAR_LAVA_SPIRE.m_190821_(countRange(29, 30)));
	/**
	 * Uses the same countRange(69, 25) as the turquoise dripstone, so the two dripstones share
	 * height range and count and differ only in the configured feature.
	 */
	public static final PlacedFeature CAVE_LUNAR_DRIPSTONE = register("cave_lunar_dripstone", SkiesConfiguredFeatures.CAVE_LUNAR_DRIPSTONE.m_190821_(countRange(69, 25)));
	/**
	 * Mirrors the Everbright spawner exactly; only the configured feature and key differ.
	 * addGeneralDawnFeatures is the method here that passes it to a builder.
	 */
	public static final PlacedFeature EVERDAWN_CAVE_SPAWNER_CONFIGURED = register("everdawn_cave_spawner", SkiesConfiguredFeatures.EVERDAWN_CAVE_SPAWNER_CONFIGURED.m_190821_(countRangeRare(49, 1, RarityFilter.m_191900_(4))));
	
	//ores
	private static final List<PlacementModifier> OLD_EMERALD_PLACEMENT = List.of(CountPlacement.m_191630_(UniformInt.m_146622_(3, 8)), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(4), VerticalAnchor.m_158922_(31)), BiomeFilter.m_191561_());

	/**
	 * Counts and top anchors vary per ore: moonstone gets 20 attempts up to anchor 127. Diopside
	 * and charoite below get a single attempt up to 19 and 13, which is what makes them the sparse
	 * ones.
	 */
	public static final PlacedFeature ORE_MOONSTONE = register("ore_moonstone", SkiesConfiguredFeatures.ORE_MOONSTONE.m_190821_(countRange(127, 20)));
	public static final PlacedFeature ORE_PYROPE = register("ore_pyrope", SkiesConfiguredFeatures.ORE_PYROPE.m_190821_(countRange(83, 17)));
	public static final PlacedFeature ORE_AQUITE = register("ore_aquite", SkiesConfiguredFeatures.ORE_AQUITE.m_190821_(countRange(54, 15)));
	/**
	 * With a count of 1 the placement never repeats within a chunk, so only the square spread and
	 * the 0 to 19 height range decide where that one attempt lands.
	 */
	public static final PlacedFeature ORE_DIOPSIDE = register("ore_diopside", SkiesConfiguredFeatures.ORE_DIOPSIDE.m_190821_(countRange(19, 1)));
	public static final PlacedFeature ORE_CHAROITE = register("ore_charoite", SkiesConfiguredFeatures.ORE_CHAROITE.m_190821_(countRange(13, 1)));
	/**
	 * Falsite and ventium use identical numbers, count 20 up to anchor 63. They are only handed to
	 * a builder when addDefaultBrightOres is called with lakes set to true.
	 */
	public static final PlacedFeature ORE_EVERBRIGHT_FALSITE = register("ore_everbright_falsite", SkiesConfiguredFeatures.ORE_EVERBRIGHT_FALSITE.m_190821_(countRange(63, 20)));
	public static final PlacedFeature ORE_EVERBRIGHT_VENTIUM = register("ore_everbright_ventium", SkiesConfiguredFeatures.ORE_EVERBRIGHT_VENTIUM.m_190821_(countRange(63, 20)));
	/**
	 * Uses OLD_EMERALD_PLACEMENT, declared above. Its count is drawn from a UniformInt built from
	 * 3 and 8, its height range lies between anchors 4 and 31, and it ends with the usual square
	 * and biome steps. The same List.of instance also backs the Everdawn emerald, so changing that
	 * list changes both.
	 */
	public static final PlacedFeature ORE_EVERBRIGHT_EMERALD = register("ore_everbright_emerald", SkiesConfiguredFeatures.ORE_EVERBRIGHT_EMERALD.m_190821_(OLD_EMERALD_PLACEMENT));
	/**
	 * Horizonite, with count 10 up to anchor 24, is only used when addDefaultDawnOres receives
	 * craters as true; addGeneralDawnFeatures passes its superHot flag there.
	 */
	public static final PlacedFeature ORE_EVERDAWN_HORIZONITE = register("ore_everdawn_horizonite", SkiesConfiguredFeatures.ORE_EVERDAWN_HORIZONITE.m_190821_(countRange(24, 10)));
	/**
	 * Neither emerald field is part of the default ore sets; addEmeraldOre picks one of the two by
	 * its bright flag.
	 */
	public static final PlacedFeature ORE_EVERDAWN_EMERALD = register("ore_everdawn_emerald", SkiesConfiguredFeatures.ORE_EVERDAWN_EMERALD.m_190821_(OLD_EMERALD_PLACEMENT));
	
	/**
	 * The dirt blobs get the tallest range in the class, 10 attempts between anchors made from 0
	 * and 255.
	 */
	public static final PlacedFeature COARSE_TURQUOISE_DIRT_BLOB = register("coarse_turquoise_dirt_blob", SkiesConfiguredFeatures.COARSE_TURQUOISE_DIRT_BLOB.m_190821_(countRange(255, 10)));
	/**
	 * Unlike countRange, these blobs start with a RarityFilter of 4 and no CountPlacement, giving
	 * at most one attempt per chunk that may be filtered out. range(31) supplies only the height
	 * step, so the order rarity, square, height, biome is written out here through m_190823_.
	 */
	public static final PlacedFeature RIMESTONE_BLOB = register("rimestone_blob", SkiesConfiguredFeatures.RIMESTONE_BLOB.m_190823_(RarityFilter.m_191900_(4), InSquarePlacement.m_191715_(), range(31), BiomeFilter.m_191561_()));
	/**
	 * Same recipe as the rimestone blob, with the top anchor raised to 89.
	 */
	public static final PlacedFeature TARATITE_BLOB = register("taratite_blob", SkiesConfiguredFeatures.TARATITE_BLOB.m_190823_(RarityFilter.m_191900_(4), InSquarePlacement.m_191715_(), range(89), BiomeFilter.m_191561_()));
	
	/**
	 * Lunar counterpart of the turquoise dirt blob with identical numbers (count 10, anchor 255),
	 * used by addDefaultDawnOres.
	 */
	public static final PlacedFeature COARSE_LUNAR_DIRT_BLOB = register("coarse_lunar_dirt_blob", SkiesConfiguredFeatures.COARSE_LUNAR_DIRT_BLOB.m_190821_(countRange(255, 10)));
	/**
	 * Umber and cinderstone follow the rarity-4 blob recipe, with top anchors 79 and 31.
	 */
	public static final PlacedFeature UMBER_BLOB = register("umber_blob", SkiesConfiguredFeatures.UMBER_BLOB.m_190823_(RarityFilter.m_191900_(4), InSquarePlacement.m_191715_(), range(79), BiomeFilter.m_191561_()));
	public static final PlacedFeature CINDERSTONE_BLOB = register("cinderstone_blob", SkiesConfiguredFeatures.CINDERSTONE_BLOB.m_190823_(RarityFilter.m_191900_(4), InSquarePlacement.m_191715_(), range(31), BiomeFilter.m_191561_()));
	
	//lakes
	private static final List<PlacementModifier> LAKE_PLACEMENT = List.of(RarityFilter.m_191900_(10), InSquarePlacement.m_191715_(), PlacementUtils.f_195356_, BiomeFilter.m_191561_());
	
	/**
	 * Both lakes share LAKE_PLACEMENT: a RarityFilter of 10, square spread, the
	 * PlacementUtils.f_195356_ modifier and the biome filter, in that order. addBrightLakes and
	 * addDawnLakes pass them under LOCAL_MODIFICATIONS rather than an ore or vegetation step.
	 */
	public static final PlacedFeature EVERBRIGHT_LAKE_CONFIGURED = register("everbright_lake", SkiesConfiguredFeatures.EVERBRIGHT_LAKE_CONFIGURED.m_190821_(LAKE_PLACEMENT));
	public static final PlacedFeature EVERDAWN_LAKE_CONFIGURED = register("everdawn_lake", SkiesConfiguredFeatures.EVERDAWN_LAKE_CONFIGURED.m_190821_(LAKE_PLACEMENT));
	
	//lakes - springs
	public static final PlacedFeature SPRING_WATER = register("spring_water", SkiesConfiguredFeatures.SPRING_WATER.m_190823_(CountPlacement.m_191628_(50), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191683_(BiasedToBottomHeight.m_161931_(VerticalAnchor.m_158921_(), VerticalAnchor.m_158935_(8), 8)), BiomeFilter.m_191561_()));
	/**
	 * The water spring above uses 50 attempts with BiasedToBottomHeight, while this lava spring
	 * uses 20 with VeryBiasedToBottomHeight. Both take the same two anchors and an inner value of
	 * 8, so only the count and the bias differ. addSprings passes lava only when lunar is true.
	 */
	public static final PlacedFeature SPRING_LAVA = register("spring_lava", SkiesConfiguredFeatures.SPRING_LAVA.m_190823_(CountPlacement.m_191628_(20), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191683_(VeryBiasedToBottomHeight.m_162058_(VerticalAnchor.m_158921_(), VerticalAnchor.m_158935_(8), 8)), BiomeFilter.m_191561_()));
	
	//general - ice and snow
	public static final PlacedFeature PATCHY_SNOW = register("patchy_snow", SkiesConfiguredFeatures.PATCHY_SNOW.m_190823_(BiomeFilter.m_191561_()));
	/**
	 * Patchy snow and this feature carry only the biome check, with no count, rarity or spread
	 * modifier. This one is what addGeneralBrightFeatures puts under TOP_LAYER_MODIFICATION.
	 */
	public static final PlacedFeature ICE_AND_SNOW_NO_PATH_CONFIGURED = register("ice_and_snow_no_path", SkiesConfiguredFeatures.ICE_AND_SNOW_NO_PATH_CONFIGURED.m_190823_(BiomeFilter.m_191561_()));
	
	//flowers
	public static final PlacedFeature CAMELLIA_2 = register("camellia_2", SkiesConfiguredFeatures.CAMELLIA_PATCH.m_190821_(flower(2)));
	/**
	 * flower(i) turns the number into a RarityFilter of max(2, 32 / i), so a larger suffix gives a
	 * smaller rarity value. camellia_2 gets 16, camellia_3 gets 10 through integer division, and
	 * camellia_4 gets 8.
	 */
	public static final PlacedFeature CAMELLIA_3 = register("camellia_3", SkiesConfiguredFeatures.CAMELLIA_PATCH.m_190821_(flower(3)));
	/**
	 * Of the three camellia variants, only CAMELLIA_4 is handed to a builder by this class's add
	 * methods, through addBrightFlowers.
	 */
	public static final PlacedFeature CAMELLIA_4 = register("camellia_4", SkiesConfiguredFeatures.CAMELLIA_PATCH.m_190821_(flower(4)));
	
	/**
	 * The two polar posy fields reuse one configured patch under different keys; 3 gives a rarity
	 * value of 10 and 6 gives 5.
	 */
	public static final PlacedFeature POLAR_POSY_3 = register("polar_posy_3", SkiesConfiguredFeatures.POLAR_POSY_PATCH.m_190821_(flower(3)));
	public static final PlacedFeature POLAR_POSY_6 = register("polar_posy_6", SkiesConfiguredFeatures.POLAR_POSY_PATCH.m_190821_(flower(6)));
	
	/**
	 * Every _2 variant below resolves to flower(2), a rarity value of 16.
	 */
	public static final PlacedFeature SNOWBLOOM_2 = register("snowbloom_2", SkiesConfiguredFeatures.SNOWBLOOM_PATCH.m_190821_(flower(2)));
	public static final PlacedFeature MOONLIT_BLOOM_2 = register("moonlit_bloom_2", SkiesConfiguredFeatures.MOONLIT_BLOOM_PATCH.m_190821_(flower(2)));
	public static final PlacedFeature LUCENTROOT_2 = register("lucentroot_2", SkiesConfiguredFeatures.LUCENTROOT_PATCH.m_190821_(flower(2)));
	public static final PlacedFeature NIGHTCRESS_2 = register("nightcress_2", SkiesConfiguredFeatures.NIGHTCRESS_PATCH.m_190821_(flower(2)));
	public static final PlacedFeature CRYSTAL_FLOWER_2 = register("crystal_flower_2", SkiesConfiguredFeatures.CRYSTAL_FLOWER_PATCH.m_190821_(flower(2)));

	/**
	 * flower(6) gives 5 because 32 / 6 truncates, the same value as polar_posy_6.
	 */
	public static final PlacedFeature MIDDAY_BAYHOP_6 = register("midday_bayhop_6", SkiesConfiguredFeatures.MIDDAY_BAYHOP_PATCH.m_190821_(flower(6)));

	/**
	 * Suffix 4 gives 8 and suffix 5 gives 6, since 32 / 5 truncates from 6.4.
	 */
	public static final PlacedFeature FLARE_FLORET_BLAZE_BUD_LUCENTROOT_4 = register("flare_floret_blaze_bud_lucentroot_4", SkiesConfiguredFeatures.FLARE_FLORET_BLAZE_BUD_LUCENTROOT_PATCH.m_190821_(flower(4)));
	public static final PlacedFeature FLARE_FLORET_BLAZE_BUD_LUCENTROOT_5 = register("flare_floret_blaze_bud_lucentroot_5", SkiesConfiguredFeatures.FLARE_FLORET_BLAZE_BUD_LUCENTROOT_PATCH.m_190821_(flower(5)));

	/**
	 * flower(8) gives 4, the same value flower(7) would give, since 32 / 7 and 32 / 8 both
	 * truncate to 4.
	 */
	public static final PlacedFeature SNOWCAP_PINHEAD_8 = register("snowcap_pinhead_8", SkiesConfiguredFeatures.SNOWCAP_PINHEAD_PATCH.m_190821_(flower(8)));

	/**
	 * Brewberry 2 gives 16 and 3 gives 10; BREWBERRY_2 is the one addBrightFlowers uses.
	 */
	public static final PlacedFeature BREWBERRY_2 = register("brewberry_2", SkiesConfiguredFeatures.BREWBERRY_PATCH.m_190821_(flower(2)));
	public static final PlacedFeature BREWBERRY_3 = register("brewberry_3", SkiesConfiguredFeatures.BREWBERRY_PATCH.m_190821_(flower(3)));

	public static final PlacedFeature BANEFUL_MUSHROOM_5 = register("baneful_mushroom_5", SkiesConfiguredFeatures.BANEFUL_MUSHROOM_PATCH.m_190821_(flower(5)));
	
	//grass
	private static final List<PlacementModifier> DEFAULT_NOISE = countNoise(-0.8, 5, 10);
	
	/**
	 * Grass variants pass false as the second argument, so flower uses a CountPlacement of exactly
	 * i instead of a RarityFilter. turquoise_grass_5 therefore makes 5 attempts per chunk, while
	 * brittlebush_5 below, on the default path, makes one attempt under a RarityFilter of 6.
	 */
	public static final PlacedFeature TURQUOISE_GRASS_2 = register("turquoise_grass_2", SkiesConfiguredFeatures.TURQUOISE_GRASS_PATCH.m_190821_(flower(2, false)));
	public static final PlacedFeature TURQUOISE_GRASS_3 = register("turquoise_grass_3", SkiesConfiguredFeatures.TURQUOISE_GRASS_PATCH.m_190821_(flower(3, false)));
	public static final PlacedFeature TURQUOISE_GRASS_5 = register("turquoise_grass_5", SkiesConfiguredFeatures.TURQUOISE_GRASS_PATCH.m_190821_(flower(5, false)));
	public static final PlacedFeature TURQUOISE_GRASS_8 = register("turquoise_grass_8", SkiesConfiguredFeatures.TURQUOISE_GRASS_PATCH.m_190821_(flower(8, false)));
	/**
	 * DEFAULT_NOISE is built once above by countNoise(-0.8, 5, 10). It is a noise-threshold count
	 * followed by square spread, the PlacementUtils.f_195354_ modifier and the biome filter. By
	 * its parameter names, 5 is the count below the -0.8 noise level and 10 the count above it.
	 * That single list is shared by every _NOISE field and by the brisk meadow and shaded
	 * woodlands flowers.
	 */
	public static final PlacedFeature TURQUOISE_GRASS_NOISE = register("turquoise_grass_noise", SkiesConfiguredFeatures.TURQUOISE_GRASS_PATCH.m_190821_(DEFAULT_NOISE));
	/**
	 * This is the field addBrightDoubleGrass passes under VEGETAL_DECORATION.
	 */
	public static final PlacedFeature TALL_TURQUOISE_GRASS_NOISE = register("tall_turquoise_grass_noise", SkiesConfiguredFeatures.TALL_TURQUOISE_GRASS_PATCH.m_190821_(DEFAULT_NOISE));
	
	/**
	 * Brittlebush and chillweed keep the default rarity path: 3 gives a RarityFilter of 10 and 5
	 * gives 6.
	 */
	public static final PlacedFeature BRITTLEBUSH_3 = register("brittlebush_3", SkiesConfiguredFeatures.BRITTLEBUSH_PATCH.m_190821_(flower(3)));
	public static final PlacedFeature BRITTLEBUSH_5 = register("brittlebush_5", SkiesConfiguredFeatures.BRITTLEBUSH_PATCH.m_190821_(flower(5)));
	public static final PlacedFeature CHILLWEED_3 = register("chillweed_3", SkiesConfiguredFeatures.CHILLWEED_PATCH.m_190821_(flower(3)));
	public static final PlacedFeature CHILLWEED_5 = register("chillweed_5", SkiesConfiguredFeatures.CHILLWEED_PATCH.m_190821_(flower(5)));
	
	/**
	 * Lunar grass uses direct counts of 4, 5 and 7 through flower(i, false).
	 */
	public static final PlacedFeature LUNAR_GRASS_4 = register("lunar_grass_4", SkiesConfiguredFeatures.LUNAR_GRASS_PATCH.m_190821_(flower(4, false)));
	public static final PlacedFeature LUNAR_GRASS_5 = register("lunar_grass_5", SkiesConfiguredFeatures.LUNAR_GRASS_PATCH.m_190821_(flower(5, false)));
	public static final PlacedFeature LUNAR_GRASS_7 = register("lunar_grass_7", SkiesConfiguredFeatures.LUNAR_GRASS_PATCH.m_190821_(flower(7, false)));
	/**
	 * Passed by addDawnDoubleGrass; it uses the same DEFAULT_NOISE list as the tall turquoise
	 * grass.
	 */
	public static final PlacedFeature TALL_LUNAR_GRASS_NOISE = register("tall_lunar_grass_noise", SkiesConfiguredFeatures.TALL_LUNAR_GRASS_PATCH.m_190821_(DEFAULT_NOISE));
	
	public static final PlacedFeature MUCKWEED_5 = register("muckweed_5", SkiesConfiguredFeatures.MUCKWEED_PATCH.m_190821_(flower(5)));
	/**
	 * flower(20) computes 32 / 20 = 1, which Math.max raises to 2. Any argument of 11 or more
	 * collapses to that floor of 2 the same way.
	 */
	public static final PlacedFeature LUNAR_GRASS_MUCKWEED_20 = register("lunar_grass_muckweed_20", SkiesConfiguredFeatures.LUNAR_GRASS_MUCKWEED_PATCH.m_190821_(flower(20)));
	/**
	 * The same configured patch is also placed with DEFAULT_NOISE under its own key, so a biome
	 * given both keys receives both placements.
	 */
	public static final PlacedFeature LUNAR_GRASS_MUCKWEED_NOISE = register("lunar_grass_muckweed_noise", SkiesConfiguredFeatures.LUNAR_GRASS_MUCKWEED_PATCH.m_190821_(DEFAULT_NOISE));

	/**
	 * flower(5, false) gives a CountPlacement of 5 rather than a rarity filter.
	 */
	public static final PlacedFeature CRYSTALLIZED_GRASS_5 = register("crystallized_grass_5", SkiesConfiguredFeatures.CRYSTALLIZED_GRASS_PATCH.m_190821_(flower(5, false)));
	public static final PlacedFeature LIGHT_CRYSTALLIZED_GRASS_2 = register("light_crystallized_grass_2", SkiesConfiguredFeatures.LIGHT_CRYSTALLIZED_GRASS_PATCH.m_190821_(flower(2, false)));
	
	//calming skies
	public static final PlacedFeature CALMING_SKIES_BLUEBRIGHT_TREE = register("calming_skies_bluebright_tree", SkiesConfiguredFeatures.BLUEBRIGHT_TREE.m_190821_(VegetationPlacements.m_195481_(RarityFilter.m_191900_(2), SkiesBlocks.bluebright_sapling)));
	/**
	 * Tree placements in this block take a RarityFilter rather than a count: 2 for bluebright
	 * above and 3 for starlit here, each with its matching sapling block for VegetationPlacements.
	 */
	public static final PlacedFeature CALMING_SKIES_STARLIT_TREE = register("calming_skies_starlit_tree", SkiesConfiguredFeatures.STARLIT_TREE.m_190821_(VegetationPlacements.m_195481_(RarityFilter.m_191900_(3), SkiesBlocks.starlit_sapling)));
	/**
	 * Reuses the countRange(69, 25) of the general dripstone, but with the dense turquoise
	 * configured feature.
	 */
	public static final PlacedFeature CALMING_SKIES_CAVE_DRIPSTONE = register("calming_skies_cave_dripstone", SkiesConfiguredFeatures.CAVE_DENSE_TURQUOISE_DRIPSTONE.m_190821_(countRange(69, 25)));

	//brightlands
	public static final PlacedFeature BRIGHTLANDS_FALLEN_LOG = register("brightlands_fallen_log", SkiesConfiguredFeatures.FALLEN_STARLIT_LOG.m_190821_(VegetationPlacements.m_195479_(RarityFilter.m_191900_(5))));
	/**
	 * The fallen log above passes only a RarityFilter of 5 through VegetationPlacements.m_195479_,
	 * with no block. This tree uses the sapling form with the same rarity.
	 */
	public static final PlacedFeature BRIGHTLANDS_STARLIT_TREE = register("brightlands_starlit_tree", SkiesConfiguredFeatures.STARLIT_TREE.m_190821_(VegetationPlacements.m_195481_(RarityFilter.m_191900_(5), SkiesBlocks.starlit_sapling)));
	/**
	 * Cave grass uses 20 attempts up to anchor 59; the giant icicle below doubles that to 40 over
	 * the same range.
	 */
	public static final PlacedFeature BRIGHTLANDS_CAVE_GRASS = register("brightlands_cave_grass", SkiesConfiguredFeatures.BRIGHTLANDS_CAVE_GRASS.m_190821_(countRange(59, 20)));
	public static final PlacedFeature BRIGHTLANDS_GIANT_CAVE_ICICLE = register("brightlands_giant_icicle", SkiesConfiguredFeatures.GIANT_CAVE_ICICLE.m_190821_(countRange(59, 40)));
	/**
	 * The cave wall is capped much lower, at anchor 19, with 30 attempts.
	 */
	public static final PlacedFeature BRIGHTLANDS_CAVE_WALL = register("brightlands_cave_wall", SkiesConfiguredFeatures.BRIGHTLANDS_CAVE_WALL.m_190821_(countRange(19, 30)));
	
	//slushlands
	public static final PlacedFeature SLUSHLANDS_LARGE_SNOWCAP_MUSHROOM = register("slushlands_large_snowcap_mushroom", SkiesConfiguredFeatures.GIANT_SNOWCAP_MUSHROOM.m_190823_(CountPlacement.m_191628_(2), InSquarePlacement.m_191715_(), PlacementUtils.f_195355_, SurfaceWaterDepthFilter.m_191950_(1), BiomeFilter.m_191561_()));
	/**
	 * The large mushroom above uses a fixed count of 2 and puts a SurfaceWaterDepthFilter built
	 * from 1 after the PlacementUtils.f_195355_ step, so the depth check sees the position that
	 * step produced. This smaller patch uses flower(6), a rarity value of 5.
	 */
	public static final PlacedFeature SLUSHLANDS_SNOWCAP_MUSHROOM = register("slushlands_snowcap_mushroom", SkiesConfiguredFeatures.SNOWCAP_MUSHROOM_PATCH.m_190821_(flower(6)));
	/**
	 * flower(23) hits the Math.max floor: 32 / 23 is 1, so the rarity value is 2.
	 */
	public static final PlacedFeature SLUSHLANDS_CHILLED_LILY = register("slushlands_chilled_lily", SkiesConfiguredFeatures.CHILLED_LILY.m_190821_(flower(23)));
	/**
	 * The slushlands cave features all reach up to anchor 59: the wall with 20 attempts, the
	 * bluebright vine with 30 and the pinhead with 17.
	 */
	public static final PlacedFeature SLUSHLANDS_CAVE_WALL = register("slushlands_cave_wall", SkiesConfiguredFeatures.SLUSHLANDS_CAVE_WALL.m_190821_(countRange(59, 20)));
	public static final PlacedFeature SLUSHLANDS_CAVE_BLUEBRIGHT_VINE = register("slushlands_cave_bluebright_vine", SkiesConfiguredFeatures.SLUSHLANDS_CAVE_BLUEBRIGHT_VINE.m_190821_(countRange(59, 30)));
	public static final PlacedFeature SLUSHLANDS_CAVE_PINHEAD = register("slushlands_cave_pinhead", SkiesConfiguredFeatures.SLUSHLANDS_CAVE_PINHEAD.m_190821_(countRange(59, 17)));
	
	//frostbitten forest
	public static final PlacedFeature FROSTBITTEN_FOREST_BUSH = register("frostbitten_forest_bush", SkiesConfiguredFeatures.FROSTBRIGHT_BUSH.m_190821_(VegetationPlacements.m_195481_(CountPlacement.m_191628_(4), SkiesBlocks.frostbright_sapling)));
	/**
	 * The frostbitten forest bush above and this tree use fixed counts of 4 and 8. The two trees
	 * below draw their counts from a UniformInt built from 5 and 6. The four pass frostbright or
	 * bluebright saplings.
	 */
	public static final PlacedFeature FROSTBITTEN_FOREST_FROSTBRIGHT_TREE = register("frostbitten_forest_frostbright_tree", SkiesConfiguredFeatures.SNOWY_FROSTBRIGHT_TREE.m_190821_(VegetationPlacements.m_195481_(CountPlacement.m_191628_(8), SkiesBlocks.frostbright_sapling)));
	public static final PlacedFeature FROSTBITTEN_FOREST_SMALL_FROSTBRIGHT_TREE = register("frostbitten_forest_small_frostbright_tree", SkiesConfiguredFeatures.SMALL_FROSTBRIGHT_TREE.m_190821_(VegetationPlacements.m_195481_(CountPlacement.m_191630_(UniformInt.m_146622_(5, 6)), SkiesBlocks.frostbright_sapling)));
	/**
	 * This is the same bluebright configured tree used by calming skies and brisk meadow, each
	 * with its own modifiers and key.
	 */
	public static final PlacedFeature FROSTBITTEN_FOREST_BLUEBRIGHT_TREE = register("frostbitten_forest_bluebright_tree", SkiesConfiguredFeatures.BLUEBRIGHT_TREE.m_190821_(VegetationPlacements.m_195481_(CountPlacement.m_191630_(UniformInt.m_146622_(5, 6)), SkiesBlocks.bluebright_sapling)));
	/**
	 * This and the next two cave features share countRange(59, 20).
	 */
	public static final PlacedFeature FROSTBITTEN_FOREST_CAVE_FROSTBRIGHT_VINE = register("frostbitten_forest_cave_frostbright_vine", SkiesConfiguredFeatures.FROSTBITTEN_FOREST_CAVE_FROSTBRIGHT_VINE.m_190821_(countRange(59, 20)));
	public static final PlacedFeature FROSTBITTEN_FOREST_CAVE_GRASS = register("frostbitten_forest_cave_grass", SkiesConfiguredFeatures.FROSTBITTEN_FOREST_CAVE_GRASS.m_190821_(countRange(59, 20)));
	public static final PlacedFeature FROSTBITTEN_FOREST_CAVE_WALL = register("frostbitten_forest_cave_wall", SkiesConfiguredFeatures.FROSTBITTEN_FOREST_CAVE_WALL.m_190821_(countRange(59, 20)));
	
	//peeking ocean
	public static final PlacedFeature PEEKING_OCEAN_SEA_MOSS = register("peeking_ocean_sea_moss", SkiesConfiguredFeatures.PEEKING_OCEAN_SEA_MOSS.m_190823_(BiomeFilter.m_191561_()));
	/**
	 * Brumble uses 48 attempts and PlacementUtils.f_195353_ with no InSquarePlacement between
	 * them, unlike the vine and spike below, which insert the square step.
	 */
	public static final PlacedFeature PEEKING_OCEAN_BRUMBLE = register("peeking_ocean_brumble", SkiesConfiguredFeatures.PEEKING_OCEAN_BRUMBLE.m_190823_(CountPlacement.m_191628_(48), PlacementUtils.f_195353_, BiomeFilter.m_191561_()));
	/**
	 * The vine takes a RarityFilter of 2, then square spread and PlacementUtils.f_195355_. The
	 * same configured vine is placed again for brumble forest with a UniformInt count built from 8
	 * and 10 and PlacementUtils.f_195352_.
	 */
	public static final PlacedFeature PEEKING_OCEAN_BRUMBLE_VINE = register("peeking_ocean_brumble_vine", SkiesConfiguredFeatures.PEEKING_OCEAN_BRUMBLE_VINE.m_190823_(RarityFilter.m_191900_(2), InSquarePlacement.m_191715_(), PlacementUtils.f_195355_, BiomeFilter.m_191561_()));
	public static final PlacedFeature PEEKING_OCEAN_SPIKE = register("peeking_ocean_spike", SkiesConfiguredFeatures.PEEKING_OCEAN_SPIKE.m_190823_(CountPlacement.m_191628_(3), InSquarePlacement.m_191715_(), PlacementUtils.f_195355_, BiomeFilter.m_191561_()));
	/**
	 * The moss carpet and the dense moss wall share a count of 25; the plain moss wall below drops
	 * to 15.
	 */
	public static final PlacedFeature PEEKING_OCEAN_CAVE_MOSS_CARPET = register("peeking_ocean_cave_moss_carpet", SkiesConfiguredFeatures.PEEKING_OCEAN_CAVE_MOSS_CARPET.m_190821_(countRange(59, 25)));
	public static final PlacedFeature PEEKING_OCEAN_CAVE_DENSE_MOSS_WALL = register("peeking_ocean_cave_dense_moss_wall", SkiesConfiguredFeatures.PEEKING_OCEAN_CAVE_DENSE_MOSS_WALL.m_190821_(countRange(59, 25)));
	public static final PlacedFeature PEEKING_OCEAN_CAVE_MOSS_WALL = register("peeking_ocean_cave_moss_wall", SkiesConfiguredFeatures.PEEKING_OCEAN_CAVE_MOSS_WALL.m_190821_(countRange(59, 15)));
	
	//brumble forest
	public static final PlacedFeature BRUMBLE_FOREST_BRUMBLE_VINE = register("brumble_forest_brumble_vine", SkiesConfiguredFeatures.PEEKING_OCEAN_BRUMBLE_VINE.m_190823_(CountPlacement.m_191630_(UniformInt.m_146622_(8, 10)), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
	
	//snow covered pines
	public static final PlacedFeature SNOW_COVERED_PINES_STARLIT_TREE = register("snow_covered_pines_starlit_tree", SkiesConfiguredFeatures.SNOW_COVERED_PINES_VEGETATION.m_190821_(VegetationPlacements.m_195481_(CountPlacement.m_191628_(3), SkiesBlocks.starlit_sapling)));
	/**
	 * The starlit tree above places SNOW_COVERED_PINES_VEGETATION with a count of 3 and the
	 * starlit sapling. The cave vine and wall moonstone use 20 attempts and the cave wall 10, all
	 * up to anchor 59.
	 */
	public static final PlacedFeature SNOW_COVERED_PINES_CAVE_STARLIT_VINE = register("snow_covered_pines_cave_starlit_vine", SkiesConfiguredFeatures.SNOW_COVERED_PINES_CAVE_STARLIT_VINE.m_190821_(countRange(59, 20)));
	public static final PlacedFeature SNOW_COVERED_PINES_WALL_MOONSTONE = register("snow_covered_pines_wall_moonstone", SkiesConfiguredFeatures.SNOW_COVERED_PINES_WALL_MOONSTONE.m_190821_(countRange(59, 20)));
	public static final PlacedFeature SNOW_COVERED_PINES_CAVE_WALL = register("snow_covered_pines_cave_wall", SkiesConfiguredFeatures.SNOW_COVERED_PINES_CAVE_WALL.m_190821_(countRange(59, 10)));
	
	//brisk meadow
	public static final PlacedFeature BRISK_MEADOW_BLUEBRIGHT_TREE = register("brisk_meadow_bluebright_tree", SkiesConfiguredFeatures.BLUEBRIGHT_TREE.m_190821_(VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1F, 1), SkiesBlocks.bluebright_sapling)));
	/**
	 * The bluebright tree above passes three numbers to PlacementUtils.m_195364_ instead of a
	 * CountPlacement. This bush takes a UniformInt built from 1 and 2 with the starlit sapling.
	 */
	public static final PlacedFeature BRISK_MEADOW_BUSH = register("brisk_meadow_bush", SkiesConfiguredFeatures.BLUEBRIGHT_BUSH.m_190821_(VegetationPlacements.m_195481_(CountPlacement.m_191630_(UniformInt.m_146622_(1, 2)), SkiesBlocks.starlit_sapling)));
	/**
	 * These flowers use DEFAULT_NOISE instead of flower(i), so their density follows the noise
	 * threshold rather than a fixed rarity.
	 */
	public static final PlacedFeature BRISK_MEADOW_FLOWER = register("brisk_meadow_flower", SkiesConfiguredFeatures.BRISK_MEADOW_FLOWER.m_190821_(DEFAULT_NOISE));
	/**
	 * The two cave wall variants differ only in count: 20 for stone-rimestone and 10 for
	 * rimestone-stone.
	 */
	public static final PlacedFeature BRISK_MEADOW_CAVE_WALL_STONE_RIMESTONE = register("brisk_meadow_cave_wall_stone_rimestone", SkiesConfiguredFeatures.BRISK_MEADOW_CAVE_WALL_STONE_RIMESTONE.m_190821_(countRange(59, 20)));
	public static final PlacedFeature BRISK_MEADOW_CAVE_WALL_RIMESTONE_STONE = register("brisk_meadow_cave_wall_rimestone_stone", SkiesConfiguredFeatures.BRISK_MEADOW_CAVE_WALL_RIMESTONE_STONE.m_190821_(countRange(59, 10)));
	public static final PlacedFeature BRISK_MEADOW_CAVE_FROSE = register("brisk_meadow_cave_frose", SkiesConfiguredFeatures.BRISK_MEADOW_CAVE_FROSE.m_190821_(countRange(59, 17)));
	
	//polar highlands
	public static final PlacedFeature POLAR_HIGHLAND_ROCK = register("polar_highland_rock", SkiesConfiguredFeatures.TURQUOISE_COBBLESTONE_ROCK.m_190823_(CountPlacement.m_191630_(UniformInt.m_146622_(0, 2)), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
	/**
	 * The rock above takes its count from a UniformInt built from 0 and 2, so a chunk can receive
	 * no rock at all. This vegetation passes 8, 0.1F and 1 to PlacementUtils.m_195364_ with a
	 * bluebright sapling.
	 */
	public static final PlacedFeature POLAR_HIGHLAND_VEGETATION = register("polar_highland_vegetation", SkiesConfiguredFeatures.POLAR_HIGHLAND_VEGETATION.m_190821_(VegetationPlacements.m_195481_(PlacementUtils.m_195364_(8, 0.1F, 1), SkiesBlocks.bluebright_sapling)));
	/**
	 * The polar highland caves all reach up to anchor 59: taratite wall 30, grass 25 and posy 20.
	 */
	public static final PlacedFeature POLAR_HIGHLAND_CAVE_WALL_TARATITE = register("polar_highland_cave_wall_taratite", SkiesConfiguredFeatures.POLAR_HIGHLAND_CAVE_WALL_TARATITE.m_190821_(countRange(59, 30)));
	public static final PlacedFeature POLAR_HIGHLAND_CAVE_GRASS = register("polar_highland_cave_grass", SkiesConfiguredFeatures.POLAR_HIGHLAND_CAVE_GRASS.m_190821_(countRange(59, 25)));
	public static final PlacedFeature POLAR_HIGHLAND_CAVE_POSY = register("polar_highland_cave_posy", SkiesConfiguredFeatures.POLAR_HIGHLAND_CAVE_POSY.m_190821_(countRange(59, 20)));
	
	//unorthodox valley
	public static final PlacedFeature UNORTHODOX_VALLEY_BUSH = register("unorthodox_valley_bush", SkiesConfiguredFeatures.DUSK_BUSH.m_190821_(VegetationPlacements.m_195481_(PlacementUtils.m_195364_(2, 0.1F, 2), SkiesBlocks.dusk_sapling)));
	/**
	 * The bush above passes 2, 0.1F and 2 to PlacementUtils.m_195364_. This tree uses a
	 * RarityFilter of 2 with the lunar sapling.
	 */
	public static final PlacedFeature UNORTHODOX_VALLEY_DUSK_LUNAR_TREE = register("unorthodox_valley_dusk_lunar_tree", SkiesConfiguredFeatures.UNORTHODOX_VALLEY_VEGETATION.m_190821_(VegetationPlacements.m_195481_(RarityFilter.m_191900_(2), SkiesBlocks.lunar_sapling)));
	public static final PlacedFeature UNORTHODOX_VALLEY_CRESCENT_FRUIT_TREE = register("unorthodox_valley_crescent_fruit_tree", SkiesConfiguredFeatures.CRESCENT_FRUIT_TREE.m_190821_(VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1F, 1), SkiesBlocks.crescent_fruit_sapling)));
	/**
	 * Same configured feature and numbers as CAVE_LUNAR_DRIPSTONE, but registered under a separate
	 * key, so it can be given to a biome independently of addGeneralDawnFeatures.
	 */
	public static final PlacedFeature UNORTHODOX_VALLEY_CAVE_DRIPSTONE = register("unorthodox_valley_cave_dripstone", SkiesConfiguredFeatures.CAVE_LUNAR_DRIPSTONE.m_190821_(countRange(69, 25)));
	
	//shaded woodlands
	public static final PlacedFeature SHADED_WOODLANDS_LARGE_DUSK_TREE = register("shaded_woodlands_large_dusk_tree", SkiesConfiguredFeatures.VINED_LARGE_DUSK_TREE.m_190821_(VegetationPlacements.m_195481_(PlacementUtils.m_195364_(30, 0.1F, 1), SkiesBlocks.dusk_sapling)));
	/**
	 * The large dusk tree above passes 30, 0.1F and 1, the largest first argument among this
	 * class's m_195364_ calls.
	 */
	public static final PlacedFeature SHADED_WOODLANDS_FLOWER = register("shaded_woodlands_flower", SkiesConfiguredFeatures.SHADED_WOODLANDS_FLOWER_PATCH.m_190821_(DEFAULT_NOISE));
	public static final PlacedFeature SHADED_WOODLANDS_CAVE_DUSK_VINE = register("shaded_woodlands_cave_dusk_vine", SkiesConfiguredFeatures.SHADED_WOODLANDS_CAVE_DUSK_VINE.m_190821_(countRange(59, 20)));
	public static final PlacedFeature SHADED_WOODLANDS_CAVE_WALL = register("shaded_woodlands_cave_wall", SkiesConfiguredFeatures.SHADED_WOODLANDS_CAVE_WALL.m_190821_(countRange(59, 20)));
	
	//crystal dunes
	public static final PlacedFeature CRYSTAL_DUNES_MOONSTONE_SPIKE = register("crystal_dunes_moonstone_spike", SkiesConfiguredFeatures.CRYSTAL_DUNES_MOONSTONE_SPIKE.m_190823_(CountPlacement.m_191628_(1), InSquarePlacement.m_191715_(), PlacementUtils.f_195355_, BiomeFilter.m_191561_()));
	/**
	 * The single spike above uses a count of 1 and this large spike a UniformInt built from 2 and
	 * 3. Both are followed by square spread and PlacementUtils.f_195355_.
	 */
	public static final PlacedFeature CRYSTAL_DUNES_LARGE_MOONSTONE_SPIKE = register("crystal_dunes_large_moonstone_spike", SkiesConfiguredFeatures.CRYSTAL_DUNES_LARGE_MOONSTONE_SPIKE.m_190823_(CountPlacement.m_191630_(UniformInt.m_146622_(2, 3)), InSquarePlacement.m_191715_(), PlacementUtils.f_195355_, BiomeFilter.m_191561_()));
	/**
	 * Moonstone crystals get 60 attempts up to anchor 59, the highest count passed to countRange
	 * in this class.
	 */
	public static final PlacedFeature CRYSTAL_DUNES_CAVE_MOONSTONE_CRYSTAL = register("crystal_dunes_cave_moonstone_crystal", SkiesConfiguredFeatures.CRYSTAL_DUNES_CAVE_MOONSTONE_CRYSTAL.m_190821_(countRange(59, 60)));
	public static final PlacedFeature CRYSTAL_DUNES_CAVE_GRASS = register("crystal_dunes_cave_grass", SkiesConfiguredFeatures.CRYSTAL_DUNES_CAVE_GRASS.m_190821_(countRange(59, 20)));
	public static final PlacedFeature CRYSTAL_DUNES_CAVE_WALL_MOONSTONE = register("crystal_dunes_cave_wall_moonstone", SkiesConfiguredFeatures.CRYSTAL_DUNES_CAVE_WALL_MOONSTONE.m_190821_(countRange(59, 20)));
	
	//rising creek
	public static final PlacedFeature RISING_CREEK_MOONLIT_WATER_LILY = register("rising_creek_moonlit_water_lily", SkiesConfiguredFeatures.MOONLIT_WATER_LILY.m_190823_(CountPlacement.m_191630_(UniformInt.m_146622_(1, 2)), InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()));
	
	//moonlit reservoir
	public static final PlacedFeature MOONLIT_RESERVOIR_DUSK_TREE = register("moonlit_reservoir_dusk_tree", SkiesConfiguredFeatures.RESERVOIR_DUSK_TREE.m_190821_(VegetationPlacements.m_195481_(CountPlacement.m_191628_(1), SkiesBlocks.dusk_sapling)));
	/**
	 * The reservoir dusk tree above uses a count of 1. Glimmer reeds use NoiseBasedCountPlacement
	 * with 80, 80.0D and 0.0D in place of a plain count.
	 */
	public static final PlacedFeature MOONLIT_RESERVOIR_GLIMMER_REEDS = register("moonlit_reservoir_glimmer_reeds", SkiesConfiguredFeatures.GLIMMER_REEDS.m_190823_(NoiseBasedCountPlacement.m_191731_(80, 80.0D, 0.0D), InSquarePlacement.m_191715_(), PlacementUtils.f_195353_, BiomeFilter.m_191561_()));
	/**
	 * Both lily placements use PlacementUtils.f_195354_, with a count of 5 here versus a
	 * UniformInt built from 1 and 2 for rising creek.
	 */
	public static final PlacedFeature MOONLIT_RESERVOIR_MOONLIT_WATER_LILY = register("moonlit_reservoir_moonlit_water_lily", SkiesConfiguredFeatures.MOONLIT_WATER_LILY.m_190823_(CountPlacement.m_191628_(5), InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()));
	/**
	 * Cave grass and the cave wall below both use countRange(59, 20).
	 */
	public static final PlacedFeature MOONLIT_RESERVOIR_CAVE_GRASS = register("moonlit_reservoir_cave_grass", SkiesConfiguredFeatures.MOONLIT_RESERVOIR_CAVE_GRASS.m_190821_(countRange(59, 20)));
	public static final PlacedFeature MOONLIT_RESERVOIR_CAVE_WALL = register("moonlit_reservoir_cave_wall", SkiesConfiguredFeatures.MOONLIT_RESERVOIR_CAVE_WALL.m_190821_(countRange(59, 20)));

	//crystal roughs
	public static final PlacedFeature CRYSTAL_ROUGHS_LUNAR_TREE = register("crystal_roughs_lunar_tree", SkiesConfiguredFeatures.LUNAR_TREE.m_190821_(VegetationPlacements.m_195481_(RarityFilter.m_191900_(2), SkiesBlocks.lunar_sapling)));
	/**
	 * This tree passes SkiesBlocks.crystallized_grass where the other tree placements pass a
	 * sapling block; the lunar tree above uses a RarityFilter of 2 with the lunar sapling.
	 */
	public static final PlacedFeature CRYSTAL_ROUGHS_CRYSTALIZED_TREE = register("crystal_roughs_crystalized_tree", SkiesConfiguredFeatures.CRYSTALIZED_TREE.m_190821_(VegetationPlacements.m_195481_(RarityFilter.m_191900_(2), SkiesBlocks.crystallized_grass)));
	/**
	 * Uses the block-less VegetationPlacements.m_195479_ with a RarityFilter of 2.
	 */
	public static final PlacedFeature CRYSTAL_ROUGHS_SHORT_MOONSTONE_SPIKE = register("crystal_roughs_short_moonstone_spike", SkiesConfiguredFeatures.SHORT_MOONSTONE_SPIKE.m_190821_(VegetationPlacements.m_195479_(RarityFilter.m_191900_(2))));
	public static final PlacedFeature CRYSTAL_ROUGHS_CAVE_GRASS = register("crystal_roughs_cave_grass", SkiesConfiguredFeatures.CRYSTAL_ROUGHS_CAVE_GRASS.m_190821_(countRange(59, 20)));
	
	//sunset maple forest
	public static final PlacedFeature SUNSET_MAPLE_FOREST_MAPLE_TREE = register("sunset_maple_forest_maple_tree", SkiesConfiguredFeatures.MAPLE_TREE.m_190821_(VegetationPlacements.m_195481_(PlacementUtils.m_195364_(12, 0.1F, 1), SkiesBlocks.maple_sapling)));
	/**
	 * The maple tree above passes 12, 0.1F and 1 to PlacementUtils.m_195364_.
	 */
	public static final PlacedFeature SUNSET_MAPLE_FOREST_CAVE_WALL_SUNSTONE = register("sunset_maple_forest_cave_wall_sunstone", SkiesConfiguredFeatures.SUNSET_MAPLE_FOREST_CAVE_WALL_SUNSTONE.m_190821_(countRange(59, 20)));
	/**
	 * Cave magma is kept low, with 6 attempts up to anchor 9. The same CAVE_MAGMA configured
	 * feature and numbers are placed again for searing grassland under its own key.
	 */
	public static final PlacedFeature SUNSET_MAPLE_FOREST_CAVE_MAGMA = register("sunset_maple_forest_cave_magma", SkiesConfiguredFeatures.CAVE_MAGMA.m_190821_(countRange(9, 6)));
	public static final PlacedFeature SUNSET_MAPLE_FOREST_CAVE_MAPLE_VINE = register("sunset_maple_forest_cave_maple_vine", SkiesConfiguredFeatures.SUNSET_MAPLE_FOREST_CAVE_MAPLE_VINE.m_190821_(countRange(59, 20)));

	//searing grassland
	public static final PlacedFeature SEARING_GRASSLAND_BUSH = register("searing_grassland_bush", SkiesConfiguredFeatures.MAPLE_BUSH.m_190821_(VegetationPlacements.m_195481_(CountPlacement.m_191628_(1), SkiesBlocks.lunar_sapling)));
	/**
	 * The bush above uses a count of 1 with the lunar sapling. This rock's UniformInt built from 0
	 * and 1 lets some chunks get no rock.
	 */
	public static final PlacedFeature SEARING_GRASSLAND_ROCK = register("searing_grassland_rock", SkiesConfiguredFeatures.LUNAR_COBBLESTONE_ROCK.m_190823_(CountPlacement.m_191630_(UniformInt.m_146622_(0, 1)), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
	public static final PlacedFeature SEARING_GRASSLAND_CAVE_WALL_SUNSTONE = register("searing_grassland_cave_wall_sunstone", SkiesConfiguredFeatures.SEARING_GRASSLAND_CAVE_WALL_SUNSTONE.m_190821_(countRange(59, 20)));
	public static final PlacedFeature SEARING_GRASSLAND_CAVE_MAGMA = register("searing_grassland_cave_magma", SkiesConfiguredFeatures.CAVE_MAGMA.m_190821_(countRange(9, 6)));
	/**
	 * This cave wall sits lower than most, with 7 attempts up to anchor 29.
	 */
	public static final PlacedFeature SEARING_GRASSLAND_CAVE_WALL = register("searing_grassland_cave_wall", SkiesConfiguredFeatures.SEARING_GRASSLAND_CAVE_WALL.m_190821_(countRange(29, 7)));
	
	//crescent orchard
	public static final PlacedFeature CRESCENT_ORCHARD_CRESCENT_FRUIT_TREE = register("crescent_orchard_crescent_fruit_tree", SkiesConfiguredFeatures.CRESCENT_FRUIT_TREE.m_190821_(VegetationPlacements.m_195481_(PlacementUtils.m_195364_(7, 0.1F, 1), SkiesBlocks.crescent_fruit_sapling)));
	/**
	 * The orchard tree above passes 7, 0.1F and 1. The orchard caves stack six countRange
	 * placements up to anchor 59, with counts 35, 15, 10, 24, 22 and 18.
	 */
	public static final PlacedFeature CRESCENT_ORCHARD_CAVE_WALL_UMBER = register("crescent_orchard_cave_wall_umber", SkiesConfiguredFeatures.CRESCENT_ORCHARD_CAVE_WALL_UMBER.m_190821_(countRange(59, 35)));
	public static final PlacedFeature CRESCENT_ORCHARD_CAVE_GRASS = register("crescent_orchard_cave_grass", SkiesConfiguredFeatures.CRESCENT_ORCHARD_CAVE_GRASS.m_190821_(countRange(59, 15)));
	public static final PlacedFeature CRESCENT_ORCHARD_CAVE_DIRT = register("crescent_orchard_cave_dirt", SkiesConfiguredFeatures.CRESCENT_ORCHARD_CAVE_DIRT.m_190821_(countRange(59, 10)));
	public static final PlacedFeature CRESCENT_ORCHARD_CAVE_BLOOM = register("crescent_orchard_cave_bloom", SkiesConfiguredFeatures.CRESCENT_ORCHARD_CAVE_BLOOM.m_190821_(countRange(59, 24)));
	public static final PlacedFeature CRESCENT_ORCHARD_CAVE_NIGHTCRESS = register("crescent_orchard_cave_nightcress", SkiesConfiguredFeatures.CRESCENT_ORCHARD_CAVE_NIGHTCRESS.m_190821_(countRange(59, 22)));
	public static final PlacedFeature CRESCENT_ORCHARD_CAVE_LUCENTROOT = register("crescent_orchard_cave_lucentroot", SkiesConfiguredFeatures.CRESCENT_ORCHARD_CAVE_LUCENTROOT.m_190821_(countRange(59, 18)));

	/**
	 * Every public field is assigned this method's return value, so it runs once per field during
	 * static initialization, in field order.
	 */
	private static PlacedFeature register(String key, PlacedFeature placedFeature)
    {
        // Passes the key through BlueSkies.find and hands that result, together with the already
        // built PlacedFeature, to PlacementUtils; the field receives whatever that call returns.
        return PlacementUtils.m_195368_(BlueSkies.find(key), placedFeature);
    }
    
	/**
	 * The body is empty, yet as a static method its first call makes Java initialize the class,
	 * which runs every register call above in declaration order before returning.
	 */
	public static void init()
	{
		
	}
	
	/**
	 * Passes the shared Everbright set to one biome's builder: ice and snow, the nature dungeon
	 * tree and bush, optional flowers, the default bright ores, the water spring, turquoise
	 * dripstone and the cave spawner, then the bright carvers. The mountainous flag is inverted
	 * into addDefaultBrightOres's lakes flag. So mountainous=true leaves out falsite and ventium
	 * and passes 8 ore entries instead of 10.
	 */
	public static void addGeneralBrightFeatures(BiomeGenerationSettings.Builder builder, boolean extraFlowers, boolean mountainous)
	{
		// Ice and snow are this method's only entry under TOP_LAYER_MODIFICATION; everything else
		// goes under the vegetation, ore or underground structure steps.
		builder.m_186664_(GenerationStep.Decoration.TOP_LAYER_MODIFICATION, ICE_AND_SNOW_NO_PATH_CONFIGURED);
		
		builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, NATURE_DUNGEON_CHERRY_TREE);
		builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, NATURE_DUNGEON_STARLIT_BUSH);
		// With extraFlowers true, camellia_4 and brewberry_2 come in through addBrightFlowers;
		// with false this method adds no flower entries.
		if (extraFlowers)
			addBrightFlowers(builder);
		
		// Example: a mountainous biome ends up calling addDefaultBrightOres(builder, false).
		addDefaultBrightOres(builder, !mountainous);
		
		// Passing false keeps the lava spring out, so Everbright biomes built here get only
		// SPRING_WATER.
		addSprings(builder, false);
		// The turquoise dripstone goes under VEGETAL_DECORATION, whereas addGeneralDawnFeatures
		// puts its lava spire under UNDERGROUND_ORES.
		builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, CAVE_TURQUOISE_DRIPSTONE);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, EVERBRIGHT_CAVE_SPAWNER_CONFIGURED);
		// Carvers are handed over last, through SkiesConfiguredCarvers; this class only forwards
		// the builder.
		SkiesConfiguredCarvers.addBrightCarvers(builder);
	}
	
	/**
	 * Everdawn counterpart: lunar dripstone, lava spire, an optional moonlit bloom, the default
	 * dawn ores, water and lava springs and the Everdawn spawner, then the dawn carvers. Unlike
	 * the bright version it adds no ice and snow or nature dungeon entries. superHot is passed
	 * straight through as addDefaultDawnOres's craters flag.
	 */
	public static void addGeneralDawnFeatures(BiomeGenerationSettings.Builder builder, boolean extraFlowers, boolean superHot)
	{
		builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, CAVE_LUNAR_DRIPSTONE);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, CAVE_LUNAR_LAVA_SPIRE);
		if (extraFlowers)
			addDawnFlowers(builder);
		
		// superHot=true adds horizonite, giving 9 ore-step entries from that helper instead of 8.
		addDefaultDawnOres(builder, superHot);
		// true adds SPRING_LAVA after SPRING_WATER, both under VEGETAL_DECORATION.
		addSprings(builder, true);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, EVERDAWN_CAVE_SPAWNER_CONFIGURED);
		SkiesConfiguredCarvers.addDawnCarvers(builder);
	}
	
	/**
	 * The water spring is passed on every call; lunar decides whether the lava spring follows it.
	 */
	public static void addSprings(BiomeGenerationSettings.Builder builder, boolean lunar)
	{
		builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SPRING_WATER);
		if (lunar)
			builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SPRING_LAVA);
	}
	
	/**
	 * Passes five gem ores first, then the two Everbright-only ores when lakes is true, then three
	 * stone blobs, all under UNDERGROUND_ORES. With lakes false it passes 8 entries; with true it
	 * passes 10.
	 */
	public static void addDefaultBrightOres(BiomeGenerationSettings.Builder builder, boolean lakes)
	{
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_MOONSTONE);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_PYROPE);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_AQUITE);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_DIOPSIDE);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_CHAROITE);
		
		// Despite its name, lakes only gates falsite and ventium; the lake features themselves
		// come from addBrightLakes.
		if (lakes)
		{
			builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_EVERBRIGHT_FALSITE);
			builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_EVERBRIGHT_VENTIUM);
		}
		
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, COARSE_TURQUOISE_DIRT_BLOB);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, RIMESTONE_BLOB);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, TARATITE_BLOB);
	}
	
	/**
	 * Shares the first five ores with addDefaultBrightOres, so the same five placed features
	 * appear in any biome passed to either method. The lunar dirt, umber and cinderstone blobs
	 * take the place of the turquoise dirt, rimestone and taratite ones.
	 */
	public static void addDefaultDawnOres(BiomeGenerationSettings.Builder builder, boolean craters)
	{
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_MOONSTONE);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_PYROPE);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_AQUITE);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_DIOPSIDE);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_CHAROITE);
		
		// craters only gates horizonite; with false the method passes 8 entries.
		if (craters)
		{
			builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, ORE_EVERDAWN_HORIZONITE);
		}
		
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, COARSE_LUNAR_DIRT_BLOB);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, UMBER_BLOB);
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, CINDERSTONE_BLOB);
	}
	
	/**
	 * Neither addGeneralBrightFeatures nor addGeneralDawnFeatures calls this. bright=true picks
	 * the Everbright field and false the Everdawn one; both share OLD_EMERALD_PLACEMENT.
	 */
	public static void addEmeraldOre(BiomeGenerationSettings.Builder builder, boolean bright)
	{
		builder.m_186664_(GenerationStep.Decoration.UNDERGROUND_ORES, bright ? ORE_EVERBRIGHT_EMERALD : ORE_EVERDAWN_EMERALD);
	}
	
	/**
	 * Neither general method calls this. Both lake fields share LAKE_PLACEMENT with its rarity of
	 * 10.
	 */
	public static void addBrightLakes(BiomeGenerationSettings.Builder builder)
	{
		builder.m_186664_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, EVERBRIGHT_LAKE_CONFIGURED);
	}
	
	public static void addDawnLakes(BiomeGenerationSettings.Builder builder)
	{
		builder.m_186664_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, EVERDAWN_LAKE_CONFIGURED);
	}
	
	/**
	 * Called from addGeneralBrightFeatures when extraFlowers is true.
	 */
	public static void addBrightFlowers(BiomeGenerationSettings.Builder builder)
	{
		builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, CAMELLIA_4);
		builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, BREWBERRY_2);
	}
	
	/**
	 * Dawn biomes get a single extra flower, MOONLIT_BLOOM_2, with a rarity value of 16.
	 */
	public static void addDawnFlowers(BiomeGenerationSettings.Builder builder)
	{
		builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, MOONLIT_BLOOM_2);
	}
	
	/**
	 * Not called by the general methods; it passes the DEFAULT_NOISE tall grass under
	 * VEGETAL_DECORATION.
	 */
	public static void addBrightDoubleGrass(BiomeGenerationSettings.Builder builder)
	{
		builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, TALL_TURQUOISE_GRASS_NOISE);
	}
	
	/**
	 * Dawn counterpart of addBrightDoubleGrass, also not called by the general methods.
	 */
	public static void addDawnDoubleGrass(BiomeGenerationSettings.Builder builder)
	{
		builder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, TALL_LUNAR_GRASS_NOISE);
	}
	
	/**
	 * Builds, in order, the count, the extra modifier, square spread, a height range between
	 * anchors made from 0 and height, and the biome filter. The extra modifier sits right after
	 * the count. So with count 1 and a RarityFilter of 4, as both spawners use, the single attempt
	 * is filtered before it is spread and given a height.
	 */
	private static List<PlacementModifier> countRangeRare(int height, int count, PlacementModifier modifier)
	{
		return List.of(CountPlacement.m_191628_(count), modifier, InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(height)), BiomeFilter.m_191561_());
	}
	
	/**
	 * Arguments are height then count, so countRange(59, 20) means 20 attempts with a top anchor
	 * of 59. Each call builds a new List.of, so no two callers share a list.
	 */
	private static List<PlacementModifier> countRange(int height, int count)
	{
		return List.of(CountPlacement.m_191628_(count), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(height)), BiomeFilter.m_191561_());
	}
	
	/**
	 * Returns only the height step, for callers that write the rest of their modifier list
	 * themselves, as the rarity-filtered blobs do.
	 */
	private static PlacementModifier range(int height)
	{
		return HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(height));
	}
	
	/**
	 * Shorthand for the rarity form; callers wanting a fixed count pass false to the two-argument
	 * version.
	 */
	private static List<PlacementModifier> flower(int i)
	{
		return flower(i, true);
	}
	
	/**
	 * With rarity true, i becomes a RarityFilter of max(2, 32 / i) using integer division: 2 gives
	 * 16, 5 gives 6, 8 gives 4, and anything from 11 upward gives 2. With rarity true, an i of 0
	 * throws ArithmeticException from the division, and a negative i gives a negative quotient
	 * that Math.max lifts to 2. With rarity false, i is used as a plain CountPlacement and no
	 * division runs.
	 */
	private static List<PlacementModifier> flower(int i, boolean rarity)
	{
		PlacementModifier modifier = rarity ? RarityFilter.m_191900_(Math.max(2, 32 / i)) : CountPlacement.m_191628_(i);
		// The chosen modifier leads, then square spread, the PlacementUtils.f_195354_ step and the
		// biome filter, so both branches share the same tail.
		return List.of(modifier, InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_());
	}
	
	/**
	 * Supplies PlacementUtils.f_195352_ as the fourth argument; DEFAULT_NOISE is built through
	 * this overload with a noise level of -0.8, 5 below it and 10 above it.
	 */
	private static List<PlacementModifier> countNoise(double noiseLevel, int belowNoise, int aboveNoise)
	{
		return countNoise(noiseLevel, belowNoise, aboveNoise, PlacementUtils.f_195352_);
	}
	
	/**
	 * Builds a NoiseThresholdCountPlacement from the three numbers, then square spread, the
	 * PlacementUtils.f_195354_ step and the biome filter. Each call returns a new list.
	 */
	private static List<PlacementModifier> countNoise(double noiseLevel, int belowNoise, int aboveNoise, PlacementModifier heightmap)
	{
		return List.of(NoiseThresholdCountPlacement.m_191756_(noiseLevel, belowNoise, aboveNoise), InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_());
	}
}
