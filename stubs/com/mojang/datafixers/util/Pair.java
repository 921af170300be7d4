// Stand-in for Mojang's com.mojang.datafixers.util.Pair: two values, equal when both are.
package com.mojang.datafixers.util;

import java.util.Objects;

public class Pair<F, S>
{
	private final F first;
	private final S second;

	public Pair(F first, S second)
	{
		this.first = first;
		this.second = second;
	}

	public static <F, S> Pair<F, S> of(F first, S second)
	{
		return new Pair<>(first, second);
	}

	public F getFirst()
	{
		return this.first;
	}

	public S getSecond()
	{
		return this.second;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof Pair<?, ?> pair && Objects.equals(this.first, pair.first) && Objects.equals(this.second, pair.second);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(this.first, this.second);
	}

	@Override
	public String toString()
	{
		return "(" + this.first + ", " + this.second + ")";
	}
}
