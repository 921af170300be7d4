// Stand-in for Mojang's com.mojang.serialization.MapCodec: encodes a value as named fields of a map.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A>
{
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

	public abstract <T> void encode(A input, DynamicOps<T> ops, Map<String, T> output);

	public static <A> MapCodec<A> unit(Supplier<A> value)
	{
		return new MapCodec<A>()
		{
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input)
			{
				return DataResult.success(value.get());
			}

			@Override
			public <T> void encode(A input, DynamicOps<T> ops, Map<String, T> output)
			{
			}
		};
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter)
	{
		return RecordCodecBuilder.of(getter, this);
	}

	/**
	 * Returns this codec unchanged; DataFixerUpper's stable() also marks its lifecycle as stable.
	 */
	public MapCodec<A> stable()
	{
		return this;
	}

	public Codec<A> codec()
	{
		MapCodec<A> mapCodec = this;
		return new Codec<A>()
		{
			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input)
			{
				Map<String, T> output = new LinkedHashMap<>();
				mapCodec.encode(input, ops, output);
				// Always a success here, even when a field failed to encode, unlike
				// DataFixerUpper.
				return DataResult.success(ops.createMap(output));
			}

			@Override
			public <T> DataResult<A> parse(DynamicOps<T> ops, T input)
			{
				return ops.getMapValues(input).flatMap(map -> mapCodec.decode(ops, map));
			}
		};
	}
}
