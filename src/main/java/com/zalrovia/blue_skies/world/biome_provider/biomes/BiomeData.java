/*
 * Holds per-biome generation settings as a record created through the fluent Builder. The Builder
 * supplies a default for every setting except height and variance, which it takes up front. In the
 * derived accessors, the two ocean flags override the beach and river flags.
 */
package com.zalrovia.blue_skies.world.biome_provider.biomes;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds.Temperature;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.HeightFuncs;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.height.HeightForBiomeDataPixelFunction;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public record BiomeData(int alias, BiomeBasedChunkGen biomeBasedChunkGen, BiomeIds.Temperature[] temperatures, int height, int variance, HeightForBiomeDataPixelFunction mainHeightFunc, int valleyDepth, int pointiness, int stepSeparation, int stepMaxHeight, double stepNoiseThreshold, int roughness, boolean isShallowOcean, boolean isDeepOcean, Supplier<Integer> shallowOceanVariant, Supplier<Integer> deepOceanVariant, boolean hasBeaches, boolean canBecomeRiver)
{
	public boolean isOcean()
	{
		return this.isShallowOcean || this.isDeepOcean;
	}

	/**
	 * An ocean never reports beaches, even when the flag is true. createsBeaches returns true for
	 * exactly the oceans instead.
	 */
	public boolean hasBeaches()
	{
		return !isOcean() && this.hasBeaches;
	}
	
	public boolean createsBeaches()
	{
		return isOcean();
	}

	public boolean canBecomeRiver()
	{
		// Oceans always report false here, whatever the canBecomeRiver flag holds.
		return !isOcean() && this.canBecomeRiver;
	}

	public static Builder builder(int height, int variance)
	{
		return new Builder(height, variance);
	}

	public static class Builder
	{
		private Builder(int height, int variance)
		{
			this.height = height;
			this.variance = variance;
			// The default valley depth uses integer division, so variance 7 gives 3; calling
			// valleyDepth() replaces it.
			this.valleyDepth = variance / 2;
		}

		private int alias = -1;
		private BiomeBasedChunkGen biomeBasedChunkGen = BiomeBasedChunkGen.DEFAULT;
		private Temperature[] temperatures = new Temperature[] { Temperature.NEUTRAL };
		private final int height;
		private final int variance;

		public Builder biomeBasedChunkGen(BiomeBasedChunkGen biomeBasedChunkGen)
		{
			this.biomeBasedChunkGen = biomeBasedChunkGen;
			return this;
		}

		public Builder temperatures(Temperature... temperatures)
		{
			this.temperatures = temperatures;
			return this;
		}

		// height func
		private HeightForBiomeDataPixelFunction mainHeightFunc = HeightFuncs::mainHeightFunc;
		private int valleyDepth = 0;
		private int pointiness = 0;
		private int stepSeparation = 0;
		private int stepMaxHeight = 0;
		/**
		 * stepNoiseThreshold defaults to 1.0, while the other step fields default to 0 until
		 * steps() sets all three together.
		 */
		private double stepNoiseThreshold = 1D;
		private int roughness = 0;

		public Builder mainHeightFunc(HeightForBiomeDataPixelFunction mainHeightFunc)
		{
			this.mainHeightFunc = mainHeightFunc;
			return this;
		}

		public Builder valleyDepth(int valleyDepth)
		{
			this.valleyDepth = valleyDepth;
			return this;
		}

		public Builder pointiness(int pointiness)
		{
			this.pointiness = pointiness;
			return this;
		}

		public Builder steps(int separation, int maxHeight, double noiseThreshold)
		{
			this.stepSeparation = separation;
			this.stepMaxHeight = maxHeight;
			this.stepNoiseThreshold = noiseThreshold;
			return this;
		}

		public Builder roughness(int roughness)
		{
			this.roughness = roughness;
			return this;
		}

		// Ocean data
		private boolean isShallowOcean = false;
		private boolean isDeepOcean = false;
		private Supplier<Integer> shallowOceanVariant = () -> BiomeIds.OCEAN;
		private Supplier<Integer> deepOceanVariant = () -> BiomeIds.DEEP_OCEAN;

		/**
		 * The supplier passed here is stored in deepOceanVariant, and isDeepOcean mirrors this by
		 * storing into shallowOceanVariant. Calling both methods sets both flags.
		 */
		public Builder isShallowOcean(Supplier<Integer> deepOceanVariant)
		{
			this.isShallowOcean = true;
			this.deepOceanVariant = deepOceanVariant;
			return this;
		}

		public Builder isDeepOcean(Supplier<Integer> shallowOceanVariant)
		{
			this.isDeepOcean = true;
			this.shallowOceanVariant = shallowOceanVariant;
			return this;
		}

		private boolean hasBeaches = true;
		private boolean canBecomeRiver = true;

		public Builder noBeaches()
		{
			this.hasBeaches = false;
			return this;
		}

		public Builder cantBecomeRiver()
		{
			this.canBecomeRiver = false;
			return this;
		}

		public Builder alias(int aliasId)
		{
			this.alias = aliasId;
			return this;
		}

		public BiomeData build(int id, ResourceLocation name)
		{
			// An alias left at -1 is replaced by id; when id is also -1 the inner check leaves it
			// unchanged. The exception fires only when both values are negative. For example,
			// build(3) without an alias stores alias 3, alias(5) then build(-1) passes, and
			// build(-2) without an alias throws. The record keeps alias, never id.
			if (alias == -1)
				if (id != alias)
					alias = id;

			if (id < 0 && alias < 0)
				throw new IllegalStateException("The id or alias of " + name + " is a negative value. Must be 0 or greater. id=" + id + ", alias=" + alias);

			return new BiomeData(alias, biomeBasedChunkGen, temperatures, height, variance, mainHeightFunc, valleyDepth, pointiness, stepSeparation, stepMaxHeight, stepNoiseThreshold, roughness, isShallowOcean, isDeepOcean, shallowOceanVariant, deepOceanVariant, hasBeaches, canBecomeRiver);
		}
	}

}
