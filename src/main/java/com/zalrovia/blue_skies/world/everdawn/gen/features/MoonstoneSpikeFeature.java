package com.zalrovia.blue_skies.world.everdawn.gen.features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Raises a cone of vitreous moonstone out of crystal sand. Height and base radius are picked
 * from the ranges in the config; the base is sunk two blocks into the sand.
 */
public class MoonstoneSpikeFeature extends Feature<MoonstoneSpikeFeature.Config>
{
	/**
	 * The block's state is read once, when this class is loaded.
	 */
	private static final BlockState SPIKE = SkiesBlocks.vitreous_moonstone.m_49966_();

	public MoonstoneSpikeFeature(Codec<Config> codec)
	{
		super(codec);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<Config> context)
	{
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();
		Random rand = context.m_159776_();
		Config config = context.m_159778_();

		// The block below must be crystal sand and the start position must be empty; otherwise
		// nothing is placed and false is returned.
		if (level.m_8055_(pos.m_7495_()).m_60734_() != SkiesBlocks.crystal_sand || !level.m_46859_(pos))
			return false;

		// An inclusive pick: min 3 and max 6 give nextInt(4), so 3 to 6. Random.nextInt throws
		// when max is below min.
		int height = config.minHeight + rand.nextInt(config.maxHeight - config.minHeight + 1);
		int radius = config.minRadius + rand.nextInt(config.maxRadius - config.minRadius + 1);

		// The two sunk layers at -2 and -1 count as y 0 in the taper, so they keep the full
		// radius.
		for (int y = -2; y < height; y++)
		{
			// The radius falls linearly from the full radius at ground level to nothing at the
			// tip; the 0.5 keeps a one-block core all the way up.
			float layerRadius = radius * (1.0F - (float) Math.max(y, 0) / height) + 0.5F;
			// Radius 3 and height 6 give 3 * (1 - 3/6) + 0.5 = 2.0 at y 3, so bound is 2.
			int bound = (int) layerRadius;

			for (int x = -bound; x <= bound; x++)
				for (int z = -bound; z <= bound; z++)
					if (x * x + z * z <= layerRadius * layerRadius)
						level.m_7731_(pos.m_142082_(x, y, z), SPIKE, 2);
		}

		return true;
	}

	public static class Config implements FeatureConfiguration
	{
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(Codec.INT.fieldOf("minHeight").forGetter(config -> config.minHeight), Codec.INT.fieldOf("maxHeight").forGetter(config -> config.maxHeight), Codec.INT.fieldOf("minRadius").forGetter(config -> config.minRadius), Codec.INT.fieldOf("maxRadius").forGetter(config -> config.maxRadius)).apply(instance, Config::new));
		public final int minHeight;
		public final int maxHeight;
		public final int minRadius;
		public final int maxRadius;

		/**
		 * Both ranges are inclusive, so each max must be at least its min.
		 */
		public Config(int minHeight, int maxHeight, int minRadius, int maxRadius)
		{
			this.minHeight = minHeight;
			this.maxHeight = maxHeight;
			this.minRadius = minRadius;
			this.maxRadius = maxRadius;
		}
	}
}
