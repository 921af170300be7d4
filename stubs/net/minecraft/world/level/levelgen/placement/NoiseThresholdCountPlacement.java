// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.NoiseThresholdCountPlacement: one count below a level of the biome noise and another above.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

public class NoiseThresholdCountPlacement extends PlacementModifier
{
	private final double noiseLevel;
	private final int belowNoise;
	private final int aboveNoise;

	private NoiseThresholdCountPlacement(double noiseLevel, int belowNoise, int aboveNoise)
	{
		this.noiseLevel = noiseLevel;
		this.belowNoise = belowNoise;
		this.aboveNoise = aboveNoise;
	}

	public static NoiseThresholdCountPlacement m_191756_(double noiseLevel, int belowNoise, int aboveNoise)
	{
		return new NoiseThresholdCountPlacement(noiseLevel, belowNoise, aboveNoise);
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos)
	{
		double noise = Biome.BIOME_INFO_NOISE.m_75449_(pos.m_123341_() / 200.0D, pos.m_123343_() / 200.0D, false);
		// A negative count throws here; Minecraft yields no positions.
		return Stream.generate(() -> pos).limit(noise < this.noiseLevel ? this.belowNoise : this.aboveNoise);
	}
}
