// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.CanyonCarverConfiguration: a canyon carver's settings and shape, kept as given.
package net.minecraft.world.level.levelgen.carver;

import com.mojang.serialization.Codec;

import net.minecraft.util.valueproviders.FloatProvider;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;

public class CanyonCarverConfiguration extends CarverConfiguration
{
	/**
	 * This stub's codec reads and writes nothing and always decodes to null, while the game's
	 * codec reads every field of the configuration.
	 */
	public static final Codec<CanyonCarverConfiguration> f_158966_ = Codec.unit(() -> null);
	/**
	 * Unlike the game's public fields, these have no outside access here.
	 */
	private final FloatProvider verticalRotation;
	private final CanyonShapeConfiguration shape;

	public CanyonCarverConfiguration(float probability, HeightProvider y, FloatProvider yScale, VerticalAnchor lavaLevel, CarverDebugSettings debugSettings, FloatProvider verticalRotation, CanyonShapeConfiguration shape)
	{
		super(probability, y, yScale, lavaLevel, debugSettings);
		this.verticalRotation = verticalRotation;
		this.shape = shape;
	}

	public static class CanyonShapeConfiguration
	{
		private final FloatProvider distanceFactor;
		private final FloatProvider thickness;
		private final int widthSmoothness;
		private final FloatProvider horizontalRadiusFactor;
		private final float verticalRadiusDefaultFactor;
		private final float verticalRadiusCenterFactor;

		public CanyonShapeConfiguration(FloatProvider distanceFactor, FloatProvider thickness, int widthSmoothness, FloatProvider horizontalRadiusFactor, float verticalRadiusDefaultFactor, float verticalRadiusCenterFactor)
		{
			this.distanceFactor = distanceFactor;
			this.thickness = thickness;
			this.widthSmoothness = widthSmoothness;
			this.horizontalRadiusFactor = horizontalRadiusFactor;
			this.verticalRadiusDefaultFactor = verticalRadiusDefaultFactor;
			this.verticalRadiusCenterFactor = verticalRadiusCenterFactor;
		}
	}
}
