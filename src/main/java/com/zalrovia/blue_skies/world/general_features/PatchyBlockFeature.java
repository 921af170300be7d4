/*
 * Base for features that scatter blocks in patches over a 16 by 16 area at the start position's
 * height. A simplex noise field sets where patches are dense, a small random scatter adds blocks
 * anywhere, and each chosen column goes to the subclass through placeBlock. It always reports
 * success.
 */
package com.zalrovia.blue_skies.world.general_features;

import com.zalrovia.blue_skies.util.MLSimplexNoise;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class PatchyBlockFeature<C extends FeatureConfiguration> extends Feature<C>
{
	/**
	 * Shared by all instances and subclasses, and rebuilt whenever the level's seed differs from
	 * the seed it was built with.
	 */
	private static MLSimplexNoise noise;

	public PatchyBlockFeature(Codec<C> codec)
	{
		super(codec);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<C> context)
	{
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();
		Random rand = level.m_5822_();

		if (PatchyBlockFeature.noise == null || PatchyBlockFeature.noise.getSeed() != level.m_7328_())
			PatchyBlockFeature.noise = new MLSimplexNoise(level.m_7328_());

		for (int x = 0; x < 16; x++)
		{
			for (int z = 0; z < 16; z++)
			{
				// Coordinates are divided by 50 to widen the patches, and the sample is shifted up
				// by one and halved.
				double noiseVal = (PatchyBlockFeature.noise.m_75464_((pos.m_123341_() + x) / 50.0D, (pos.m_123343_() + z) / 50.0D) + 1.0D) / 2.0D;

				double threshold = 0.35D;

				// Above 0.35 a column is picked with a chance of about noiseVal - 0.35, so 0.75
				// gives 40%. Every column also gets a separate 1% chance.
				if ((noiseVal > threshold && rand.nextFloat() + threshold < noiseVal) || rand.nextFloat() < 0.01D)
					this.placeBlock(level, context.m_159775_(), rand, pos.m_142082_(x, 0, z), context.m_159778_());
			}
		}

		return true;
	}

	public abstract void placeBlock(WorldGenLevel level, ChunkGenerator chunkGenerator, Random rand, BlockPos pos, C config);
}
