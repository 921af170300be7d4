// Stand-in for Minecraft's net.minecraft.world.Difficulty: the game difficulty and its id.
package net.minecraft.world;

public enum Difficulty
{
	PEACEFUL,
	EASY,
	NORMAL,
	HARD;

	public int m_19028_()
	{
		return this.ordinal();
	}
}
