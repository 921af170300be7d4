// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration: a cave carver's settings, kept as given.
package net.minecraft.world.level.levelgen.carver;

import com.mojang.serialization.Codec;

import net.minecraft.util.valueproviders.FloatProvider;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;

public class CaveCarverConfiguration extends CarverConfiguration
{
	/**
	 * Decodes to null in this stub; the game's codec reads the cave settings.
	 */
	public static final Codec<CaveCarverConfiguration> f_159154_ = Codec.unit(() -> null);
	private final FloatProvider horizontalRadiusMultiplier;
	private final FloatProvider verticalRadiusMultiplier;
	private final FloatProvider floorLevel;

	public CaveCarverConfiguration(float probability, HeightProvider y, FloatProvider yScale, VerticalAnchor lavaLevel, CarverDebugSettings debugSettings, FloatProvider horizontalRadiusMultiplier, FloatProvider verticalRadiusMultiplier, FloatProvider floorLevel)
	{
		super(probability, y, yScale, lavaLevel, debugSettings);
		this.horizontalRadiusMultiplier = horizontalRadiusMultiplier;
		this.verticalRadiusMultiplier = verticalRadiusMultiplier;
		this.floorLevel = floorLevel;
	}
}
