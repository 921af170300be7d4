/*
 * Pairs a Y range with a GenFunc that may replace the block state chosen at a position. DEFAULT
 * returns the original state unchanged.
 */
package com.zalrovia.blue_skies.world.biome_provider.biomes;

import com.zalrovia.blue_skies.world.SkiesChunkGenerator;

import net.minecraft.world.level.block.state.BlockState;

public record BiomeBasedChunkGen(int minY, int maxY, GenFunc genFunc)
{
	public static final BiomeBasedChunkGen DEFAULT = new BiomeBasedChunkGen(0, 0, (original, chunkGen, height, x, y, z) -> original);

	public static final BiomeBasedChunkGen UNORTHODX_VALLEY = new BiomeBasedChunkGen(165, 225, (original, chunkGen, height, x, y, z) -> {
		// Only positions more than 16 above height are sampled. The two samples are weighted 0.75
		// and 0.25, taken at horizontal frequencies 0.006 and 0.024 and vertical frequencies 0.01
		// and 0.05. A weighted sum above 0.75 yields chunkGen.defaultBlock().
		if (y > height + 16)
		{
			double modOne = 0.006D;

			double cyclesY = 0.01D;
			double heightScalerOne = 0.75D;

			double cyclesB = modOne * 4.0D;
			double cyclesC = cyclesY * 5.0D;
			double heightScalerTwo = 1 - heightScalerOne;

			double noiseVal = chunkGen.noiseA.m_75467_(x * modOne, y * cyclesY, z * modOne);
			double outputA = chunkGen.noiseA.m_75467_(x * cyclesB, y * cyclesC, z * cyclesB);

			boolean shouldCarve = noiseVal * heightScalerOne + outputA * heightScalerTwo > 0.75D;

			return shouldCarve ? chunkGen.defaultBlock() : original;
		}

		return original;
	});
	
	public interface GenFunc
	{
		BlockState apply(BlockState original, SkiesChunkGenerator chunkGen, int height, int x, int y, int z);
	}

}
