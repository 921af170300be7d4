// Stand-in for Mojang's com.mojang.serialization.DataResult: a result or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

public class DataResult<R>
{
	private final Optional<R> result;
	private final String error;

	private DataResult(Optional<R> result, String error)
	{
		this.result = result;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result)
	{
		return new DataResult<>(Optional.ofNullable(result), null);
	}

	public static <R> DataResult<R> error(String message)
	{
		return new DataResult<>(Optional.empty(), message);
	}

	public Optional<R> result()
	{
		return this.result;
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> function)
	{
		return this.result.isPresent() ? success(function.apply(this.result.get())) : error(this.error);
	}

	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function)
	{
		return this.result.isPresent() ? function.apply(this.result.get()) : error(this.error);
	}

	@Override
	public String toString()
	{
		return this.error == null ? "DataResult.Success[" + this.result.orElse(null) + "]" : "DataResult.Error['" + this.error + "']";
	}
}
