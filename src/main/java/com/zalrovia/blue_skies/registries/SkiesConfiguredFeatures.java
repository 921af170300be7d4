/*
 * Builds the mod's configured world-generation features as static constants and registers each one
 * under a string key. Each field pairs a feature from SkiesFeatures, or from the vanilla Feature
 * class, with a configuration object, then passes the result through register. Registration
 * happens inside the class's static initializer, which Java runs in declaration order the first
 * time the class is initialized, for example through init(). Some fields read earlier fields, such
 * as the vegetation mixes and SPRING_REPLACEABLES. Moving a declaration can therefore hand a null
 * into a later constructor.
 */
package com.zalrovia.blue_skies.registries;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.blocks.natural.SkiesTrees;
import com.zalrovia.blue_skies.world.everbright.gen.features.FallenLogFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.MoonstoneSpikeFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.cave.CaveWallCrystalFeature;
import com.zalrovia.blue_skies.world.general_features.BushFeature;
import com.zalrovia.blue_skies.world.general_features.cave.CaveGrassFeature;
import com.zalrovia.blue_skies.world.general_features.cave.CavePlantFeature;
import com.zalrovia.blue_skies.world.general_features.cave.CaveVineFeature;
import com.zalrovia.blue_skies.world.general_features.cave.CaveWallFeature;
import com.zalrovia.blue_skies.world.general_features.cave.SkyDripstoneFeature;

import java.util.List;
import java.util.Set;

import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.WeightedPlacedFeature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.ReplaceBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.material.Fluids;

public class SkiesConfiguredFeatures
{
	// TREES -----------------------------------------

