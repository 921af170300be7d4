/*
 * Scatters randomly facing crystal blocks, taken from the config, in a cube around the origin.
 * Each of config.tries attempts picks a facing and an offset. The crystal is placed only if the
 * spot is empty, the oriented state can survive there, the material is not one of two excluded
 * ones, and the spot has no view of the sky. getMaxHeight reports the radius to the base class.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features.cave;

import com.zalrovia.blue_skies.world.general_features.cave.AbstractCaveFeature;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Random;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.material.Material;

public class CaveWallCrystalFeature extends AbstractCaveFeature<CaveWallCrystalFeature.Config>
{
	public CaveWallCrystalFeature(Codec<Config> codec)
	{
		super(codec);
	}

	@Override
	public boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		for (int i = 0; i < config.tries; i++)
		{
			// The facing is drawn before the position is checked, so every try uses up random
			// values whether or not it places anything.
			BlockState crystal = config.cystal.m_61124_(BlockStateProperties.f_61372_, Util.m_137545_(Direction.values(), rand));
			// Each offset lies in [-radius, radius - 1]; radius 4 gives -4 to 3, one block short
			// on the positive side. nextInt needs a positive bound, so radius must be at least 1.
			BlockPos placePos = pos.m_142082_(rand.nextInt(config.radius * 2) - config.radius, rand.nextInt(config.radius * 2) - config.radius, rand.nextInt(config.radius * 2) - config.radius);

			Material material = world.m_8055_(placePos).m_60767_();

			// Skipping sky-visible spots keeps the crystals under cover. The survival check uses
			// the already-oriented state, so a facing that cannot attach there simply wastes that
			// try.
			if (world.m_46859_(placePos) && crystal.m_60710_(world, placePos) && material != Material.f_76276_ && material != Material.f_76316_ && !world.m_46861_(placePos))
			{
				this.m_5974_(world, placePos, crystal);
			}
		}

		return true;
	}

	@Override
	public boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		return world.m_46859_(pos);
	}

	@Override
	public int getMaxHeight(Config config)
	{
		return config.radius;
	}

	public static class Config implements FeatureConfiguration
	{
		/**
		 * Decodes the keys "crystal", "tries" and "radius" into the constructor in that order.
		 */
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance
				.group(BlockState.f_61039_.fieldOf("crystal").forGetter(config -> config.cystal),
						Codec.INT.fieldOf("tries").forGetter(config -> config.tries),
						Codec.INT.fieldOf("radius").forGetter(config -> config.radius))
				.apply(instance, Config::new));

		public final BlockState cystal;
		/**
		 * tries of 0 places nothing.
		 */
		public final int tries, radius;

		public Config(BlockState cystal, int tries, int radius)
		{
			this.cystal = cystal;
			this.tries = tries;
			this.radius = radius;
		}
	}
}
