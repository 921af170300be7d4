// Stand-in for Minecraft's net.minecraft.stats.StatType: a kind of statistic, handing out one stat per value.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class StatType<T> extends ForgeRegistryEntry<StatType<?>>
{
	private final Map<T, Stat<T>> map = new HashMap<>();

	public Stat<T> m_12899_(T value, StatFormatter formatter)
	{
		return this.map.computeIfAbsent(value, v -> new Stat<>(this, v, formatter));
	}

	public Stat<T> m_12902_(T value)
	{
		return this.m_12899_(value, StatFormatter.f_12873_);
	}
}
