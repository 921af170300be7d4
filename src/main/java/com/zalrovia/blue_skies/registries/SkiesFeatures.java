/*
 * Builds the world-generation objects for the mod's two realms and hands them to Forge registries.
 * Every Feature constant is created once when this class loads, and init registers each one under
 * a fixed lowercase key. init first stores the event's registry in a static field that the private
 * register helper reads, so register works only after init has set it. The nested Configs class
 * builds patch, rule-test and ore-target values from SkiesBlocks states through a small chain of
 * helper methods. The nested Carvers class holds the carvable block sets and carver instances and
 * registers them from its own init. These constants read SkiesBlocks fields while they are built,
 * so those blocks must exist before each class is first used.
 */
package com.zalrovia.blue_skies.registries;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Streams;
import com.zalrovia.blue_skies.blocks.natural.BrewberryBushBlock;
import com.zalrovia.blue_skies.world.everbright.gen.features.BluebrightTreeFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.BrumbleFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.BrumbleVineFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.ChilledLilyFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.FallenLogFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.FrostbrightTreeFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.OceanSpikeFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.PatchySnowFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.SeaMossFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.SkyIceAndSnowFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.SmallPineTreeFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.SnowcapMushroomFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.StarlitTreeFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.cave.EverbrightCaveSpawnerFeature;
import com.zalrovia.blue_skies.world.everbright.gen.features.cave.GiantCaveIcicleFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.CrescentFruitTreeFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.CrystalizedTreeFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.DuskTreeFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.GlimmerReedFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.LargeDuskTreeFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.LunarTreeFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.MapleTreeFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.MoonlitWaterLilyFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.MoonstoneSpikeFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.ReservoirTreeFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.ShortMoonstoneSpikeFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.cave.CaveCrystalFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.cave.CaveMagmaFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.cave.CaveWallCrystalFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.cave.EverdawnCaveSpawnerFeature;
import com.zalrovia.blue_skies.world.everdawn.gen.features.cave.LunarLavaSpireFeature;
import com.zalrovia.blue_skies.world.general_features.BushFeature;
import com.zalrovia.blue_skies.world.general_features.CherryTreeFeature;
import com.zalrovia.blue_skies.world.general_features.LargeRockFeature;
import com.zalrovia.blue_skies.world.general_features.SkyLakesFeature;
import com.zalrovia.blue_skies.world.general_features.SkyOreFeature;
import com.zalrovia.blue_skies.world.general_features.carver.SkyCanyonWorldCarver;
import com.zalrovia.blue_skies.world.general_features.carver.SkyCaveWorldCarver;
import com.zalrovia.blue_skies.world.general_features.carver.SkyNoiseCarver;
import com.zalrovia.blue_skies.world.general_features.cave.CaveGrassFeature;
import com.zalrovia.blue_skies.world.general_features.cave.CavePlantFeature;
import com.zalrovia.blue_skies.world.general_features.cave.CaveVineFeature;
import com.zalrovia.blue_skies.world.general_features.cave.CaveWallFeature;
import com.zalrovia.blue_skies.world.general_features.cave.SkyDripstoneFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.carver.CanyonCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Feature singletons live here as static finals, and init hands each field itself to the registry,
 * so code reading a field gets the object that was registered.
 */
public class SkiesFeatures
{
	/**
	 * Stays null until init runs, and is set from the event so that each register call does not
	 * need the registry passed in. A register call made before init would hand a null registry to
	 * SkiesRegistry.register.
	 */
	private static IForgeRegistry<Feature<?>> registry;

	// Trees
	public static final TreeFeature BLUEBRIGHT_TREE = new BluebrightTreeFeature(TreeConfiguration.f_68184_, 5);
	public static final TreeFeature STARLIT_TREE = new StarlitTreeFeature(TreeConfiguration.f_68184_);
	/**
	 * The snowy and plain frostbright trees are two separate instances of one class that differ
	 * only in the boolean, and each needs its own key in init. The large dusk, maple, cherry and
	 * crystalized trees follow the same pattern.
	 */
	public static final TreeFeature SNOWY_FROSTBRIGHT_TREE = new FrostbrightTreeFeature(TreeConfiguration.f_68184_, true);
	public static final TreeFeature FROSTBRIGHT_TREE = new FrostbrightTreeFeature(TreeConfiguration.f_68184_, false);

