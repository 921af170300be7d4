// Stand-in for Minecraft's net.minecraft.util.random.WeightedRandomList: picks an entry with chance proportional to its weight.
package net.minecraft.util.random;

import java.util.List;
import java.util.Optional;
import java.util.Random;

public class WeightedRandomList<E extends WeightedEntry>
{
	private final List<E> items;
	private final int totalWeight;

	WeightedRandomList(List<? extends E> items)
	{
		this.items = List.copyOf(items);
		// A weight sum past Integer.MAX_VALUE overflows silently here, while the game's list
		// throws.
		this.totalWeight = this.items.stream().mapToInt(item -> item.m_142631_().m_146281_()).sum();
	}

	public static <E extends WeightedEntry> WeightedRandomList<E> m_146328_(List<E> items)
	{
		return new WeightedRandomList<>(items);
	}

	public boolean isEmpty()
	{
		return this.items.isEmpty();
	}

	public List<E> unwrap()
	{
		return this.items;
	}

	public Optional<E> m_146335_(Random random)
	{
		if (this.totalWeight <= 0)
			return Optional.empty();
		int i = random.nextInt(this.totalWeight);
		for (E item : this.items)
			if ((i -= item.m_142631_().m_146281_()) < 0)
				return Optional.of(item);
		return Optional.empty();
	}
}
