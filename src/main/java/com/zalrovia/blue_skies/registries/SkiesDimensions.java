/*
 * Sets up the everbright and everdawn dimensions. init first registers the SkiesChunkGenerator
 * codec, then builds one noise setting that both dimensions share. For each dimension it combines
 * its structure settings, a default block state, surface rules and that noise into generator
 * settings, builds a generator factory that offsets the world seed, and builds a dimension type
 * with a fixed time, wrapping the three in a DimensionRegistrar. everbrightKey, everdawnKey and
 * inSkyDimension read those registrars, so init must have run before any of them is called.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.world.SkiesChunkGenerator;
import com.zalrovia.blue_skies.world.SkiesSurfaceRuleData;
import com.zalrovia.blue_skies.world.everbright.biome.provider.EverbrightBiomeSource;
import com.zalrovia.blue_skies.world.everdawn.biome.provider.EverdawnBiomeSource;
import com.zalrovia.structure_gel.api.dimension.DimensionAccessHelper;
import com.zalrovia.structure_gel.api.dimension.DimensionTypeBuilder;
import com.zalrovia.structure_gel.api.events.RegisterDimensionEvent;
import com.zalrovia.structure_gel.api.registry.registrar.DimensionRegistrar;
import com.zalrovia.structure_gel.api.util.GelCollectors;

import java.util.Optional;
import java.util.OptionalLong;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.TerrainProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseSamplingSettings;
import net.minecraft.world.level.levelgen.NoiseSettings;
import net.minecraft.world.level.levelgen.NoiseSlider;
import net.minecraft.world.level.levelgen.StructureSettings;

public class SkiesDimensions
{
	public static final ResourceLocation EVERBRIGHT_ID = BlueSkies.locate("everbright");
	public static final ResourceLocation EVERDAWN_ID = BlueSkies.locate("everdawn");

	/**
	 * These stay null until init assigns them, so everbrightKey or everdawnKey called earlier
	 * throws NullPointerException.
	 */
	private static DimensionRegistrar EVERBRIGHT;
	private static DimensionRegistrar EVERDAWN;

	/**
	 * Built at class load, and each structure from SkiesStructures is paired with its own feature
	 * configuration, which sets the three structures this dimension's generator settings receive.
	 */
	private static final StructureSettings BRIGHT_STRUCTURE_SETTINGS = new StructureSettings(Optional.empty(), GelCollectors.mapOf( //
			SkiesStructures.FROZEN_BUNKER.getStructure(), SkiesStructures.FROZEN_BUNKER.getStructure().getFeatureConfiguration(), //
			SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure(), SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure().getFeatureConfiguration(), //
			SkiesStructures.NATURE_DUNGEON.getStructure(), SkiesStructures.NATURE_DUNGEON.getStructure().getFeatureConfiguration() //
	));

	private static final StructureSettings DAWN_STRUCTURE_SETTINGS = new StructureSettings(Optional.empty(), GelCollectors.mapOf( //
			SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure(), SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure().getFeatureConfiguration(), //
			SkiesStructures.POISON_DUNGEON.getStructure(), SkiesStructures.POISON_DUNGEON.getStructure().getFeatureConfiguration() //
	));

	public static void init()
	{
		// The codec is registered under skies_chunk_generator before any generator is built, so
		// the SkiesChunkGenerator instances made below can be encoded by that id.
		Registry.m_122965_(Registry.f_122890_, BlueSkies.locate("skies_chunk_generator"), SkiesChunkGenerator.CODEC);

		// One NoiseSettings instance feeds both dimensions, so a change here affects everbright
		// and everdawn terrain alike.
		NoiseSettings noise = NoiseSettings.m_189199_(0, 384, new NoiseSamplingSettings(2.0D, 1.0D, 80.0D, 160.0D), new NoiseSlider(-23.4375D, 64, -46), new NoiseSlider(-0.234375D, 7, 1), 2, 1, false, false, false, TerrainProvider.m_194816_(false));

		NoiseGeneratorSettings brightSettings = DimensionAccessHelper.newDimensionSettings(BRIGHT_STRUCTURE_SETTINGS, noise, SkiesBlocks.turquoise_stone.m_49966_(), Blocks.f_49990_.m_49966_(), SkiesSurfaceRuleData.everbright(false, false, true), 63, false);
		// The factory runs once per RegisterDimensionEvent rather than in init, because the world
		// seed and registries come from the event.
		Function<RegisterDimensionEvent, ChunkGenerator> brightGenerator = (e) ->
		{
			// Adding a fixed offset gives each dimension a seed that differs from the world's and
			// from the other dimension's; for a world seed of 100 this gives 80185 here and 1437
			// for everdawn. Long addition wraps silently for seeds near Long.MAX_VALUE.
			long seed = e.getSeed() + 80085;
			// The biome source and the generator receive the same offset seed, and the supplier
			// always returns the single brightSettings instance captured from init.
			return new SkiesChunkGenerator(e.getNoiseRegistry(), new EverbrightBiomeSource(e.getBiomeRegistry(), seed, brightSettings.m_64481_()), seed, () -> brightSettings);
		};

		// Only the fixed time, 6000 here against 23200 for everdawn, and the effects id set the
		// two dimension types apart; both set minY to 0.
		DimensionType brightDimensionType = DimensionTypeBuilder.of().fixedTime(OptionalLong.of(6000L)).minY(0).effects(EVERBRIGHT_ID).build();

		EVERBRIGHT = new DimensionRegistrar(EVERBRIGHT_ID, brightDimensionType, brightSettings, brightGenerator);

		// Apart from its own structure settings, stone block and everdawn surface rules, this
		// mirrors brightSettings, including the shared noise and the 63 argument.
		NoiseGeneratorSettings dawnSettings = DimensionAccessHelper.newDimensionSettings(DAWN_STRUCTURE_SETTINGS, noise, SkiesBlocks.lunar_stone.m_49966_(), Blocks.f_49990_.m_49966_(), SkiesSurfaceRuleData.everdawn(false, false, true), 63, false);
		Function<RegisterDimensionEvent, ChunkGenerator> dawnGenerator = (e) ->
		{
			long seed = e.getSeed() + 1337;
			return new SkiesChunkGenerator(e.getNoiseRegistry(), new EverdawnBiomeSource(e.getBiomeRegistry(), seed, dawnSettings.m_64481_()), seed, () -> dawnSettings);
		};

		DimensionType dawnDimensionType = DimensionTypeBuilder.of().fixedTime(OptionalLong.of(23200L)).minY(0).effects(EVERDAWN_ID).build();

		EVERDAWN = new DimensionRegistrar(EVERDAWN_ID, dawnDimensionType, dawnSettings, dawnGenerator);
	}

	public static ResourceKey<Level> everbrightKey()
	{
		return EVERBRIGHT.getLevelKey();
	}

	public static ResourceKey<Level> everdawnKey()
	{
		return EVERDAWN.getLevelKey();
	}

	/**
	 * Returns false for a null entity and otherwise checks whether the entity's level key is
	 * identical (==) to either dimension key.
	 */
	public static boolean inSkyDimension(@Nullable Entity entity)
	{
		if (entity == null)
			return false;

		return entity.f_19853_.m_46472_() == everbrightKey() || entity.f_19853_.m_46472_() == everdawnKey();
	}

}
