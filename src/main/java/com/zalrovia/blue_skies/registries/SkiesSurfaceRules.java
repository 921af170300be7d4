/*
 * Supplies custom world-generation surface rules: two singleton rule sources that choose a top
 * block from a noise value plus a positional random, and a condition source that draws one random
 * boolean per tested position. Each rule samples the noise selected by Noises.f_189256_ at (x, 0,
 * z) and seeds a random from a key built with BlueSkies.locate, so its result depends only on x
 * and z. Extending SurfaceRules lets the nested RuleSource, ConditionSource, Context and Condition
 * types be used unqualified.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.PositionalRandomFactory;
import net.minecraft.world.level.levelgen.RandomSource;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class SkiesSurfaceRules extends SurfaceRules
{
	/**
	 * Wraps name in the mod namespace; the resulting condition is true or false with equal odds at
	 * each position where it is tested.
	 */
	public static RandomConditionSource randomBoolean(String name)
	{
		return new RandomConditionSource(BlueSkies.locate(name));
	}

	/**
	 * Codec.unit encodes no data and always decodes to INSTANCE, so the enum needs no fields.
	 */
	public static enum ReservoirMuddiness implements RuleSource
	{
		INSTANCE;

		public static final Codec<ReservoirMuddiness> CODEC = Codec.unit(INSTANCE);

		public Codec<? extends RuleSource> m_183290_()
		{
			return CODEC;
		}

		/**
		 * The returned rule captures context and reads it again on every call through getBlocks.
		 */
		public SurfaceRules.SurfaceRule apply(Context context)
		{
			return (x, y, z) ->
			{
				return getBlocks(x, y, z, context);
			};
		}

		protected BlockState getBlocks(int x, int y, int z, Context context)
		{
			// y is ignored, so every block in a column gets the same noise value.
			double noise = context.f_189535_.m_189983_(Noises.f_189256_).m_75380_((double) x, 0.0D, (double) z);
			// A positional random from the reservoir_mud factory, so a given x and z always yields
			// the same draws.
			RandomSource rand = context.f_189535_.m_189988_(BlueSkies.locate("reservoir_mud")).m_183161_(x, 0, z);

			double mudRange = 0.55D;
			// Band one is |noise| < 0.55 / 8.25 ≈ 0.0667, where mud appears four times in five; a
			// column in that band that misses the 0.8F draw falls through to band two, which
			// contains it.
			if (noise < mudRange / 8.25D && noise > -(mudRange) / 8.25D && rand.nextFloat() < 0.8F)
				return SkiesBlocks.lunar_mud.m_49966_();

			// Band two is |noise| < 1.25 / 8.25 ≈ 0.152, with a coin flip for coarse dirt.
			// Example: noise 0.1 skips band one without drawing, then the coin decides between
			// coarse dirt and grass.
			if (noise < (mudRange + 0.7F) / 8.25D && noise > -(mudRange + 0.7F) / 8.25D && rand.nextBoolean())
				return SkiesBlocks.coarse_lunar_dirt.m_49966_();

			return SkiesBlocks.lunar_grass_block.m_49966_();
		}
	}

	public static enum CrystalRoughness implements RuleSource
	{
		INSTANCE;

		public static final Codec<CrystalRoughness> CODEC = Codec.unit(INSTANCE);

		public Codec<? extends RuleSource> m_183290_()
		{
			return CODEC;
		}

		public SurfaceRules.SurfaceRule apply(Context context)
		{
			return (x, y, z) ->
			{
				return getBlocks(x, y, z, context);
			};
		}

		protected BlockState getBlocks(int x, int y, int z, Context context)
		{

			double noise = context.f_189535_.m_189983_(Noises.f_189256_).m_75380_((double) x, 0.0D, (double) z);
			RandomSource rand = context.f_189535_.m_189988_(BlueSkies.locate("roughs_crystallization")).m_183161_(x, 0, z);

			// && binds tighter than ||, so crystal sand appears when noise exceeds 1 / 8.25 ≈
			// 0.121 or 2 / 8.25 ≈ 0.242 (picked by nextInt(2)), or when noise lies in (-0.182, 0)
			// and a coin flip succeeds. Example: noise 0.2 gives sand only if nextInt returns 0.
			if (noise > (1.0D + rand.nextInt(2)) / 8.25D || (noise < 0.0D) && (noise > (-1.5D / 8.25D)) && rand.nextBoolean())
				return SkiesBlocks.crystal_sand.m_49966_();

			return SkiesBlocks.lunar_grass_block.m_49966_();
		}
	}

	public static record RandomConditionSource(ResourceLocation randomName) implements ConditionSource
	{
		/**
		 * Serializes the record as one field, random_name.
		 */
		public static final Codec<RandomConditionSource> CODEC = RecordCodecBuilder.create((instance) -> instance.group(ResourceLocation.f_135803_.fieldOf("random_name").forGetter(RandomConditionSource::randomName)).apply(instance, RandomConditionSource::new));

		public Condition apply(Context context)
		{
					PositionalRandomFactory positionalrandomfactory = context.f_189535_.m_189988_(this.randomName());
					// The lambda builds a freshly seeded source each time it is tested and reads
					// context.f_189546_ and f_189547_ at that moment, so the same position always
					// gives the same answer for a given name.
					return () -> new RandomCondition(positionalrandomfactory.m_183161_(context.f_189546_, 0, context.f_189547_)).m_183475_();
				}

			public Codec<? extends ConditionSource> m_183284_()
			{
				return CODEC;
			}

			class RandomCondition implements Condition
			{
				private final RandomSource source;

				public RandomCondition(RandomSource randomSource)
				{
					this.source = randomSource;
				}

				public boolean m_183475_()
				{
					return this.source.nextBoolean();
				}
			}
		}
	}
