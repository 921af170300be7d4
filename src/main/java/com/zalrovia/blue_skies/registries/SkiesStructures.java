/*
 * Declares the mod's structure registrars and registers them, with their processor lists and
 * template pools, into the Forge structure registry. Each registrar bundles an id from
 * BlueSkies.locate, a structure instance, one or more piece types, one or more configurations and
 * the SURFACE_STRUCTURES step, and is built when the class loads. init then loads the processor
 * classes, initializes each pool class before the registrar that follows it, and hands every
 * registrar to handleForge. The nested Processors class builds and registers named
 * StructureProcessorList values as its static fields initialize.
 */
package com.zalrovia.blue_skies.registries;

import com.google.common.collect.ImmutableList;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.world.everbright.gen.structures.blinding_dungeon.EverbrightBlindingDungeonPieces;
import com.zalrovia.blue_skies.world.everbright.gen.structures.blinding_dungeon.EverbrightBlindingDungeonStructure;
import com.zalrovia.blue_skies.world.everbright.gen.structures.bunker.FrozenBunkerPools;
import com.zalrovia.blue_skies.world.everbright.gen.structures.bunker.FrozenBunkerStructure;
import com.zalrovia.blue_skies.world.everbright.gen.structures.nature_dungeon.NatureDungeonPieces;
import com.zalrovia.blue_skies.world.everbright.gen.structures.nature_dungeon.NatureDungeonStructure;
import com.zalrovia.blue_skies.world.everdawn.gen.structures.blinding_dungeon.EverdawnBlindingDungeonPieces;
import com.zalrovia.blue_skies.world.everdawn.gen.structures.blinding_dungeon.EverdawnBlindingDungeonStructure;
import com.zalrovia.blue_skies.world.everdawn.gen.structures.poison_dungeon.PoisonDungeonPieces;
import com.zalrovia.blue_skies.world.everdawn.gen.structures.poison_dungeon.PoisonDungeonStructure;
import com.zalrovia.blue_skies.world.general_features.structures.GatekeeperHousePools;
import com.zalrovia.blue_skies.world.general_features.structures.GatekeeperHouseStructure;
import com.zalrovia.blue_skies.world.general_features.structures.villages.SkiesVillageBiomes;
import com.zalrovia.blue_skies.world.general_features.structures.villages.SkiesVillagePools;
import com.zalrovia.blue_skies.world.general_features.structures.villages.SkiesVillageStructure;
import com.zalrovia.blue_skies.world.util.structure_processors.RemoveSnowStructureProcessor;
import com.zalrovia.structure_gel.api.registry.RegistryHelper;
import com.zalrovia.structure_gel.api.registry.registrar.GelStructureRegistrar;
import com.zalrovia.structure_gel.api.registry.registrar.StructureRegistrar;
import com.zalrovia.structure_gel.api.structure.processor.RandomBlockSwapProcessor;
import com.zalrovia.structure_gel.api.util.GelCollectors;

