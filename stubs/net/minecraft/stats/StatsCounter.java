// Stand-in for Minecraft's net.minecraft.stats.StatsCounter: a player's statistics, each a count.
package net.minecraft.stats;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

public class StatsCounter
{
	private final Object2IntMap<Stat<?>> stats = new Object2IntOpenHashMap<>();

	public void increment(Stat<?> stat, int amount)
	{
		this.stats.put(stat, this.stats.getInt(stat) + amount);
	}

	public int getValue(Stat<?> stat)
	{
		return this.stats.getInt(stat);
	}
}
