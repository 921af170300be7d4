// Stand-in for Mojang's com.mojang.serialization.codecs.RecordCodecBuilder: a record codec built from field codecs and their getters.
package com.mojang.serialization.codecs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

/**
 * Unlike DataFixerUpper's RecordCodecBuilder.Instance, whose group takes up to sixteen fields,
 * group here stops at four.
 */
public final class RecordCodecBuilder<O, F>
{
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec)
	{
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec)
	{
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> Codec<O> create(Function<RecordCodecBuilder.Instance<O>, ? extends RecordCodecBuilder<O, O>> builder)
	{
		RecordCodecBuilder<O, O> record = builder.apply(new RecordCodecBuilder.Instance<>());
		return record.codec.codec();
	}

	@SafeVarargs
	@SuppressWarnings("unchecked")
	public static <O, R> RecordCodecBuilder<O, R> combine(Function<Object[], R> maker, RecordCodecBuilder<O, ?>... fields)
	{
		return new RecordCodecBuilder<>(o -> (R) o, new MapCodec<R>()
		{
			@Override
			public <T> DataResult<R> decode(DynamicOps<T> ops, Map<String, T> input)
			{
				List<Object> values = new ArrayList<>();
				for (RecordCodecBuilder<O, ?> field : fields)
				{
					DataResult<?> value = field.codec.decode(ops, input);
					if (value.result().isEmpty())
						return value.map(v -> null);
					values.add(value.result().get());
				}
				return DataResult.success(maker.apply(values.toArray()));
			}

			@Override
			public <T> void encode(R input, DynamicOps<T> ops, Map<String, T> output)
			{
				Arrays.stream(fields).forEach(field -> field.encodeFrom((O) input, ops, output));
			}
		});
	}

	private <T> void encodeFrom(O object, DynamicOps<T> ops, Map<String, T> output)
	{
		this.codec.encode(this.getter.apply(object), ops, output);
	}

	public static final class Instance<O>
	{
		public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> t1)
		{
			return new Products.P1<>(t1);
		}

		public <T1, T2> Products.P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2)
		{
			return new Products.P2<>(t1, t2);
		}

		public <T1, T2, T3> Products.P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3)
		{
			return new Products.P3<>(t1, t2, t3);
		}

		public <T1, T2, T3, T4> Products.P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4)
		{
			return new Products.P4<>(t1, t2, t3, t4);
		}

		public <A> RecordCodecBuilder<O, A> stable(A value)
		{
			return MapCodec.unit(() -> value).forGetter(o -> value);
		}
	}
}
