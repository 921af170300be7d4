// Stand-in for Minecraft's net.minecraft.world.level.levelgen.RandomSource: a seeded source of random numbers.
package net.minecraft.world.level.levelgen;

public interface RandomSource
{
	void setSeed(long seed);

	int nextInt();

	int nextInt(int bound);

	long nextLong();

	boolean nextBoolean();

	float nextFloat();

	double nextDouble();

	double nextGaussian();
}
