// Stand-in for Minecraft's net.minecraft.advancements.critereon.MinMaxBounds: an optional number range.
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

public abstract class MinMaxBounds<T extends Number>
{
	@Nullable
	final T min;
	@Nullable
	final T max;

	protected MinMaxBounds(@Nullable T min, @Nullable T max)
	{
		this.min = min;
		this.max = max;
	}

	/**
	 * Unlike the game's, these bounds cannot test values themselves.
	 */
	public static class Ints extends MinMaxBounds<Integer>
	{
		Ints(@Nullable Integer min, @Nullable Integer max)
		{
			super(min, max);
		}

		public static MinMaxBounds.Ints m_55386_(int min)
		{
			return new MinMaxBounds.Ints(min, null);
		}
	}
}