	public static final TreeFeature LUNAR_TREE = new LunarTreeFeature(TreeConfiguration.f_68184_, 5);
	public static final TreeFeature DUSK_TREE = new DuskTreeFeature(TreeConfiguration.f_68184_, 5);
	public static final TreeFeature VINED_LARGE_DUSK_TREE = new LargeDuskTreeFeature(TreeConfiguration.f_68184_, true);
	public static final TreeFeature LARGE_DUSK_TREE = new LargeDuskTreeFeature(TreeConfiguration.f_68184_, false);
	public static final TreeFeature MAPLE_TREE = new MapleTreeFeature(TreeConfiguration.f_68184_, true);
	public static final TreeFeature MAPLE_TREE_UNNATURAL = new MapleTreeFeature(TreeConfiguration.f_68184_, false);
	public static final TreeFeature CRESCENT_FRUIT_TREE = new CrescentFruitTreeFeature(TreeConfiguration.f_68184_);

	public static final TreeFeature CHERRY_TREE = new CherryTreeFeature(TreeConfiguration.f_68184_, false);
	public static final TreeFeature NATURE_CHERRY_TREE = new CherryTreeFeature(TreeConfiguration.f_68184_, true);
	/**
	 * Each small tree reuses SmallPineTreeFeature with its own int and its own leaves and log
	 * states. Those states are read from SkiesBlocks while this class initializes, so a
	 * SkiesBlocks field that is still null at that point throws and stops the class from loading.
	 */
	public static final TreeFeature SMALL_BLUEBRIGHT_TREE = new SmallPineTreeFeature(TreeConfiguration.f_68184_, 3, SkiesBlocks.bluebright_leaves.m_49966_(), SkiesBlocks.bluebright_log.m_49966_());
	public static final TreeFeature SMALL_STARLIT_TREE = new SmallPineTreeFeature(TreeConfiguration.f_68184_, 5, SkiesBlocks.starlit_leaves.m_49966_(), SkiesBlocks.starlit_log.m_49966_());
	public static final TreeFeature SMALL_FROSTBRIGHT_TREE = new SmallPineTreeFeature(TreeConfiguration.f_68184_, 6, SkiesBlocks.frostbright_leaves.m_49966_(), SkiesBlocks.frostbright_log.m_49966_());
	public static final TreeFeature RESERVOIR_TREE = new ReservoirTreeFeature(TreeConfiguration.f_68184_, 7);
	public static final TreeFeature CRYSTALIZED_TREE = new CrystalizedTreeFeature(TreeConfiguration.f_68184_, true);
	public static final TreeFeature CRYSTALIZED_TREE_UNNATURAL = new CrystalizedTreeFeature(TreeConfiguration.f_68184_, false);

	public static final TreeFeature SNOWCAP_MUSHROOM = new SnowcapMushroomFeature(TreeConfiguration.f_68184_);

	// Plants
	public static final Feature<NoneFeatureConfiguration> CHILLED_LILY = new ChilledLilyFeature(NoneFeatureConfiguration.f_67815_);
	/**
	 * Features with a nested Config pass that class's CODEC, while features that need no settings
	 * share NoneFeatureConfiguration.f_67815_. Each field's type argument matches the
	 * configuration its feature accepts.
	 */
	public static final Feature<MoonstoneSpikeFeature.Config> MOONSTONE_SPIKE = new MoonstoneSpikeFeature(MoonstoneSpikeFeature.Config.CODEC);

	// Lakes
	public static final Feature<BlockStateConfiguration> EVERBRIGHT_LAKE = new SkyLakesFeature(BlockStateConfiguration.f_67546_, false);
	/**
	 * Both lakes are the same SkyLakesFeature class, and the boolean is the only difference: false
	 * for the Everbright lake and true for the Everdawn one.
	 */
	public static final Feature<BlockStateConfiguration> EVERDAWN_LAKE = new SkyLakesFeature(BlockStateConfiguration.f_67546_, true);

