// Stand-in for Minecraft's net.minecraft.util.random.WeightedEntry: something with a weight.
package net.minecraft.util.random;

public interface WeightedEntry
{
	Weight m_142631_();

	public static class Wrapper<T> implements WeightedEntry
	{
		private final T data;
		private final Weight weight;

		Wrapper(T data, Weight weight)
		{
			this.data = data;
			this.weight = weight;
		}

		public T getData()
		{
			return this.data;
		}

		@Override
		public Weight m_142631_()
		{
			return this.weight;
		}
	}
}
