// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeManager: finds the biome at a position from its noise biome source.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class BiomeManager
{
	private final BiomeManager.NoiseBiomeSource noiseBiomeSource;

	public BiomeManager(BiomeManager.NoiseBiomeSource noiseBiomeSource, long biomeZoomSeed)
	{
		this.noiseBiomeSource = noiseBiomeSource;
	}

	public Biome m_47881_(BlockPos pos)
	{
		// Plain quarter coordinates here, ignoring the zoom seed, which the game uses to jitter
		// them.
		return this.noiseBiomeSource.m_7158_(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2);
	}

	public Biome m_47869_(double x, double y, double z)
	{
		return this.noiseBiomeSource.m_7158_((int) Math.floor(x) >> 2, (int) Math.floor(y) >> 2, (int) Math.floor(z) >> 2);
	}

	public interface NoiseBiomeSource
	{
		Biome m_7158_(int quartX, int quartY, int quartZ);
	}
}
