// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.NoiseBasedCountPlacement: a count scaled by the biome noise at the position.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

public class NoiseBasedCountPlacement extends PlacementModifier
{
	private final int noiseToCountRatio;
	private final double noiseFactor;
	private final double noiseOffset;

	private NoiseBasedCountPlacement(int noiseToCountRatio, double noiseFactor, double noiseOffset)
	{
		this.noiseToCountRatio = noiseToCountRatio;
		this.noiseFactor = noiseFactor;
		this.noiseOffset = noiseOffset;
	}

	public static NoiseBasedCountPlacement m_191731_(int noiseToCountRatio, double noiseFactor, double noiseOffset)
	{
		return new NoiseBasedCountPlacement(noiseToCountRatio, noiseFactor, noiseOffset);
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos)
	{
		double noise = Biome.BIOME_INFO_NOISE.m_75449_(pos.m_123341_() / this.noiseFactor, pos.m_123343_() / this.noiseFactor, false);
		return Stream.generate(() -> pos).limit(Math.max(0, (int) Math.ceil((noise + this.noiseOffset) * this.noiseToCountRatio)));
	}
}
