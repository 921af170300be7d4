/*
 * Places features underground. The entry point reads the level, position, generator and config
 * from the context and finds the surface height of the column. It calls the subclass's generate
 * only when three checks pass: isValidPos accepts the position, the feature's top stays more than
 * five blocks below the surface, and shouldGenerate agrees. Subclasses supply generate and
 * isValidPos, may raise getMaxHeight, and both calls get the same level random.
 */
package com.zalrovia.blue_skies.world.general_features.cave;

import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.world.general_features.IStructureRestricted;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class AbstractCaveFeature<FC extends FeatureConfiguration> extends Feature<FC> implements IStructureRestricted
{
	public AbstractCaveFeature(Codec<FC> codec)
	{
		super(codec);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<FC> context)
	{
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();
		ChunkGenerator chunkGen = context.m_159775_();
		FC config = context.m_159778_();

		// Surface height h of this column. With h = 70 and the default max height of 2, the test
		// below becomes y + 2 < 65, which passes only for y up to 62.
		int h = level.m_46865_(pos).m_5885_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());

		// Only generate well below the surface
		if (this.isValidPos(level, chunkGen, level.m_5822_(), pos, config) && (pos.m_123342_() + this.getMaxHeight(config)) < h - 5)
			if (this.shouldGenerate(level, pos))
				return this.generate(level, chunkGen, level.m_5822_(), pos, config);
		// Reached when any of the checks fails, and nothing is placed.
		return false;
	}

	public abstract boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, FC config);

	public abstract boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, FC config);

	/**
	 * Height the feature may reach above pos, used only in the surface-margin test.
	 */
	public int getMaxHeight(FC config)
	{
		return 2;
	}

	@Override
	public boolean isAllowedInside(StructureFeature<?> structure)
	{
		// Rejects only the poison dungeon structure, so every other structure allows this feature
		// inside it.
		return structure != SkiesStructures.POISON_DUNGEON.getStructure();
	}
}