	// Misc
	public static final Feature<OreConfiguration> ORE = new SkyOreFeature(OreConfiguration.f_67837_);
	public static final Feature<BushFeature.Config> BUSH = new BushFeature(BushFeature.Config.CODEC);
	public static final Feature<FallenLogFeature.Config> FALLEN_LOG = new FallenLogFeature(FallenLogFeature.Config.CODEC);
	public static final Feature<BlockStateConfiguration> LARGE_ROCK = new LargeRockFeature(BlockStateConfiguration.f_67546_);
	public static final Feature<NoneFeatureConfiguration> SEA_MOSS = new SeaMossFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<NoneFeatureConfiguration> GLIMMER_REEDS = new GlimmerReedFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<NoneFeatureConfiguration> MOONLIT_WATER_LILIES = new MoonlitWaterLilyFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<NoneFeatureConfiguration> OCEAN_SPIKE = new OceanSpikeFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<NoneFeatureConfiguration> BRUMBLE = new BrumbleFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<NoneFeatureConfiguration> BRUMBLE_VINE = new BrumbleVineFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<NoneFeatureConfiguration> SHORT_MOONSTONE_SPIKE = new ShortMoonstoneSpikeFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<NoneFeatureConfiguration> PATCHY_SNOW = new PatchySnowFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<NoneFeatureConfiguration> ICE_AND_SNOW_NO_PATH = new SkyIceAndSnowFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<NoneFeatureConfiguration> LUNAR_LAVA_SPIRE = new LunarLavaSpireFeature(NoneFeatureConfiguration.f_67815_);

	// Cave
	public static final Feature<CaveVineFeature.Config> CAVE_VINE = new CaveVineFeature(CaveVineFeature.Config.CODEC);
	public static final Feature<CaveGrassFeature.Config> CAVE_GRASS = new CaveGrassFeature(CaveGrassFeature.Config.CODEC);
	public static final Feature<CaveWallFeature.Config> CAVE_WALL = new CaveWallFeature(CaveWallFeature.Config.CODEC);
	public static final Feature<SkyDripstoneFeature.Config> DRIPSTONE = new SkyDripstoneFeature(SkyDripstoneFeature.Config.CODEC);
	public static final Feature<NoneFeatureConfiguration> MOONSTONE_CAVE_CRYSTAL = new CaveCrystalFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<CavePlantFeature.Config> CAVE_PLANT = new CavePlantFeature(CavePlantFeature.Config.CODEC);
	public static final Feature<CaveWallCrystalFeature.Config> CAVE_WALL_CRYSTAL = new CaveWallCrystalFeature(CaveWallCrystalFeature.Config.CODEC);
	public static final Feature<NoneFeatureConfiguration> CAVE_MAGMA = new CaveMagmaFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<NoneFeatureConfiguration> GIANT_CAVE_ICICLE = new GiantCaveIcicleFeature(NoneFeatureConfiguration.f_67815_);

	public static final Feature<NoneFeatureConfiguration> EVERBRIGHT_CAVE_SPAWNER = new EverbrightCaveSpawnerFeature(NoneFeatureConfiguration.f_67815_);
	public static final Feature<NoneFeatureConfiguration> EVERDAWN_CAVE_SPAWNER = new EverdawnCaveSpawnerFeature(NoneFeatureConfiguration.f_67815_);

