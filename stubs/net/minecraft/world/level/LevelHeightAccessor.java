// Stand-in for Minecraft's net.minecraft.world.level.LevelHeightAccessor: the lowest block height and the height of a level or chunk.
package net.minecraft.world.level;

public interface LevelHeightAccessor
{
	int m_141928_();

	int m_141937_();

	default int m_151558_()
	{
		return this.m_141937_() + this.m_141928_();
	}
}
