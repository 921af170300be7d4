// Stand-in for Minecraft's net.minecraft.world.level.biome.Climate: the climate sampler the game passes with a biome query, known here only as a type.
package net.minecraft.world.level.biome;

public class Climate
{
	public interface Sampler
	{
	}
}