import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.StructurePieceType;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.AlwaysTrueTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.ProcessorRule;
import net.minecraft.world.level.levelgen.structure.templatesystem.RandomBlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class SkiesStructures
{
	/**
	 * The jigsaw configuration takes a supplier, so FrozenBunkerPools.ROOT is read only when the
	 * supplier is called, not when this field initializes; 7 is the configuration's jigsaw depth.
	 */
	public static final StructureRegistrar<JigsawConfiguration, FrozenBunkerStructure> FROZEN_BUNKER = GelStructureRegistrar.of(BlueSkies.locate("frozen_bunker"), new FrozenBunkerStructure(JigsawConfiguration.f_67756_), FrozenBunkerStructure.Piece::new, new JigsawConfiguration(() -> FrozenBunkerPools.ROOT, 7), GenerationStep.Decoration.SURFACE_STRUCTURES);

	/**
	 * Both blinding dungeons use NoneFeatureConfiguration, so each has a single piece type and
	 * NoneFeatureConfiguration.f_67737_ as its only configuration.
	 */
	public static final StructureRegistrar<NoneFeatureConfiguration, EverbrightBlindingDungeonStructure> EVERBRIGHT_BLINDING_DUNGEON = GelStructureRegistrar.of(BlueSkies.locate("everbright_blinding_dungeon"), new EverbrightBlindingDungeonStructure(NoneFeatureConfiguration.f_67815_), EverbrightBlindingDungeonPieces.Piece::new, NoneFeatureConfiguration.f_67737_, GenerationStep.Decoration.SURFACE_STRUCTURES);
	public static final StructureRegistrar<NoneFeatureConfiguration, EverdawnBlindingDungeonStructure> EVERDAWN_BLINDING_DUNGEON = GelStructureRegistrar.of(BlueSkies.locate("everdawn_blinding_dungeon"), new EverdawnBlindingDungeonStructure(NoneFeatureConfiguration.f_67815_), EverdawnBlindingDungeonPieces.Piece::new, NoneFeatureConfiguration.f_67737_, GenerationStep.Decoration.SURFACE_STRUCTURES);

	/**
	 * The four piece types are keyed by name in one map. Each method reference is cast to
	 * StructurePieceType because a method reference needs a functional interface target type, and
	 * the generic parameters of mapOf do not supply one.
	 */
	public static final StructureRegistrar<NoneFeatureConfiguration, NatureDungeonStructure> NATURE_DUNGEON = GelStructureRegistrar.of(BlueSkies.locate("nature_dungeon"), new NatureDungeonStructure(NoneFeatureConfiguration.f_67815_), GelCollectors.mapOf("main", (StructurePieceType) NatureDungeonPieces.Piece::new, "garden", (StructurePieceType) NatureDungeonPieces.GardenPiece::new, "stone_fill", (StructurePieceType) NatureDungeonPieces.StoneFillPiece::new, "air_bubble", (StructurePieceType) NatureDungeonPieces.AirBubblePiece::new), NoneFeatureConfiguration.f_67737_, GenerationStep.Decoration.SURFACE_STRUCTURES);
	public static final StructureRegistrar<NoneFeatureConfiguration, PoisonDungeonStructure> POISON_DUNGEON = GelStructureRegistrar.of(BlueSkies.locate("poison_dungeon"), new PoisonDungeonStructure(NoneFeatureConfiguration.f_67815_), PoisonDungeonPieces.Piece::new, NoneFeatureConfiguration.f_67737_, GenerationStep.Decoration.SURFACE_STRUCTURES);

	/**
	 * Three configurations keyed plains, snowy and mountain, each rooted at its own pool with
	 * depth 7; Map.of gives an immutable map and would throw during class initialization on a
	 * repeated key.
	 */
	public static final StructureRegistrar<JigsawConfiguration, GatekeeperHouseStructure> GATEKEEPER_HOUSE = GelStructureRegistrar.of(BlueSkies.locate("gatekeeper_house"), new GatekeeperHouseStructure(JigsawConfiguration.f_67756_), GatekeeperHouseStructure.Piece::new, Map.of("plains", new JigsawConfiguration(() -> GatekeeperHousePools.PLAINS, 7), "snowy", new JigsawConfiguration(() -> GatekeeperHousePools.SNOWY, 7), "mountain", new JigsawConfiguration(() -> GatekeeperHousePools.MOUNTAIN, 7)), GenerationStep.Decoration.SURFACE_STRUCTURES);

	/**
	 * Six configurations keyed by the toString of each SkiesVillageBiomes constant, each with
	 * depth 6; the pools sit behind suppliers, so SkiesVillagePools fields are only read when a
	 * supplier is called.
	 */
	public static final StructureRegistrar<JigsawConfiguration, SkiesVillageStructure> BLUE_SKIES_VILLAGE = GelStructureRegistrar.of(BlueSkies.locate("village"), new SkiesVillageStructure(JigsawConfiguration.f_67756_), SkiesVillageStructure.Piece::new, GelCollectors.mapOf(SkiesVillageBiomes.CALMING_SKIES.toString(), new JigsawConfiguration(() -> SkiesVillagePools.CALMING_SKIES, 6), SkiesVillageBiomes.BRIGHTLANDS.toString(), new JigsawConfiguration(() -> SkiesVillagePools.BRIGHTLANDS, 6), SkiesVillageBiomes.SLUSHLANDS.toString(), new JigsawConfiguration(() -> SkiesVillagePools.SLUSHLANDS, 6), SkiesVillageBiomes.SHADED_WOODLANDS.toString(), new JigsawConfiguration(() -> SkiesVillagePools.SHADED_WOODLANDS, 6), SkiesVillageBiomes.SUNSET_MAPLE_FOREST.toString(), new JigsawConfiguration(() -> SkiesVillagePools.SUNSET_MAPLE_FOREST, 6), SkiesVillageBiomes.CRYSTAL_DUNES.toString(), new JigsawConfiguration(() -> SkiesVillagePools.CRYSTAL_DUNES, 6)), GenerationStep.Decoration.SURFACE_STRUCTURES);

	// Filled in once the structures are registered
	public static StructureFeature<?>[] dungeons = new StructureFeature[0];

	/**
	 * Must run with the structure registry event, since every registrar is handed the registry
	 * taken from it.
	 */
	public static void init(RegistryEvent.Register<StructureFeature<?>> event)
	{
		IForgeRegistry<StructureFeature<?>> registry = event.getRegistry();
		// These two calls are made for their side effect of loading the processor classes, so
		// their static lists register before any pool class is initialized below.
		SkiesStructureProcessors.init();
		Processors.init();

		// Each pools init is placed before the handleForge of the structure that follows it:
		// bunker, gatekeeper house, village.
		FrozenBunkerPools.init();
		FROZEN_BUNKER.handleForge(registry);
		EVERBRIGHT_BLINDING_DUNGEON.handleForge(registry);
		EVERDAWN_BLINDING_DUNGEON.handleForge(registry);
		NATURE_DUNGEON.handleForge(registry);
		POISON_DUNGEON.handleForge(registry);
		GatekeeperHousePools.init();
		GATEKEEPER_HOUSE.handleForge(registry);
		SkiesVillagePools.init();
		BLUE_SKIES_VILLAGE.handleForge(registry);
		// Replaces the zero-length placeholder with the four dungeon structures; code that reads
		// dungeons before init runs sees an empty array, not null.
		dungeons = new StructureFeature[] { SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure(), SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure(), SkiesStructures.NATURE_DUNGEON.getStructure(), SkiesStructures.POISON_DUNGEON.getStructure() };
	}

	/**
	 * Static fields register in declaration order when the class loads, which is why each combined
	 * list is declared after the lists it combines: a forward reference would read null.
	 */
	public static class Processors
	{
		/**
		 * Has no body; calling it is enough to trigger class initialization, which registers every
		 * list below.
		 */
		public static void init()
		{
		}

		/**
		 * Two swaps on turquoise_stonebrick, to the mossy form with 0.1F and to the cracked form
		 * with 0.2F; processors in a list run in order, so the cracked swap sees the block after
		 * the mossy swap has had its turn.
		 */
		public static final StructureProcessorList DECAY_TURQUOISE_STONEBRICK = register("decay_turquoise_stonebrick", new StructureProcessorList(ImmutableList.of(new RandomBlockSwapProcessor(SkiesBlocks.turquoise_stonebrick, 0.1F, SkiesBlocks.mossy_turquoise_stonebrick), new RandomBlockSwapProcessor(SkiesBlocks.turquoise_stonebrick, 0.2F, SkiesBlocks.cracked_turquoise_stonebrick))));
		public static final StructureProcessorList REMOVE_SNOW = register("remove_snow", RemoveSnowStructureProcessor.INSTANCE);
		public static final StructureProcessorList SWAP_PORTAL = register("swap_portal", new RandomBlockSwapProcessor(SkiesBlocks.lunar_stonebrick, SkiesBlocks.turquoise_stonebrick));

		/**
		 * Every rule matches the template block Blocks.f_50440_ and outputs Blocks.f_50069_; they
		 * differ only in which world block must already be at that position (f_50069_, f_49994_ or
		 * f_50016_). A template block that matches no rule is kept unchanged.
		 */
		public static final StructureProcessorList MODIFY_GRASS = register("modify_grass", new RuleProcessor(ImmutableList.of(new ProcessorRule(new BlockMatchTest(Blocks.f_50440_), new BlockMatchTest(Blocks.f_50069_), Blocks.f_50069_.m_49966_()), new ProcessorRule(new BlockMatchTest(Blocks.f_50440_), new BlockMatchTest(Blocks.f_49994_), Blocks.f_50069_.m_49966_()), new ProcessorRule(new BlockMatchTest(Blocks.f_50440_), new BlockMatchTest(Blocks.f_50016_), Blocks.f_50069_.m_49966_()))));
		/**
		 * The same four-rule layout that makeVillagePath builds, filled with vanilla blocks:
		 * f_152481_ as the path, f_50440_ as the grass, f_50493_ as the dirt and f_50705_ as the
		 * bridge material, each tested against f_49990_ in the world.
		 */
		public static final StructureProcessorList MODIFY_PATH = register("modify_path", new RuleProcessor(ImmutableList.of(new ProcessorRule(new BlockMatchTest(Blocks.f_152481_), new BlockMatchTest(Blocks.f_49990_), Blocks.f_50705_.m_49966_()), new ProcessorRule(new RandomBlockMatchTest(Blocks.f_152481_, 0.2F), AlwaysTrueTest.f_73954_, Blocks.f_50440_.m_49966_()), new ProcessorRule(new BlockMatchTest(Blocks.f_50440_), new BlockMatchTest(Blocks.f_49990_), Blocks.f_49990_.m_49966_()), new ProcessorRule(new BlockMatchTest(Blocks.f_50493_), new BlockMatchTest(Blocks.f_49990_), Blocks.f_50705_.m_49966_()))));

		public static final StructureProcessorList SWAP_PORTAL_MODIFY_GRASS = register("swap_portal_modify_grass", RegistryHelper.combineProcessors(Processors.SWAP_PORTAL, Processors.MODIFY_GRASS));
		public static final StructureProcessorList SWAP_PORTAL_REMOVE_SNOW = register("swap_portal_remove_snow", RegistryHelper.combineProcessors(Processors.SWAP_PORTAL, Processors.REMOVE_SNOW));

		public static final StructureProcessorList CALMING_SKIES_STREET = register("calming_skies_street", makeVillagePath(SkiesBlocks.coarse_turquoise_dirt, SkiesBlocks.turquoise_dirt, SkiesBlocks.turquoise_grass_block, SkiesBlocks.bluebright_planks));
		public static final StructureProcessorList BRIGHTLANDS_STREET = register("brightlands_street", makeVillagePath(SkiesBlocks.coarse_turquoise_dirt, SkiesBlocks.turquoise_dirt, SkiesBlocks.turquoise_grass_block, SkiesBlocks.starlit_planks));
		/**
		 * Slushlands uses a plain 0.2F swap from frostbright planks to stripped frostbright wood
		 * instead of the path rules.
		 */
		public static final StructureProcessorList SLUSHLANDS_STREET = register("slushlands_street", new RandomBlockSwapProcessor(SkiesBlocks.frostbright_planks, 0.2F, SkiesBlocks.stripped_frostbright_wood));
		public static final StructureProcessorList SHADED_WOODLANDS_STREET = register("shaded_woodlands_street", makeVillagePath(SkiesBlocks.coarse_lunar_dirt, SkiesBlocks.lunar_dirt, SkiesBlocks.lunar_grass_block, SkiesBlocks.lunar_planks));
		public static final StructureProcessorList SUNSET_MAPLE_FOREST_STREET = register("sunset_maple_forest_street", makeVillagePath(SkiesBlocks.coarse_lunar_dirt, SkiesBlocks.lunar_dirt, SkiesBlocks.lunar_grass_block, SkiesBlocks.maple_planks));
		/**
		 * The field lacks the _STREET suffix but registers under crystal_dunes_street; the list is
		 * empty, so templates that use it pass through unchanged.
		 */
		public static final StructureProcessorList CRYSTAL_DUNES = register("crystal_dunes_street", new StructureProcessorList(ImmutableList.of()));

		/**
		 * Overload for a single processor; registers it under the mod-namespaced key and returns
		 * the list RegistryHelper gives back.
		 */
		private static StructureProcessorList register(String key, StructureProcessor processor)
		{
			return RegistryHelper.registerProcessor(BlueSkies.locate(key), processor);
		}

		/**
		 * Overload for values that are already lists, such as the combined and empty ones.
		 */
		private static StructureProcessorList register(String key, StructureProcessorList processorList)
		{
			return RegistryHelper.registerProcessor(BlueSkies.locate(key), processorList);
		}

		/**
		 * Builds four rules that are checked in order, the first match winning. A path block where
		 * the world holds Blocks.f_49990_ becomes bridgeMaterial; any other path block turns into
		 * grassBlock with chance 0.2F; grassBlock over f_49990_ is replaced by f_49990_ itself;
		 * dirt over f_49990_ becomes bridgeMaterial. Example: a path block over any other world
		 * block fails the first rule and, four times in five, also the second, so it stays a path
		 * block.
		 */
		private static RuleProcessor makeVillagePath(Block path, Block dirt, Block grassBlock, Block bridgeMaterial)
		{
			return new RuleProcessor(ImmutableList.of(new ProcessorRule(new BlockMatchTest(path), new BlockMatchTest(Blocks.f_49990_), bridgeMaterial.m_49966_()), new ProcessorRule(new RandomBlockMatchTest(path, 0.2F), AlwaysTrueTest.f_73954_, grassBlock.m_49966_()), new ProcessorRule(new BlockMatchTest(grassBlock), new BlockMatchTest(Blocks.f_49990_), Blocks.f_49990_.m_49966_()), new ProcessorRule(new BlockMatchTest(dirt), new BlockMatchTest(Blocks.f_49990_), bridgeMaterial.m_49966_())));
		}
	}
}
