// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseSlider: a top or bottom terrain slide, kept as given.
package net.minecraft.world.level.levelgen;

public class NoiseSlider
{
	private final double target;
	private final int size;
	private final int offset;

	public NoiseSlider(double target, int size, int offset)
	{
		this.target = target;
		this.size = size;
		this.offset = offset;
	}
}
