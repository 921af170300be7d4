// Stand-in for Minecraft's net.minecraft.stats.Stat: one statistic, a value of a stat type with its formatter.
package net.minecraft.stats;

public class Stat<T>
{
	private final StatType<T> type;
	private final T value;
	private final StatFormatter formatter;

	protected Stat(StatType<T> type, T value, StatFormatter formatter)
	{
		this.type = type;
		this.value = value;
		this.formatter = formatter;
	}
}