	public static final ConfiguredFeature<TreeConfiguration, ?> SMALL_BLUEBRIGHT_TREE = register("small_bluebright_tree", SkiesFeatures.SMALL_BLUEBRIGHT_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	/**
	 * All tree entries share SkiesTrees.DUMMY_CONFIG, so in this file they differ only by which
	 * SkiesFeatures entry is configured. Each m_65815_ call yields the
	 * ConfiguredFeature<TreeConfiguration, ?> that register accepts. The generic parameter is
	 * checked at compile time, so a feature that expects another configuration type would not
	 * compile here.
	 */
	public static final ConfiguredFeature<TreeConfiguration, ?> BLUEBRIGHT_TREE = register("bluebright_tree", SkiesFeatures.BLUEBRIGHT_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> SMALL_STARLIT_TREE = register("small_starlit_tree", SkiesFeatures.SMALL_STARLIT_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> STARLIT_TREE = register("starlit_tree", SkiesFeatures.STARLIT_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> SMALL_FROSTBRIGHT_TREE = register("small_frostbright_tree", SkiesFeatures.SMALL_FROSTBRIGHT_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> SNOWY_FROSTBRIGHT_TREE = register("snowy_frostbright_tree", SkiesFeatures.SNOWY_FROSTBRIGHT_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> FROSTBRIGHT_TREE = register("frostbright_tree", SkiesFeatures.FROSTBRIGHT_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	/**
	 * The key and field say giant_snowcap_mushroom, but the feature is
	 * SkiesFeatures.SNOWCAP_MUSHROOM. It is still typed as a TreeConfiguration entry because it
	 * reuses the same dummy tree configuration.
	 */
	public static final ConfiguredFeature<TreeConfiguration, ?> GIANT_SNOWCAP_MUSHROOM = register("giant_snowcap_mushroom", SkiesFeatures.SNOWCAP_MUSHROOM.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> LUNAR_TREE = register("lunar_tree", SkiesFeatures.LUNAR_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> DUSK_TREE = register("dusk_tree", SkiesFeatures.DUSK_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> LARGE_DUSK_TREE = register("large_dusk_tree", SkiesFeatures.LARGE_DUSK_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> VINED_LARGE_DUSK_TREE = register("vined_large_dusk_tree", SkiesFeatures.VINED_LARGE_DUSK_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	/**
	 * The key maple_tree points at MAPLE_TREE_UNNATURAL, and crystalized_tree below points at
	 * CRYSTALIZED_TREE_UNNATURAL. Lookups by key therefore reach those feature variants.
	 */
	public static final ConfiguredFeature<TreeConfiguration, ?> MAPLE_TREE = register("maple_tree", SkiesFeatures.MAPLE_TREE_UNNATURAL.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> CRESCENT_FRUIT_TREE = register("crescent_fruit_tree", SkiesFeatures.CRESCENT_FRUIT_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> CRYSTALIZED_TREE = register("crystalized_tree", SkiesFeatures.CRYSTALIZED_TREE_UNNATURAL.m_65815_(SkiesTrees.DUMMY_CONFIG));
	/**
	 * The key is reservoir_dusk_tree while the feature used is SkiesFeatures.RESERVOIR_TREE. The
	 * string key, not the Java field name, identifies the entry once it is registered.
	 */
	public static final ConfiguredFeature<TreeConfiguration, ?> RESERVOIR_DUSK_TREE = register("reservoir_dusk_tree", SkiesFeatures.RESERVOIR_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	public static final ConfiguredFeature<TreeConfiguration, ?> CHERRY_TREE = register("cherry_tree", SkiesFeatures.CHERRY_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	
	// BUSH -----------------------------------------

	public static final ConfiguredFeature<?, ?> BLUEBRIGHT_BUSH = register("bluebright_bush", SkiesFeatures.BUSH.m_65815_(new BushFeature.Config(SkiesBlocks.bluebright_log.m_49966_(), SkiesBlocks.bluebright_leaves.m_49966_(), false)));
	/**
	 * All four bushes share one SkiesFeatures.BUSH feature and differ only in the log and leaves
	 * states passed to BushFeature.Config. Each passes false as the third argument, while
	 * NATURE_DUNGEON_STARLIT_BUSH below passes true. Adding a bush for another wood only needs a
	 * new config with that wood's log and leaves.
	 */
	public static final ConfiguredFeature<?, ?> FROSTBRIGHT_BUSH = register("frostbright_bush", SkiesFeatures.BUSH.m_65815_(new BushFeature.Config(SkiesBlocks.frostbright_log.m_49966_(), SkiesBlocks.frostbright_leaves.m_49966_(), false)));
	public static final ConfiguredFeature<?, ?> DUSK_BUSH = register("dusk_bush", SkiesFeatures.BUSH.m_65815_(new BushFeature.Config(SkiesBlocks.dusk_log.m_49966_(), SkiesBlocks.dusk_leaves.m_49966_(), false)));
	public static final ConfiguredFeature<?, ?> MAPLE_BUSH = register("maple_bush", SkiesFeatures.BUSH.m_65815_(new BushFeature.Config(SkiesBlocks.maple_log.m_49966_(), SkiesBlocks.maple_leaves.m_49966_(), false)));

	
	/**
	 * Uses NATURE_CHERRY_TREE rather than CHERRY_TREE, so this entry stays separate from the plain
	 * cherry_tree entry above even though both use the dummy configuration.
	 */
	public static final ConfiguredFeature<TreeConfiguration, ?> NATURE_DUNGEON_CHERRY_TREE = register("nature_dungeon_cherry_tree", SkiesFeatures.NATURE_CHERRY_TREE.m_65815_(SkiesTrees.DUMMY_CONFIG));
	/**
	 * Uses the only BushFeature.Config in this file whose third argument is true. The otherwise
	 * identical construction is kept apart from the regular bushes by that flag and its own key.
	 */
	public static final ConfiguredFeature<?, ?> NATURE_DUNGEON_STARLIT_BUSH = register("nature_dungeon_starlit_bush", SkiesFeatures.BUSH.m_65815_(new BushFeature.Config(SkiesBlocks.starlit_log.m_49966_(), SkiesBlocks.starlit_leaves.m_49966_(), true)));

	/**
	 * SkyDripstoneFeature.Config takes the dripstone block itself, not a state, plus an int. The
	 * value 5 here is doubled to 10 in the dense variants further down for the same block.
	 */
	public static final ConfiguredFeature<?, ?> CAVE_TURQUOISE_DRIPSTONE = register("cave_turquoise_dripstone", SkiesFeatures.DRIPSTONE.m_65815_(new SkyDripstoneFeature.Config(SkiesBlocks.turquoise_dripstone, 5)));
	/**
	 * The spawner features get the shared NoneFeatureConfiguration.f_67816_ object rather than a
	 * new instance, so every entry built this way receives identical input.
	 */
	public static final ConfiguredFeature<?, ?> EVERBRIGHT_CAVE_SPAWNER_CONFIGURED = register("everbright_cave_spawner", SkiesFeatures.EVERBRIGHT_CAVE_SPAWNER.m_65815_(NoneFeatureConfiguration.f_67816_));

	// Other GEN  -----------------------------------------

	
	public static final ConfiguredFeature<?, ?> FALLEN_STARLIT_LOG = register("fallen_starlit_log", SkiesFeatures.FALLEN_LOG.m_65815_(new FallenLogFeature.Config(SkiesBlocks.starlit_log.m_49966_())));
	/**
	 * Like the spawners, the icicle and lava spire read no per-entry settings from this file. All
	 * of their behaviour lives in the SkiesFeatures entries themselves.
	 */
	public static final ConfiguredFeature<?, ?> GIANT_CAVE_ICICLE = register("giant_cave_icicle", SkiesFeatures.GIANT_CAVE_ICICLE.m_65815_(NoneFeatureConfiguration.f_67816_));
	/**
	 * One LARGE_ROCK feature serves both rock entries. The BlockStateConfiguration supplies
	 * turquoise_cobblestone here and lunar_cobblestone in LUNAR_COBBLESTONE_ROCK, so one more rock
	 * type is one more line.
	 */
	public static final ConfiguredFeature<?, ?> TURQUOISE_COBBLESTONE_ROCK = register("turquoise_cobblestone_rock", SkiesFeatures.LARGE_ROCK.m_65815_(new BlockStateConfiguration(SkiesBlocks.turquoise_cobblestone.m_49966_())));
	public static final ConfiguredFeature<?, ?> CAVE_LUNAR_LAVA_SPIRE = register("cave_lunar_lava_spire", SkiesFeatures.LUNAR_LAVA_SPIRE.m_65815_(NoneFeatureConfiguration.f_67816_));
	/**
	 * Mirrors CAVE_TURQUOISE_DRIPSTONE with lunar_dripstone and the same value of 5, while
	 * cave_dense_lunar_dripstone further down uses 10.
	 */
	public static final ConfiguredFeature<?, ?> CAVE_LUNAR_DRIPSTONE = register("cave_lunar_dripstone", SkiesFeatures.DRIPSTONE.m_65815_(new SkyDripstoneFeature.Config(SkiesBlocks.lunar_dripstone, 5)));
	public static final ConfiguredFeature<?, ?> EVERDAWN_CAVE_SPAWNER_CONFIGURED = register("everdawn_cave_spawner", SkiesFeatures.EVERDAWN_CAVE_SPAWNER.m_65815_(NoneFeatureConfiguration.f_67816_));

	/**
	 * These entries pass the shared FeatureConfiguration.f_67737_ instance, the same object used
	 * by the snow, lily, reed and ocean entries below.
	 */
	public static final ConfiguredFeature<?, ?> CAVE_MAGMA = register("cave_magma", SkiesFeatures.CAVE_MAGMA.m_65815_(FeatureConfiguration.f_67737_));
	public static final ConfiguredFeature<?, ?> SHORT_MOONSTONE_SPIKE = register("short_moonstone_spike", SkiesFeatures.SHORT_MOONSTONE_SPIKE.m_65815_(FeatureConfiguration.f_67737_));

	/**
	 * Same LARGE_ROCK feature as TURQUOISE_COBBLESTONE_ROCK. Only the BlockStateConfiguration
	 * differs.
	 */
	public static final ConfiguredFeature<?, ?> LUNAR_COBBLESTONE_ROCK = register("lunar_cobblestone_rock", SkiesFeatures.LARGE_ROCK.m_65815_(new BlockStateConfiguration(SkiesBlocks.lunar_cobblestone.m_49966_())));

	// ORES -----------------------------------------

	public static final ConfiguredFeature<?, ?> ORE_MOONSTONE = register("ore_everbright_moonstone", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.oreConfig(SkiesBlocks.everbright_moonstone_ore.m_49966_(), SkiesBlocks.everdawn_moonstone_ore.m_49966_()), 14)));
	/**
	 * Each gem ore builds its OreConfiguration from SkiesFeatures.Configs.oreConfig, given an
	 * everbright and an everdawn ore state, so one registered entry covers both stone types. The
	 * trailing int is the OreConfiguration vein size: moonstone 14, pyrope 7, diopside and
	 * charoite 6, aquite 5. The keys of the first two say everbright even though both ore states
	 * are passed.
	 */
	public static final ConfiguredFeature<?, ?> ORE_PYROPE = register("ore_everbright_pyrope", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.oreConfig(SkiesBlocks.everbright_pyrope_ore.m_49966_(), SkiesBlocks.everdawn_pyrope_ore.m_49966_()), 7)));
	public static final ConfiguredFeature<?, ?> ORE_AQUITE = register("ore_aquite", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.oreConfig(SkiesBlocks.everbright_aquite_ore.m_49966_(), SkiesBlocks.everdawn_aquite_ore.m_49966_()), 5)));
	public static final ConfiguredFeature<?, ?> ORE_DIOPSIDE = register("ore_diopside", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.oreConfig(SkiesBlocks.everbright_diopside_ore.m_49966_(), SkiesBlocks.everdawn_diopside_ore.m_49966_()), 6)));
	public static final ConfiguredFeature<?, ?> ORE_CHAROITE = register("ore_charoite", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.oreConfig(SkiesBlocks.everbright_charoite_ore.m_49966_(), SkiesBlocks.everdawn_charoite_ore.m_49966_()), 6)));

	/**
	 * Falsite and ventium use the single-target form of OreConfiguration with TURQUOISE_RULE_TEST,
	 * so they only have one ore state, unlike the paired gem ores above. Both use vein size 6.
	 */
	public static final ConfiguredFeature<?, ?> ORE_EVERBRIGHT_FALSITE = register("ore_everbright_falsite", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.TURQUOISE_RULE_TEST, SkiesBlocks.falsite_ore.m_49966_(), 6)));
	public static final ConfiguredFeature<?, ?> ORE_EVERBRIGHT_VENTIUM = register("ore_everbright_ventium", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.TURQUOISE_RULE_TEST, SkiesBlocks.ventium_ore.m_49966_(), 6)));

	/**
	 * The emerald entries use vanilla Feature.f_159732_ with a ReplaceBlockConfiguration instead
	 * of an ore vein. The configuration names turquoise_stone's m_49966_ state as the target and
	 * the emerald ore's m_49966_ state as the replacement.
	 */
	public static final ConfiguredFeature<?, ?> ORE_EVERBRIGHT_EMERALD = register("ore_everbright_emerald", Feature.f_159732_.m_65815_(new ReplaceBlockConfiguration(SkiesBlocks.turquoise_stone.m_49966_(), SkiesBlocks.everbright_emerald_ore.m_49966_())));

	/**
	 * Horizonite is the only ore here tested against LUNAR_RULE_TEST alone, and at vein size 4 it
	 * is the smallest vein in the file.
	 */
	public static final ConfiguredFeature<?, ?> ORE_EVERDAWN_HORIZONITE = register("ore_everdawn_horizonite", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.LUNAR_RULE_TEST, SkiesBlocks.horizonite_ore.m_49966_(), 4)));
	/**
	 * Same replace-block setup as ORE_EVERBRIGHT_EMERALD, but with lunar_stone as the target and
	 * everdawn_emerald_ore as the replacement.
	 */
	public static final ConfiguredFeature<?, ?> ORE_EVERDAWN_EMERALD = register("ore_everdawn_emerald", Feature.f_159732_.m_65815_(new ReplaceBlockConfiguration(SkiesBlocks.lunar_stone.m_49966_(), SkiesBlocks.everdawn_emerald_ore.m_49966_())));