	/**
	 * Handles the Forge feature-registration event. It first stores the registry, then registers
	 * every feature constant declared above exactly once, each under a distinct key. Changing a
	 * key changes the name the feature is registered under, not which object is registered.
	 */
	public static void init(RegistryEvent.Register<Feature<?>> event)
	{
		// This assignment must come first, because every register call below reads the field.
		registry = event.getRegistry();

		register("bluebright_tree", BLUEBRIGHT_TREE);
		register("starlit_tree", STARLIT_TREE);
		register("snowy_frostbright_tree", SNOWY_FROSTBRIGHT_TREE);
		register("frostbright_tree", FROSTBRIGHT_TREE);

		register("lunar_tree", LUNAR_TREE);
		register("dusk_tree", DUSK_TREE);
		register("vined_large_dusk_tree", VINED_LARGE_DUSK_TREE);
		register("large_dusk_tree", LARGE_DUSK_TREE);
		register("maple_tree", MAPLE_TREE);
		register("maple_tree_unnatural", MAPLE_TREE_UNNATURAL);
		register("crescent_fruit_tree", CRESCENT_FRUIT_TREE);

		register("cherry_tree", CHERRY_TREE);
		register("nature_cherry_tree", NATURE_CHERRY_TREE);
		register("small_bluebright_tree", SMALL_BLUEBRIGHT_TREE);
		register("small_starlit_tree", SMALL_STARLIT_TREE);
		register("small_frostbright_tree", SMALL_FROSTBRIGHT_TREE);
		register("reservoir_tree", RESERVOIR_TREE);
		register("crystalized_tree", CRYSTALIZED_TREE);
		register("crystalized_tree_unnatural", CRYSTALIZED_TREE_UNNATURAL);

		register("snowcap_mushroom", SNOWCAP_MUSHROOM);

		register("chilled_lily", CHILLED_LILY);
		register("moonstone_spike", MOONSTONE_SPIKE);
		// The field for this feature is declared with the misc features, but it is registered here
		// with the plants. Its position in this list does not change which object is registered.
		register("short_moonstone_spike", SHORT_MOONSTONE_SPIKE);

		register("everbright_lake", EVERBRIGHT_LAKE);
		register("everdawn_lake", EVERDAWN_LAKE);

		register("ore", ORE);
		register("bush", BUSH);
		register("fallen_log", FALLEN_LOG);
		register("large_rock", LARGE_ROCK);
		register("glimmer_reeds", GLIMMER_REEDS);
		register("moonlit_water_lilies", MOONLIT_WATER_LILIES);
		register("sea_moss", SEA_MOSS);
		register("ocean_spike", OCEAN_SPIKE);
		register("brumble", BRUMBLE);
		register("brumble_vine", BRUMBLE_VINE);
		register("patchy_snow", PATCHY_SNOW);
		register("ice_and_snow_no_path", ICE_AND_SNOW_NO_PATH);
		register("lunar_lava_spire", LUNAR_LAVA_SPIRE);

		// Cave
		register("cave_vine", CAVE_VINE);
		register("cave_grass", CAVE_GRASS);
		register("cave_wall", CAVE_WALL);
		register("dripstone", DRIPSTONE);
		register("moonstone_cave_crystal", MOONSTONE_CAVE_CRYSTAL);
		register("cave_plant", CAVE_PLANT);
		register("cave_wall_crystal", CAVE_WALL_CRYSTAL);
		register("cave_magma", CAVE_MAGMA);
		register("giant_cave_icicle", GIANT_CAVE_ICICLE);

		register("everbright_cave_spawner", EVERBRIGHT_CAVE_SPAWNER);
		register("everdawn_cave_spawner", EVERDAWN_CAVE_SPAWNER);
	}

	/**
	 * Forwards to SkiesRegistry.register with the stored registry, so each call in init needs only
	 * a key and a value.
	 */
	private static void register(String key, Feature<?> feature)
	{
		SkiesRegistry.register(registry, key, feature);
	}

	/**
	 * Holds ready-made configuration values rather than features, and this class registers none of
	 * them. As a nested static class it is initialized on first use, separately from the outer
	 * class. Its fields are built in the order they are written, and each patch goes through one
	 * of the helpers below.
	 */
	public static class Configs
	{
		// patches
		public static final List<BlockState> EVERBRIGHT_CHERRY_GRASS_STATES = new ArrayList<>(PoiType.m_27372_(SkiesBlocks.turquoise_cherry_grass_block));

		/**
		 * Tall turquoise grass uses 16 tries against the 64 that most flowers use. Like every
		 * filteredPatch config here, it passes turquoise_cherry_grass_block as notBlock.
		 */
		public static final RandomPatchConfiguration TALL_TURQUOISE_GRASS_CONFIG = filteredPatch(SkiesBlocks.tall_turquoise_grass.m_49966_(), 16, SkiesBlocks.turquoise_cherry_grass_block);

