// Stand-in for Minecraft's net.minecraft.util.valueproviders.UniformFloat: a float drawn evenly from a range.
package net.minecraft.util.valueproviders;

public class UniformFloat extends FloatProvider
{
	private final float minInclusive;
	private final float maxExclusive;

	private UniformFloat(float minInclusive, float maxExclusive)
	{
		this.minInclusive = minInclusive;
		this.maxExclusive = maxExclusive;
	}

	public static UniformFloat m_146605_(float minInclusive, float maxExclusive)
	{
		return new UniformFloat(minInclusive, maxExclusive);
	}
}
