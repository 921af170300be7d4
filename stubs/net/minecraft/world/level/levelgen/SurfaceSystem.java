// Stand-in for Minecraft's net.minecraft.world.level.levelgen.SurfaceSystem: hands out the seeded noises and positional randoms that surface rules read.
package net.minecraft.world.level.levelgen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class SurfaceSystem
{
	private final long seed;
	private final Map<ResourceKey<NormalNoise.NoiseParameters>, NormalNoise> noises = new HashMap<>();

	public SurfaceSystem(long seed)
	{
		this.seed = seed;
	}

	public NormalNoise m_189983_(ResourceKey<NormalNoise.NoiseParameters> key)
	{
		return this.noises.computeIfAbsent(key, k -> new NormalNoise(new LegacyRandomSource(this.seed ^ k.m_135782_().toString().hashCode())));
	}

	public PositionalRandomFactory m_189988_(ResourceLocation name)
	{
		long base = this.seed ^ ((long) name.toString().hashCode() << 32);
		return (x, y, z) ->
		{
			long position = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
			position = position * position * 42317861L + position * 11L;
			return new LegacyRandomSource(base ^ (position >> 16));
		};
	}
}