		public static final RandomPatchConfiguration SNOWCAP_CONFIG = filteredPatch(SkiesBlocks.snowcap_mushroom.m_49966_(), 64, SkiesBlocks.turquoise_cherry_grass_block);
		public static final RandomPatchConfiguration CAMELLIA_CONFIG = filteredPatch(SkiesBlocks.camellia.m_49966_(), 64, SkiesBlocks.turquoise_cherry_grass_block);
		public static final RandomPatchConfiguration SNOWBLOOM_CONFIG = filteredPatch(SkiesBlocks.snowbloom.m_49966_(), 64, SkiesBlocks.turquoise_cherry_grass_block);
		/**
		 * The brewberry state is passed through m_61124_ with BrewberryBushBlock.MATURE and true
		 * before it is wrapped. The patch therefore carries that property value instead of the
		 * plain state the other configs use.
		 */
		public static final RandomPatchConfiguration BREWBERRY_CONFIG = filteredPatch(SkiesBlocks.brewberry_bush.m_49966_().m_61124_(BrewberryBushBlock.MATURE, true), 64, SkiesBlocks.turquoise_cherry_grass_block);
		public static final RandomPatchConfiguration BRITTLEBUSH_CONFIG = filteredPatch(SkiesBlocks.brittlebush.m_49966_(), 64, SkiesBlocks.turquoise_cherry_grass_block);
		public static final RandomPatchConfiguration POLAR_POSY_CONFIG = filteredPatch(SkiesBlocks.polar_posy.m_49966_(), 64, SkiesBlocks.turquoise_cherry_grass_block);

		public static final RandomPatchConfiguration CHILLWEED_CONFIG = filteredPatch(SkiesBlocks.chillweed.m_49966_(), 64, SkiesBlocks.turquoise_cherry_grass_block);

		/**
		 * Sea moss goes through simplePatch, so no predicate is added and only the default
		 * m_190825_ conversion applies, unlike the filtered configs around it.
		 */
		public static final RandomPatchConfiguration SEA_MOSS_CONFIG = simplePatch(SkiesBlocks.sea_moss.m_49966_(), 64);

		public static final RandomPatchConfiguration SNOWCAP_PINHEAD_CONFIG = filteredPatch(SkiesBlocks.snowcap_pinhead.m_49966_(), 64, SkiesBlocks.turquoise_cherry_grass_block);
		public static final RandomPatchConfiguration MIDDAY_BAYHOP_CONFIG = filteredPatch(SkiesBlocks.midday_bayhop.m_49966_(), 64, SkiesBlocks.turquoise_cherry_grass_block);

		public static final RandomPatchConfiguration TALL_LUNAR_GRASS_CONFIG = simplePatch(SkiesBlocks.tall_lunar_grass.m_49966_(), 16);

		public static final RandomPatchConfiguration MOONLIT_BLOOM_CONFIG = simplePatch(SkiesBlocks.moonlit_bloom.m_49966_(), 64);

		public static final RandomPatchConfiguration BANEFUL_MUSHROOM_CONFIG = simplePatch(SkiesBlocks.baneful_mushroom.m_49966_(), 16);
		public static final RandomPatchConfiguration BLAZE_BUD_CONFIG = simplePatch(SkiesBlocks.blaze_bud.m_49966_(), 64);
		public static final RandomPatchConfiguration CRYSTAL_FLOWER_CONFIG = simplePatch(SkiesBlocks.crystal_flower.m_49966_(), 64);
		public static final RandomPatchConfiguration FLARE_FLORET_CONFIG = simplePatch(SkiesBlocks.flare_floret.m_49966_(), 64);
		public static final RandomPatchConfiguration MUCKWEED_CONFIG = simplePatch(SkiesBlocks.muckweed.m_49966_(), 64);
		public static final RandomPatchConfiguration LUCENTROOT_CONFIG = simplePatch(SkiesBlocks.lucentroot.m_49966_(), 16);
		public static final RandomPatchConfiguration NIGHTCRESS_CONFIG = simplePatch(SkiesBlocks.nightcress.m_49966_(), 64);

