// Stand-in for Minecraft's net.minecraft.util.random.SimpleWeightedRandomList: values with weights, built with a builder.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;

public class SimpleWeightedRandomList<E> extends WeightedRandomList<WeightedEntry.Wrapper<E>>
{
	SimpleWeightedRandomList(List<WeightedEntry.Wrapper<E>> items)
	{
		super(items);
	}

	public static <E> SimpleWeightedRandomList.Builder<E> m_146263_()
	{
		return new SimpleWeightedRandomList.Builder<>();
	}

	public static class Builder<E>
	{
		private final List<WeightedEntry.Wrapper<E>> result = new ArrayList<>();

		public SimpleWeightedRandomList.Builder<E> m_146271_(E data, int weight)
		{
			// A negative weight becomes zero in this stub, unlike the game, which throws.
			this.result.add(new WeightedEntry.Wrapper<>(data, Weight.m_146282_(weight)));
			return this;
		}

		public SimpleWeightedRandomList<E> build()
		{
			return new SimpleWeightedRandomList<>(this.result);
		}
	}
}
