// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.UniformGenerator: a number drawn evenly from a range, kept as given.
package net.minecraft.world.level.storage.loot.providers.number;

public class UniformGenerator implements NumberProvider
{
	private final float min;
	private final float max;

	private UniformGenerator(float min, float max)
	{
		this.min = min;
		this.max = max;
	}

	public static UniformGenerator m_165780_(float min, float max)
	{
		return new UniformGenerator(min, max);
	}
}