		/**
		 * The ints act as weights. Lunar grass at 3 and muckweed at 1 make a total of 4, so each
		 * pick is lunar grass about 3 times in 4 and muckweed about 1 time in 4.
		 */
		public static final RandomPatchConfiguration LUNAR_GRASS_MUCKWEED_MIX_CONFIG = weightedPatch(weighted().m_146271_(SkiesBlocks.lunar_grass.m_49966_(), 3).m_146271_(SkiesBlocks.muckweed.m_49966_(), 1), 32);
		/**
		 * Flare floret and blaze bud weigh 2 each and lucentroot weighs 1, for a total of 5. Each
		 * pick is therefore lucentroot about 1 time in 5, and each of the other two about 2 times
		 * in 5.
		 */
		public static final RandomPatchConfiguration FlARE_BLAZE_LUCENTROOT_MIX_CONFIG = weightedPatch(weighted().m_146271_(SkiesBlocks.flare_floret.m_49966_(), 2).m_146271_(SkiesBlocks.blaze_bud.m_49966_(), 2).m_146271_(SkiesBlocks.lucentroot.m_49966_(), 1), 64);
		/**
		 * Uses the same 2, 2, 1 split as the mix above, with moonlit bloom and nightcress sharing
		 * the heavier weights.
		 */
		public static final RandomPatchConfiguration MOONLIT_BLOOM_NIGHTCRESS_LUCENTROOT_MIX_CONFIG = weightedPatch(weighted().m_146271_(SkiesBlocks.moonlit_bloom.m_49966_(), 2).m_146271_(SkiesBlocks.nightcress.m_49966_(), 2).m_146271_(SkiesBlocks.lucentroot.m_49966_(), 1), 64);

		/**
		 * Briskbloom 5, chillweed 1 and brittlebush 1 make a total of 7, so briskbloom is picked
		 * about 5 times in 7, and 80 tries is the highest count in this class. weightedPatch has
		 * no filtered overload, so the predicate from filteredPatch is written out here, with
		 * turquoise_cherry_grass_block in the notBlock position.
		 */
		public static final RandomPatchConfiguration BRISK_MEADOW_FLOWER_CONFIG = weightedPatch(weighted().m_146271_(SkiesBlocks.briskbloom.m_49966_(), 5).m_146271_(SkiesBlocks.chillweed.m_49966_(), 1).m_146271_(SkiesBlocks.brittlebush.m_49966_(), 1), 80, c -> c.m_190819_(BlockPredicate.m_190404_(
				BlockPredicate.m_190396_(Blocks.f_50016_, BlockPos.f_121853_),
				BlockPredicate.m_190402_(BlockPredicate.m_190396_(SkiesBlocks.turquoise_cherry_grass_block, BlockPos.f_121853_.m_7495_())))));

		/**
		 * Same three states and weights as the moonlit bloom mix config, with 6 tries instead of
		 * 64. It calls weighted() again, so its builder is a separate object from that config's
		 * builder.
		 */
		public static final RandomPatchConfiguration SHADED_WOODLANDS_FLOWER_CONFIG = weightedPatch(weighted().m_146271_(SkiesBlocks.moonlit_bloom.m_49966_(), 2).m_146271_(SkiesBlocks.nightcress.m_49966_(), 2).m_146271_(SkiesBlocks.lucentroot.m_49966_(), 1), 6);

		public static final RandomPatchConfiguration TURQUOISE_GRASS = filteredPatch(SkiesBlocks.turquoise_grass.m_49966_(), 32, SkiesBlocks.turquoise_cherry_grass_block);
		public static final RandomPatchConfiguration LUNAR_GRASS = simplePatch(SkiesBlocks.lunar_grass.m_49966_(), 32);

		public static final RandomPatchConfiguration CRYSTALLIZED_GRASS = simplePatch(SkiesBlocks.crystallized_grass.m_49966_(), 32);
		/**
		 * Same block as CRYSTALLIZED_GRASS with half the tries, 16 against 32.
		 */
		public static final RandomPatchConfiguration LIGHT_CRYSTALLIZED_GRASS = simplePatch(SkiesBlocks.crystallized_grass.m_49966_(), 16);

		// rule tests
		public static final RuleTest TURQUOISE_RULE_TEST = new BlockMatchTest(SkiesBlocks.turquoise_stone);
		/**
		 * Each BlockMatchTest matches one exact block. oreConfig pairs the turquoise test with its
		 * bright argument and the lunar test with its dawn argument.
		 */
		public static final RuleTest LUNAR_RULE_TEST = new BlockMatchTest(SkiesBlocks.lunar_stone);

