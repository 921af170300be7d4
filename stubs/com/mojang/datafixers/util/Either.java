// Stand-in for Mojang's com.mojang.datafixers.util.Either: one of two values, kept as given.
package com.mojang.datafixers.util;

import java.util.Optional;

public abstract class Either<L, R>
{
	private Either()
	{
	}

	public abstract Optional<L> left();

	public abstract Optional<R> right();

	/**
	 * No right() factory here, unlike the library.
	 */
	public static <L, R> Either<L, R> left(L value)
	{
		return new Either<L, R>()
		{
			@Override
			public Optional<L> left()
			{
				return Optional.of(value);
			}

			@Override
			public Optional<R> right()
			{
				return Optional.empty();
			}
		};
	}
}