	/**
	 * The blob entries reuse the ore feature with large vein sizes, 33 for coarse dirt and 64 for
	 * rimestone and taratite. They replace patches of stone matching TURQUOISE_RULE_TEST with
	 * other terrain blocks instead of placing ores.
	 */
	public static final ConfiguredFeature<?, ?> COARSE_TURQUOISE_DIRT_BLOB = register("coarse_turquoise_dirt_blob", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.TURQUOISE_RULE_TEST, SkiesBlocks.coarse_turquoise_dirt.m_49966_(), 33)));
	public static final ConfiguredFeature<?, ?> RIMESTONE_BLOB = register("rimestone_blob", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.TURQUOISE_RULE_TEST, SkiesBlocks.rimestone.m_49966_(), 64)));
	public static final ConfiguredFeature<?, ?> TARATITE_BLOB = register("taratite_blob", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.TURQUOISE_RULE_TEST, SkiesBlocks.taratite.m_49966_(), 64)));

	/**
	 * Lunar-side counterpart of the turquoise blobs: the same sizes of 33 and 64, but tested with
	 * LUNAR_RULE_TEST.
	 */
	public static final ConfiguredFeature<?, ?> COARSE_LUNAR_DIRT_BLOB = register("coarse_lunar_dirt_blob", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.LUNAR_RULE_TEST, SkiesBlocks.coarse_lunar_dirt.m_49966_(), 33)));
	public static final ConfiguredFeature<?, ?> UMBER_BLOB = register("umber_blob", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.LUNAR_RULE_TEST, SkiesBlocks.umber.m_49966_(), 64)));
	public static final ConfiguredFeature<?, ?> CINDERSTONE_BLOB = register("cinderstone_blob", SkiesFeatures.ORE.m_65815_(new OreConfiguration(SkiesFeatures.Configs.LUNAR_RULE_TEST, SkiesBlocks.cinderstone.m_49966_(), 64)));

	/**
	 * Must stay declared above SPRING_WATER and SPRING_LAVA. Static fields initialize in textual
	 * order, so declaring it later would pass null into both SpringConfiguration constructors. The
	 * ImmutableSet cannot change after creation, so both springs share it.
	 */
	private static final Set<Block> SPRING_REPLACEABLES = ImmutableSet.of(SkiesBlocks.turquoise_stone, SkiesBlocks.lunar_stone, SkiesBlocks.cinderstone, SkiesBlocks.taratite, SkiesBlocks.rimestone, SkiesBlocks.umber);

	// LAKES -----------------------------------------

	public static final ConfiguredFeature<?, ?> EVERBRIGHT_LAKE_CONFIGURED = register("everbright_lake", SkiesFeatures.EVERBRIGHT_LAKE.m_65815_(new BlockStateConfiguration(Blocks.f_49990_.m_49966_())));
	/**
	 * Both lakes pass the same BlockStateConfiguration, built from Blocks.f_49990_. They differ
	 * only by the SkiesFeatures lake feature each one configures.
	 */
	public static final ConfiguredFeature<?, ?> EVERDAWN_LAKE_CONFIGURED = register("everdawn_lake", SkiesFeatures.EVERDAWN_LAKE.m_65815_(new BlockStateConfiguration(Blocks.f_49990_.m_49966_())));

	/**
	 * The SpringConfiguration arguments follow vanilla order: fluid state, requires a block below
	 * (true), rock count 4, hole count 1, and the set of blocks that count as rock. Springs can
	 * therefore only form where the surrounding blocks come from SPRING_REPLACEABLES in those
	 * counts.
	 */
	public static final ConfiguredFeature<?, ?> SPRING_WATER = register("spring_water", Feature.f_65765_.m_65815_(new SpringConfiguration(Fluids.f_76193_.m_76145_(), true, 4, 1, SPRING_REPLACEABLES)));
	/**
	 * Identical to SPRING_WATER except for the fluid state, so changing SPRING_REPLACEABLES or the
	 * counts affects both springs.
	 */
	public static final ConfiguredFeature<?, ?> SPRING_LAVA = register("spring_lava", Feature.f_65765_.m_65815_(new SpringConfiguration(Fluids.f_76195_.m_76145_(), true, 4, 1, SPRING_REPLACEABLES)));
	/**
	 * Both snow entries take the shared FeatureConfiguration.f_67737_ instance. Their behaviour
	 * comes entirely from the SkiesFeatures entries.
	 */
	public static final ConfiguredFeature<?, ?> PATCHY_SNOW = register("patchy_snow", SkiesFeatures.PATCHY_SNOW.m_65815_(FeatureConfiguration.f_67737_));
	public static final ConfiguredFeature<?, ?> ICE_AND_SNOW_NO_PATH_CONFIGURED = register("ice_and_snow_no_path", SkiesFeatures.ICE_AND_SNOW_NO_PATH.m_65815_(FeatureConfiguration.f_67737_));

	// FLOWERS -----------------------------------------

	public static final ConfiguredFeature<?, ?> CAMELLIA_PATCH = register("camellia_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.CAMELLIA_CONFIG));
	/**
	 * Flower patches feed a SkiesFeatures.Configs constant into vanilla Feature.f_65761_. The
	 * compiler checks through m_65815_'s generic parameter that each constant matches the
	 * configuration type that feature expects.
	 */
	public static final ConfiguredFeature<?, ?> POLAR_POSY_PATCH = register("polar_posy_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.POLAR_POSY_CONFIG));
	public static final ConfiguredFeature<?, ?> SNOWBLOOM_PATCH = register("snowbloom_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.SNOWBLOOM_CONFIG));
	public static final ConfiguredFeature<?, ?> MOONLIT_BLOOM_PATCH = register("moonlit_bloom_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.MOONLIT_BLOOM_CONFIG));
	public static final ConfiguredFeature<?, ?> LUCENTROOT_PATCH = register("lucentroot_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.LUCENTROOT_CONFIG));
	public static final ConfiguredFeature<?, ?> NIGHTCRESS_PATCH = register("nightcress_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.NIGHTCRESS_CONFIG));
	public static final ConfiguredFeature<?, ?> CRYSTAL_FLOWER_PATCH = register("crystal_flower_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.CRYSTAL_FLOWER_CONFIG));
	public static final ConfiguredFeature<?, ?> MIDDAY_BAYHOP_PATCH = register("midday_bayhop_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.MIDDAY_BAYHOP_CONFIG));
	/**
	 * The constant's name is spelled FlARE_BLAZE_LUCENTROOT_MIX_CONFIG, with a lowercase l, and
	 * must be referenced exactly that way.
	 */
	public static final ConfiguredFeature<?, ?> FLARE_FLORET_BLAZE_BUD_LUCENTROOT_PATCH = register("flare_floret_blaze_bud_lucentroot_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.FlARE_BLAZE_LUCENTROOT_MIX_CONFIG));
	
	public static final ConfiguredFeature<?, ?> SNOWCAP_PINHEAD_PATCH = register("snowcap_pinhead_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.SNOWCAP_PINHEAD_CONFIG));
	/**
	 * Unlike its neighbours, this patch uses Feature.f_65763_, the same feature as the grass
	 * entries. Its config constant has to fit that feature's configuration type rather than
	 * f_65761_'s.
	 */
	public static final ConfiguredFeature<?, ?> SNOWCAP_MUSHROOM_PATCH = register("snowcap_mushroom_patch", Feature.f_65763_.m_65815_(SkiesFeatures.Configs.SNOWCAP_CONFIG));
	public static final ConfiguredFeature<?, ?> BREWBERRY_PATCH = register("brewberry_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.BREWBERRY_CONFIG));
	/**
	 * Chilled lily, glimmer reeds and moonlit water lily are custom SkiesFeatures entries with the
	 * shared f_67737_ configuration rather than vanilla patch features.
	 */
	public static final ConfiguredFeature<?, ?> CHILLED_LILY = register("chilled_lily", SkiesFeatures.CHILLED_LILY.m_65815_(FeatureConfiguration.f_67737_));
	public static final ConfiguredFeature<?, ?> BANEFUL_MUSHROOM_PATCH = register("baneful_mushroom_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.BANEFUL_MUSHROOM_CONFIG));
	public static final ConfiguredFeature<?, ?> GLIMMER_REEDS = register("glimmer_reeds", SkiesFeatures.GLIMMER_REEDS.m_65815_(FeatureConfiguration.f_67737_));
	public static final ConfiguredFeature<?, ?> MOONLIT_WATER_LILY = register("moonlit_water_lily", SkiesFeatures.MOONLIT_WATER_LILIES.m_65815_(FeatureConfiguration.f_67737_));

	// GRASS -----------------------------------------

	public static final ConfiguredFeature<?, ?> TURQUOISE_GRASS_PATCH = register("turquoise_grass_patch", Feature.f_65763_.m_65815_(SkiesFeatures.Configs.TURQUOISE_GRASS));
	/**
	 * Grass patches use Feature.f_65763_ with SkiesFeatures.Configs constants. Brittlebush,
	 * chillweed and muckweed below switch back to f_65761_.
	 */
	public static final ConfiguredFeature<?, ?> TALL_TURQUOISE_GRASS_PATCH = register("tall_turquoise_grass_patch", Feature.f_65763_.m_65815_(SkiesFeatures.Configs.TALL_TURQUOISE_GRASS_CONFIG));

	public static final ConfiguredFeature<?, ?> BRITTLEBUSH_PATCH = register("brittlebush_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.BRITTLEBUSH_CONFIG));
	public static final ConfiguredFeature<?, ?> CHILLWEED_PATCH = register("chillweed_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.CHILLWEED_CONFIG));

	public static final ConfiguredFeature<?, ?> LUNAR_GRASS_PATCH = register("lunar_grass_patch", Feature.f_65763_.m_65815_(SkiesFeatures.Configs.LUNAR_GRASS));
	public static final ConfiguredFeature<?, ?> TALL_LUNAR_GRASS_PATCH = register("tall_lunar_grass_patch", Feature.f_65763_.m_65815_(SkiesFeatures.Configs.TALL_LUNAR_GRASS_CONFIG));
	public static final ConfiguredFeature<?, ?> MUCKWEED_PATCH = register("muckweed_patch", Feature.f_65761_.m_65815_(SkiesFeatures.Configs.MUCKWEED_CONFIG));
	/**
	 * The mixed lunar grass and muckweed patch uses f_65763_, while the pure MUCKWEED_PATCH above
	 * uses f_65761_. The two are built from different config constants.
	 */
	public static final ConfiguredFeature<?, ?> LUNAR_GRASS_MUCKWEED_PATCH = register("lunar_grass_muckweed_patch", Feature.f_65763_.m_65815_(SkiesFeatures.Configs.LUNAR_GRASS_MUCKWEED_MIX_CONFIG));

	public static final ConfiguredFeature<?, ?> CRYSTALLIZED_GRASS_PATCH = register("crystallized_grass_patch", Feature.f_65763_.m_65815_(SkiesFeatures.Configs.CRYSTALLIZED_GRASS));
	/**
	 * Both crystallized grass variants use the same feature and differ only in their Configs
	 * constant.
	 */
	public static final ConfiguredFeature<?, ?> LIGHT_CRYSTALLIZED_GRASS_PATCH = register("light_crystallized_grass_patch", Feature.f_65763_.m_65815_(SkiesFeatures.Configs.LIGHT_CRYSTALLIZED_GRASS));

	// Biomes -----------------------------------------

	public static final ConfiguredFeature<?, ?> CAVE_DENSE_TURQUOISE_DRIPSTONE = register("cave_dense_turquoise_dripstone", SkiesFeatures.DRIPSTONE.m_65815_(new SkyDripstoneFeature.Config(SkiesBlocks.turquoise_dripstone, 10)));

	/**
	 * CaveGrassFeature.Config takes three block states. For the brightlands, the first comes from
	 * Blocks.f_50354_, the second is turquoise_stone, and the third comes from Blocks.f_50016_.
	 */
	public static final ConfiguredFeature<?, ?> BRIGHTLANDS_CAVE_GRASS = register("brightlands_cave_grass", SkiesFeatures.CAVE_GRASS.m_65815_(new CaveGrassFeature.Config(Blocks.f_50354_.m_49966_(), SkiesBlocks.turquoise_stone.m_49966_(), Blocks.f_50016_.m_49966_())));
	/**
	 * CaveWallFeature.Config mostly takes two states. Brightlands and
	 * brisk_meadow_cave_wall_stone_rimestone pass identical arguments, so their keys are the only
	 * difference between them.
	 */
	public static final ConfiguredFeature<?, ?> BRIGHTLANDS_CAVE_WALL = register("brightlands_cave_wall", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.turquoise_stone.m_49966_(), SkiesBlocks.rimestone.m_49966_())));

	public static final ConfiguredFeature<?, ?> SLUSHLANDS_CAVE_WALL = register("slushlands_cave_wall", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.turquoise_stone.m_49966_(), SkiesBlocks.turquoise_cobblestone.m_49966_())));
	/**
	 * The key bluebright_cave_vine differs from the field name. CaveVineFeature.Config takes the
	 * vine Block itself rather than a state, as do the other vine entries.
	 */
	public static final ConfiguredFeature<?, ?> SLUSHLANDS_CAVE_BLUEBRIGHT_VINE = register("bluebright_cave_vine", SkiesFeatures.CAVE_VINE.m_65815_(new CaveVineFeature.Config(SkiesBlocks.bluebright_vine)));
	/**
	 * CavePlantFeature.Config takes a plant state and two ints. The pinhead uses 30 and 10, the
	 * frose 15 and 6, and the posy and orchard plants 25 and 10.
	 */
	public static final ConfiguredFeature<?, ?> SLUSHLANDS_CAVE_PINHEAD = register("slushlands_cave_pinhead_patch", SkiesFeatures.CAVE_PLANT.m_65815_(new CavePlantFeature.Config(SkiesBlocks.snowcap_pinhead.m_49966_(), 30, 10)));

	public static final ConfiguredFeature<?, ?> FROSTBITTEN_FOREST_CAVE_FROSTBRIGHT_VINE = register("frostbright_cave_vine", SkiesFeatures.CAVE_VINE.m_65815_(new CaveVineFeature.Config(SkiesBlocks.frostbright_vine)));
	/**
	 * Frostbitten forest cave grass passes coarse dirt, dirt and grass states, in contrast to the
	 * stone-based brightlands configuration above.
	 */
	public static final ConfiguredFeature<?, ?> FROSTBITTEN_FOREST_CAVE_GRASS = register("frostbitten_forest_cave_grass", SkiesFeatures.CAVE_GRASS.m_65815_(new CaveGrassFeature.Config(SkiesBlocks.coarse_turquoise_dirt.m_49966_(), SkiesBlocks.turquoise_dirt.m_49966_(), SkiesBlocks.turquoise_grass.m_49966_())));
	public static final ConfiguredFeature<?, ?> FROSTBITTEN_FOREST_CAVE_WALL = register("frostbitten_forest_cave_wall", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.turquoise_cobblestone.m_49966_(), SkiesBlocks.turquoise_stone.m_49966_())));

	/**
	 * The peeking ocean entries register under short keys such as sea_moss and ocean_spike that do
	 * not carry the biome prefix used by their field names.
	 */
	public static final ConfiguredFeature<?, ?> PEEKING_OCEAN_SEA_MOSS = register("sea_moss", SkiesFeatures.SEA_MOSS.m_65815_(FeatureConfiguration.f_67737_));
	public static final ConfiguredFeature<?, ?> PEEKING_OCEAN_BRUMBLE = register("brumble_patch", SkiesFeatures.BRUMBLE.m_65815_(FeatureConfiguration.f_67737_));
	public static final ConfiguredFeature<?, ?> PEEKING_OCEAN_BRUMBLE_VINE = register("brumble_vine_patch", SkiesFeatures.BRUMBLE_VINE.m_65815_(FeatureConfiguration.f_67737_));
	public static final ConfiguredFeature<?, ?> PEEKING_OCEAN_SPIKE = register("ocean_spike", SkiesFeatures.OCEAN_SPIKE.m_65815_(FeatureConfiguration.f_67737_));

	/**
	 * turquoise_stone fills both of the first two slots here, with sea_moss_carpet in the third,
	 * so only the third state differs from a plain stone setup.
	 */
	public static final ConfiguredFeature<?, ?> PEEKING_OCEAN_CAVE_MOSS_CARPET = register("peeking_ocean_cave_moss_carpet_patch", SkiesFeatures.CAVE_GRASS.m_65815_(new CaveGrassFeature.Config(SkiesBlocks.turquoise_stone.m_49966_(), SkiesBlocks.turquoise_stone.m_49966_(), SkiesBlocks.sea_moss_carpet.m_49966_())));
	/**
	 * This wall and PEEKING_OCEAN_CAVE_MOSS_WALL pass the same two states in opposite order. That
	 * makes two separate entries, which only works if CaveWallFeature treats the two arguments
	 * differently.
	 */
	public static final ConfiguredFeature<?, ?> PEEKING_OCEAN_CAVE_DENSE_MOSS_WALL = register("turquoise_stone_sea_moss_cave_wall", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.turquoise_stone.m_49966_(), SkiesBlocks.sea_moss_block.m_49966_())));
	public static final ConfiguredFeature<?, ?> PEEKING_OCEAN_CAVE_MOSS_WALL = register("peeking_ocean_cave_moss_wall", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.sea_moss_block.m_49966_(), SkiesBlocks.turquoise_stone.m_49966_())));

	/**
	 * Relies on SMALL_STARLIT_TREE and STARLIT_TREE already being initialized above. Each is
	 * converted with m_190823_ into the form that WeightedPlacedFeature and
	 * RandomFeatureConfiguration take. Under vanilla RandomFeatureConfiguration, the single
	 * weighted entry is chosen with chance 0.2, so about one spot in five gets a small starlit
	 * tree and the rest fall back to STARLIT_TREE.
	 */
	public static final ConfiguredFeature<?, ?> SNOW_COVERED_PINES_VEGETATION = register("snow_covered_pines_vegetation", Feature.f_65754_.m_65815_(new RandomFeatureConfiguration(List.of(new WeightedPlacedFeature(SMALL_STARLIT_TREE.m_190823_(), 0.2F)), STARLIT_TREE.m_190823_())));

	public static final ConfiguredFeature<?, ?> SNOW_COVERED_PINES_CAVE_STARLIT_VINE = register("starlit_cave_vine", SkiesFeatures.CAVE_VINE.m_65815_(new CaveVineFeature.Config(SkiesBlocks.starlit_vine)));
	/**
	 * Both moonstone wall crystal entries and the sunstone ones below pass 60 and 4 to
	 * CaveWallCrystalFeature.Config. Changing the numbers in one entry leaves the others as they
	 * are.
	 */
	public static final ConfiguredFeature<?, ?> SNOW_COVERED_PINES_WALL_MOONSTONE = register("snow_covered_pines_cave_wall_moonstone", SkiesFeatures.CAVE_WALL_CRYSTAL.m_65815_(new CaveWallCrystalFeature.Config(SkiesBlocks.moonstone_crystal.m_49966_(), 60, 4)));
	public static final ConfiguredFeature<?, ?> SNOW_COVERED_PINES_CAVE_WALL = register("snow_covered_pines_cave_wall", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.turquoise_stone.m_49966_(), Blocks.f_50354_.m_49966_())));

	/**
	 * The brisk meadow flower patch uses Feature.f_65763_ with its own Configs constant and
	 * registers under the key briskbloom_patch.
	 */
	public static final ConfiguredFeature<?, ?> BRISK_MEADOW_FLOWER = register("briskbloom_patch", Feature.f_65763_.m_65815_(SkiesFeatures.Configs.BRISK_MEADOW_FLOWER_CONFIG));
	/**
	 * The two brisk meadow walls swap rimestone and turquoise_stone between the two arguments,
	 * giving two distinct entries from one feature.
	 */
	public static final ConfiguredFeature<?, ?> BRISK_MEADOW_CAVE_WALL_STONE_RIMESTONE = register("brisk_meadow_cave_wall_stone_rimestone", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.turquoise_stone.m_49966_(), SkiesBlocks.rimestone.m_49966_())));
	public static final ConfiguredFeature<?, ?> BRISK_MEADOW_CAVE_WALL_RIMESTONE_STONE = register("brisk_meadow_cave_wall_rimestone_stone", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.rimestone.m_49966_(), SkiesBlocks.turquoise_stone.m_49966_())));
	public static final ConfiguredFeature<?, ?> BRISK_MEADOW_CAVE_FROSE = register("brisk_meadow_cave_frose_patch", SkiesFeatures.CAVE_PLANT.m_65815_(new CavePlantFeature.Config(SkiesBlocks.frose.m_49966_(), 15, 6)));

	/**
	 * Same weighted pattern as the pines: BLUEBRIGHT_BUSH is picked with chance 0.2, otherwise
	 * SMALL_BLUEBRIGHT_TREE, so both must be declared earlier in the file.
	 */
	public static final ConfiguredFeature<?, ?> POLAR_HIGHLAND_VEGETATION = register("polar_highland_vegetation", Feature.f_65754_.m_65815_(new RandomFeatureConfiguration(List.of(new WeightedPlacedFeature(BLUEBRIGHT_BUSH.m_190823_(), 0.2F)), SMALL_BLUEBRIGHT_TREE.m_190823_())));

	/**
	 * Uses the one-argument form of CaveWallFeature.Config, with taratite only. It is the single
	 * wall entry in the file built this way.
	 */
	public static final ConfiguredFeature<?, ?> POLAR_HIGHLAND_CAVE_WALL_TARATITE = register("taratite_cave_wall", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.taratite.m_49966_())));
	public static final ConfiguredFeature<?, ?> POLAR_HIGHLAND_CAVE_GRASS = register("turquoise_cave_grass", SkiesFeatures.CAVE_GRASS.m_65815_(new CaveGrassFeature.Config(SkiesBlocks.turquoise_grass_block.m_49966_(), SkiesBlocks.turquoise_dirt.m_49966_(), SkiesBlocks.turquoise_grass.m_49966_())));
	public static final ConfiguredFeature<?, ?> POLAR_HIGHLAND_CAVE_POSY = register("polar_highland_cave_posy_patch", SkiesFeatures.CAVE_PLANT.m_65815_(new CavePlantFeature.Config(SkiesBlocks.polar_posy.m_49966_(), 25, 10)));

	/**
	 * Here DUSK_TREE carries weight 0.3 and LUNAR_TREE is the fallback, so roughly three in ten
	 * placements are dusk trees.
	 */
	public static final ConfiguredFeature<?, ?> UNORTHODOX_VALLEY_VEGETATION = register("unorthodox_valley_vegetation", Feature.f_65754_.m_65815_(new RandomFeatureConfiguration(List.of(new WeightedPlacedFeature(DUSK_TREE.m_190823_(), 0.3F)), LUNAR_TREE.m_190823_())));
	/**
	 * Registered as cave_dense_lunar_dripstone despite the valley field name. It uses 10, the same
	 * dense value as CAVE_DENSE_TURQUOISE_DRIPSTONE.
	 */
	public static final ConfiguredFeature<?, ?> UNORTHODOX_VALLEY_CAVE_DRIPSTONE = register("cave_dense_lunar_dripstone", SkiesFeatures.DRIPSTONE.m_65815_(new SkyDripstoneFeature.Config(SkiesBlocks.lunar_dripstone, 10)));

	public static final ConfiguredFeature<?, ?> SHADED_WOODLANDS_FLOWER_PATCH = register("shaded_woodlands_flower_patch", Feature.f_65763_.m_65815_(SkiesFeatures.Configs.SHADED_WOODLANDS_FLOWER_CONFIG));
	public static final ConfiguredFeature<?, ?> SHADED_WOODLANDS_CAVE_DUSK_VINE = register("dusk_cave_vine", SkiesFeatures.CAVE_VINE.m_65815_(new CaveVineFeature.Config(SkiesBlocks.dusk_vine)));
	/**
	 * Despite the field name, this builds a CAVE_GRASS feature under the key lunar_cave_grass,
	 * with lunar grass block, dirt and grass states. The configuration matches
	 * CRESCENT_ORCHARD_CAVE_GRASS.
	 */
	public static final ConfiguredFeature<?, ?> SHADED_WOODLANDS_CAVE_WALL = register("lunar_cave_grass", SkiesFeatures.CAVE_GRASS.m_65815_(new CaveGrassFeature.Config(SkiesBlocks.lunar_grass_block.m_49966_(), SkiesBlocks.lunar_dirt.m_49966_(), SkiesBlocks.lunar_grass.m_49966_())));

	/**
	 * MoonstoneSpikeFeature.Config takes four ints. The large spike below passes larger values in
	 * every position: 11, 20, 2, 3 against 7, 10, 1, 1.
	 */
	public static final ConfiguredFeature<?, ?> CRYSTAL_DUNES_MOONSTONE_SPIKE = register("crystal_dunes_moonstone_spike", SkiesFeatures.MOONSTONE_SPIKE.m_65815_(new MoonstoneSpikeFeature.Config(7, 10, 1, 1)));
	public static final ConfiguredFeature<?, ?> CRYSTAL_DUNES_LARGE_MOONSTONE_SPIKE = register("crystal_dunes_large_moonstone_spike", SkiesFeatures.MOONSTONE_SPIKE.m_65815_(new MoonstoneSpikeFeature.Config(11, 20, 2, 3)));
	public static final ConfiguredFeature<?, ?> CRYSTAL_DUNES_CAVE_MOONSTONE_CRYSTAL = register("crystal_dunes_cave_moonstone_crystal", SkiesFeatures.MOONSTONE_CAVE_CRYSTAL.m_65815_(FeatureConfiguration.f_67737_));
	/**
	 * The third state comes from Blocks.f_50016_, as in BRIGHTLANDS_CAVE_GRASS, while
	 * CRYSTAL_ROUGHS_CAVE_GRASS swaps in crystallized_grass with the same first two states.
	 */
	public static final ConfiguredFeature<?, ?> CRYSTAL_DUNES_CAVE_GRASS = register("crystal_sand_cave_grass", SkiesFeatures.CAVE_GRASS.m_65815_(new CaveGrassFeature.Config(SkiesBlocks.crystal_sand.m_49966_(), SkiesBlocks.crystal_sandstone.m_49966_(), Blocks.f_50016_.m_49966_())));
	public static final ConfiguredFeature<?, ?> CRYSTAL_DUNES_CAVE_WALL_MOONSTONE = register("crystal_dunes_cave_wall_moonstone", SkiesFeatures.CAVE_WALL_CRYSTAL.m_65815_(new CaveWallCrystalFeature.Config(SkiesBlocks.moonstone_crystal.m_49966_(), 60, 4)));

	/**
	 * Muckweed fills the third cave grass slot here and in CRESCENT_ORCHARD_CAVE_DIRT, where
	 * coarse_lunar_dirt fills both of the first two slots.
	 */
	public static final ConfiguredFeature<?, ?> MOONLIT_RESERVOIR_CAVE_GRASS = register("moonlit_reservoir_cave_grass", SkiesFeatures.CAVE_GRASS.m_65815_(new CaveGrassFeature.Config(SkiesBlocks.coarse_lunar_dirt.m_49966_(), SkiesBlocks.lunar_dirt.m_49966_(), SkiesBlocks.muckweed.m_49966_())));
	public static final ConfiguredFeature<?, ?> MOONLIT_RESERVOIR_CAVE_WALL = register("mossy_lunar_cobblestone_cave_wall", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.lunar_cobblestone.m_49966_(), SkiesBlocks.mossy_lunar_cobblestone.m_49966_())));

	public static final ConfiguredFeature<?, ?> CRYSTAL_ROUGHS_CAVE_GRASS = register("crystal_roughs_cave_grass", SkiesFeatures.CAVE_GRASS.m_65815_(new CaveGrassFeature.Config(SkiesBlocks.crystal_sand.m_49966_(), SkiesBlocks.crystal_sandstone.m_49966_(), SkiesBlocks.crystallized_grass.m_49966_())));

	/**
	 * The sunset maple and searing grassland sunstone entries are built identically. They stay
	 * separate only through their keys.
	 */
	public static final ConfiguredFeature<?, ?> SUNSET_MAPLE_FOREST_CAVE_WALL_SUNSTONE = register("sunset_maple_forest_cave_wall_sunstone", SkiesFeatures.CAVE_WALL_CRYSTAL.m_65815_(new CaveWallCrystalFeature.Config(SkiesBlocks.sunstone_crystal.m_49966_(), 60, 4)));
	public static final ConfiguredFeature<?, ?> SUNSET_MAPLE_FOREST_CAVE_MAPLE_VINE = register("sunset_maple_forest_cave_maple_vine", SkiesFeatures.CAVE_VINE.m_65815_(new CaveVineFeature.Config(SkiesBlocks.maple_vine)));

	public static final ConfiguredFeature<?, ?> SEARING_GRASSLAND_CAVE_WALL_SUNSTONE = register("searing_grassland_cave_wall_sunstone", SkiesFeatures.CAVE_WALL_CRYSTAL.m_65815_(new CaveWallCrystalFeature.Config(SkiesBlocks.sunstone_crystal.m_49966_(), 60, 4)));
	/**
	 * Both this wall and CRESCENT_ORCHARD_CAVE_WALL_UMBER put lunar_stone first, followed by
	 * cinderstone or umber.
	 */
	public static final ConfiguredFeature<?, ?> SEARING_GRASSLAND_CAVE_WALL = register("searing_grassland_cave_wall", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.lunar_stone.m_49966_(), SkiesBlocks.cinderstone.m_49966_())));

	public static final ConfiguredFeature<?, ?> CRESCENT_ORCHARD_CAVE_WALL_UMBER = register("crescent_orchard_cave_wall_umber", SkiesFeatures.CAVE_WALL.m_65815_(new CaveWallFeature.Config(SkiesBlocks.lunar_stone.m_49966_(), SkiesBlocks.umber.m_49966_())));

	public static final ConfiguredFeature<?, ?> CRESCENT_ORCHARD_CAVE_GRASS = register("crescent_orchard_cave_grass", SkiesFeatures.CAVE_GRASS.m_65815_(new CaveGrassFeature.Config(SkiesBlocks.lunar_grass_block.m_49966_(), SkiesBlocks.lunar_dirt.m_49966_(), SkiesBlocks.lunar_grass.m_49966_())));
	public static final ConfiguredFeature<?, ?> CRESCENT_ORCHARD_CAVE_DIRT = register("crescent_orchard_cave_dirt", SkiesFeatures.CAVE_GRASS.m_65815_(new CaveGrassFeature.Config(SkiesBlocks.coarse_lunar_dirt.m_49966_(), SkiesBlocks.coarse_lunar_dirt.m_49966_(), SkiesBlocks.muckweed.m_49966_())));
	/**
	 * Three crescent orchard cave plants share the values 25 and 10 and differ only in the plant
	 * state.
	 */
	public static final ConfiguredFeature<?, ?> CRESCENT_ORCHARD_CAVE_BLOOM = register("crescent_orchard_cave_bloom", SkiesFeatures.CAVE_PLANT.m_65815_(new CavePlantFeature.Config(SkiesBlocks.moonlit_bloom.m_49966_(), 25, 10)));
	public static final ConfiguredFeature<?, ?> CRESCENT_ORCHARD_CAVE_NIGHTCRESS = register("crescent_orchard_cave_nightcress_patch", SkiesFeatures.CAVE_PLANT.m_65815_(new CavePlantFeature.Config(SkiesBlocks.nightcress.m_49966_(), 25, 10)));
	public static final ConfiguredFeature<?, ?> CRESCENT_ORCHARD_CAVE_LUCENTROOT = register("crescent_orchard_cave_lucentroot_patch", SkiesFeatures.CAVE_PLANT.m_65815_(new CavePlantFeature.Config(SkiesBlocks.lucentroot.m_49966_(), 25, 10)));

	/**
	 * Keeps the configuration type FC in the returned type, so fields such as the trees can be
	 * declared ConfiguredFeature<TreeConfiguration, ?> instead of only ConfiguredFeature<?, ?>.
	 */
	private static <FC extends FeatureConfiguration> ConfiguredFeature<FC, ?> register(String key, ConfiguredFeature<FC, ?> configuredFeature)
	{
		// BlueSkies.find turns the plain key into the identifier passed to FeatureUtils.m_195005_,
		// and that call's result is returned as the field's value.
		return FeatureUtils.m_195005_(BlueSkies.find(key), configuredFeature);
	}

	/**
	 * Calling this empty static method forces Java to initialize the class, which runs every
	 * static initializer above and with it every register call. Its body is empty because that
	 * loading side effect is the only thing it is called for.
	 */
	public static void init()
	{
	}
}