		/**
		 * Default overload: it converts the configured feature with its m_190825_ method, adds no
		 * predicate, and delegates to the three-argument form.
		 */
		public static RandomPatchConfiguration simplePatch(BlockState state, int tries)
		{
			return simplePatch(state, tries, c -> c.m_190825_());
		}

		/**
		 * Wraps state in a single-state provider and configures Feature.f_65741_ with it. cons
		 * then turns that ConfiguredFeature into a PlacedFeature, and tries and the placed feature
		 * are passed to FeatureUtils.m_194991_. cons is the only point where filteredPatch and the
		 * default path differ.
		 */
		public static RandomPatchConfiguration simplePatch(BlockState state, int tries, Function<ConfiguredFeature<?, ?>, PlacedFeature> cons)
		{
			return FeatureUtils.m_194991_(tries, cons.apply(Feature.f_65741_.m_65815_(new SimpleBlockConfiguration(BlockStateProvider.m_191384_(state)))));
		}

		public static RandomPatchConfiguration filteredPatch(BlockState state, int tries, Block notBlock)
		{
			// The predicate uses m_190404_ to join two checks: a match of Blocks.f_50016_ at
			// BlockPos.f_121853_, and m_190402_ applied to a match of notBlock at the m_7495_
			// offset of that position. The predicate is built on each call, so every config gets
			// its own predicate object.
			return simplePatch(state, tries, c -> c.m_190819_(BlockPredicate.m_190404_(BlockPredicate.m_190396_(Blocks.f_50016_, BlockPos.f_121853_), BlockPredicate.m_190402_(BlockPredicate.m_190396_(notBlock, BlockPos.f_121853_.m_7495_())))));
		}

		/**
		 * Same as the simplePatch default: it converts with m_190825_ and adds no predicate.
		 */
		public static RandomPatchConfiguration weightedPatch(SimpleWeightedRandomList.Builder<BlockState> builder, int tries)
		{
			return weightedPatch(builder, tries, c -> c.m_190825_());
		}

		/**
		 * Follows the same path as simplePatch, but with a WeightedStateProvider built from the
		 * builder, so each placed block is one state chosen by weight.
		 */
		public static RandomPatchConfiguration weightedPatch(SimpleWeightedRandomList.Builder<BlockState> builder, int tries, Function<ConfiguredFeature<?, ?>, PlacedFeature> cons)
		{
			return FeatureUtils.m_194991_(tries, cons.apply(Feature.f_65741_.m_65815_(new SimpleBlockConfiguration(new WeightedStateProvider(builder)))));
		}

		/**
		 * Returns a new builder on each call, so configs built from separate weighted() calls
		 * never share entries.
		 */
		public static SimpleWeightedRandomList.Builder<BlockState> weighted()
		{
			return SimpleWeightedRandomList.m_146263_();
		}

		/**
		 * Returns an immutable two-entry list with the turquoise target first and the lunar target
		 * second. For example, oreConfig(x, y) targets turquoise_stone with x and lunar_stone with
		 * y.
		 */
		public static List<OreConfiguration.TargetBlockState> oreConfig(BlockState bright, BlockState dawn)
		{
			return List.of(OreConfiguration.m_161021_(TURQUOISE_RULE_TEST, bright), OreConfiguration.m_161021_(LUNAR_RULE_TEST, dawn));
		}
	}

	/**
	 * Holds the block sets the carvers may cut and the six carver instances, and init registers
	 * each carver. The class is initialized on first use, independently of the outer class.
	 */
	public static class Carvers
	{
		/**
		 * Set.of throws on a duplicate or null element while the class initializes. Listing a
		 * block twice, or a SkiesBlocks field that is still null, therefore stops Carvers from
		 * loading.
		 */
		public static final Set<Block> CARVABLE_BLOCKS = Set.of(
				SkiesBlocks.turquoise_stone, SkiesBlocks.lunar_stone,
				SkiesBlocks.turquoise_dirt, SkiesBlocks.lunar_dirt,
				SkiesBlocks.coarse_turquoise_dirt, SkiesBlocks.coarse_lunar_dirt,
				SkiesBlocks.turquoise_grass_block, SkiesBlocks.lunar_grass_block,
				SkiesBlocks.crystal_sand, SkiesBlocks.crystal_sandstone,
				SkiesBlocks.midnight_sand, SkiesBlocks.midnight_sandstone,
				Blocks.f_49994_, Blocks.f_50125_, Blocks.f_50069_, Blocks.f_50354_, Blocks.f_50126_);

