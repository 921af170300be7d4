// Stand-in for Minecraft's net.minecraft.world.level.levelgen.PositionalRandomFactory: gives a random source for each block position.
package net.minecraft.world.level.levelgen;

public interface PositionalRandomFactory
{
	RandomSource m_183161_(int x, int y, int z);
}
