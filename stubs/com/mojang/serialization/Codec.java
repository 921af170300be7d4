// Stand-in for Mojang's com.mojang.serialization.Codec: encodes a value into any DynamicOps form and decodes it back.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A>
{
	Codec<Boolean> BOOL = Codec.<Boolean>primitive(DynamicOps::createBoolean, DynamicOps::getBooleanValue);
	Codec<Integer> INT = Codec.<Integer>primitive(DynamicOps::createInt, (ops, input) -> ops.getNumberValue(input).map(Number::intValue));
	Codec<Float> FLOAT = Codec.<Float>primitive(DynamicOps::createFloat, (ops, input) -> ops.getNumberValue(input).map(Number::floatValue));
	Codec<Long> LONG = Codec.<Long>primitive(DynamicOps::createLong, (ops, input) -> ops.getNumberValue(input).map(Number::longValue));
	Codec<String> STRING = Codec.<String>primitive(DynamicOps::createString, DynamicOps::getStringValue);

	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	static <A> Codec<A> unit(A value)
	{
		return MapCodec.unit(() -> value).codec();
	}

	static <A> Codec<A> unit(Supplier<A> value)
	{
		return MapCodec.unit(value).codec();
	}

	default MapCodec<A> fieldOf(String name)
	{
		Codec<A> codec = this;
		return new MapCodec<A>()
		{
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input)
			{
				return input.containsKey(name) ? codec.parse(ops, input.get(name)) : DataResult.error("No key " + name + " in " + input);
			}

			@Override
			public <T> void encode(A input, DynamicOps<T> ops, Map<String, T> output)
			{
				// A failed encode leaves the field out here, with no error; DataFixerUpper's field
				// codec passes the error on.
				codec.encodeStart(ops, input).result().ifPresent(value -> output.put(name, value));
			}
		};
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from)
	{
		return this.flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
	}

	default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from)
	{
		Codec<A> codec = this;
		return new Codec<S>()
		{
			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input)
			{
				return from.apply(input).<A>map(a -> a).flatMap(a -> codec.encodeStart(ops, a));
			}

			@Override
			public <T> DataResult<S> parse(DynamicOps<T> ops, T input)
			{
				return codec.parse(ops, input).flatMap(a -> to.apply(a).<S>map(s -> s));
			}
		};
	}

	@SuppressWarnings("unchecked")
	private static <A> Codec<A> primitive(BiFunction<DynamicOps<Object>, A, Object> writer, BiFunction<DynamicOps<Object>, Object, DataResult<A>> reader)
	{
		return new Codec<A>()
		{
			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input)
			{
				return DataResult.success((T) writer.apply((DynamicOps<Object>) ops, input));
			}

			@Override
			public <T> DataResult<A> parse(DynamicOps<T> ops, T input)
			{
				return reader.apply((DynamicOps<Object>) ops, input);
			}
		};
	}
}
