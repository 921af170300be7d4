// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountPlacement: how many times a feature is tried, kept as given.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.util.valueproviders.IntProvider;

public class CountPlacement extends PlacementModifier
{
	private final IntProvider count;
	private final int fixedCount;

	private CountPlacement(IntProvider count, int fixedCount)
	{
		this.count = count;
		this.fixedCount = fixedCount;
	}

	public static CountPlacement m_191630_(IntProvider count)
	{
		return new CountPlacement(count, 0);
	}

	public static CountPlacement m_191628_(int count)
	{
		return new CountPlacement(null, count);
	}
}