		/**
		 * Extends CARVABLE_BLOCKS with five vanilla blocks. The ImmutableSet collector drops
		 * repeats, so an overlap here does not throw the way Set.of does above. The result keeps
		 * stream order: the land blocks first, then the added five.
		 */
		public static final Set<Block> CARVABLE_SEA_BLOCKS = Streams.concat(CARVABLE_BLOCKS.stream(), ImmutableSet.of(Blocks.f_49990_, Blocks.f_49991_, Blocks.f_50080_, Blocks.f_50016_, Blocks.f_50627_).stream()).collect(ImmutableSet.toImmutableSet());

		/**
		 * SKY_NOISE_CARVER keeps the inherited state choice. EVERBRIGHT_NOISE_CARVER is the same
		 * class with the same 90, but it overrides getStateForPlace below.
		 */
		public static final WorldCarver<CarverConfiguration> SKY_NOISE_CARVER = new SkyNoiseCarver(CarverConfiguration.f_159087_.codec(), 90);
		public static final WorldCarver<CarverConfiguration> EVERBRIGHT_NOISE_CARVER = new SkyNoiseCarver(CarverConfiguration.f_159087_.codec(), 90)
		{
			@Override
			protected BlockState getStateForPlace(Random rand, int y)
			{
				// At y 10 and below, a state from Blocks is returned instead of the inherited
				// field. Only y exactly 10 draws a random float. At y 10, a draw of 0.3 gives the
				// f_50354_ state and a draw of 0.5 gives f_50126_, while y 4 gives f_50126_
				// without drawing. Because of the short-circuit, the random source advances only
				// on calls at y 10.
				if (y <= 10)
					return y == 10 && rand.nextFloat() < 0.4F ? Blocks.f_50354_.m_49966_() : Blocks.f_50126_.m_49966_();

				// Above y 10, the inherited f_64980_ field is returned as is.
				return f_64980_;
			}
		};
		/**
		 * The Everbright cave and canyon carvers pass true and the sky carvers pass false. Within
		 * each pair, the configuration codec is the same.
		 */
		public static final WorldCarver<CaveCarverConfiguration> EVERBRIGHT_CAVE_CARVER = new SkyCaveWorldCarver(CaveCarverConfiguration.f_159154_, true);
		public static final WorldCarver<CanyonCarverConfiguration> EVERBRIGHT_CANYON_CARVER = new SkyCanyonWorldCarver(CanyonCarverConfiguration.f_158966_, true);

		public static final WorldCarver<CaveCarverConfiguration> SKY_CAVE_CARVER = new SkyCaveWorldCarver(CaveCarverConfiguration.f_159154_, false);
		public static final WorldCarver<CanyonCarverConfiguration> SKY_CANYON_CARVER = new SkyCanyonWorldCarver(CanyonCarverConfiguration.f_158966_, false);

		/**
		 * Handles the carver-registration event. Unlike the feature init, it keeps no registry
		 * field and fetches the registry from the event on each call. Every carver constant is
		 * registered once, under its own key.
		 */
		public static void init(RegistryEvent.Register<WorldCarver<?>> event)
		{
			SkiesRegistry.register(event.getRegistry(), "everbright_noise_carver", EVERBRIGHT_NOISE_CARVER);
			SkiesRegistry.register(event.getRegistry(), "sky_noise_carver", SKY_NOISE_CARVER);
			SkiesRegistry.register(event.getRegistry(), "everbright_cave_carver", EVERBRIGHT_CAVE_CARVER);
			SkiesRegistry.register(event.getRegistry(), "everbright_canyon_carver", EVERBRIGHT_CANYON_CARVER);
			SkiesRegistry.register(event.getRegistry(), "sky_cave_carver", SKY_CAVE_CARVER);
			SkiesRegistry.register(event.getRegistry(), "sky_canyon_carver", SKY_CANYON_CARVER);
		}
	}
}
