// Stand-in for Mojang's com.mojang.datafixers.Products: the grouped fields of a record codec, applied to a constructor.
package com.mojang.datafixers;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Products
{
	@SuppressWarnings("unchecked")
	public record P1<O, T1>(RecordCodecBuilder<O, T1> t1)
	{
		/**
		 * Here and in every apply below, the instance argument is ignored and the field builders
		 * are combined directly, where DataFixerUpper's Products route the application through
		 * that instance.
		 */
		public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> function)
		{
			return RecordCodecBuilder.combine(v -> function.apply((T1) v[0]), this.t1);
		}
	}

	@SuppressWarnings("unchecked")
	public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2)
	{
		public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, R> function)
		{
			return RecordCodecBuilder.combine(v -> function.apply((T1) v[0], (T2) v[1]), this.t1, this.t2);
		}
	}

	@SuppressWarnings("unchecked")
	public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3)
	{
		public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, R> function)
		{
			return RecordCodecBuilder.combine(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]), this.t1, this.t2, this.t3);
		}

		public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, RecordCodecBuilder<O, Function3<T1, T2, T3, R>> function)
		{
			return RecordCodecBuilder.combine(v -> ((Function3<T1, T2, T3, R>) v[3]).apply((T1) v[0], (T2) v[1], (T3) v[2]), this.t1, this.t2, this.t3, function);
		}
	}

	@SuppressWarnings("unchecked")
	public record P4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4)
	{
		public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function4<T1, T2, T3, T4, R> function)
		{
			return RecordCodecBuilder.combine(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]), this.t1, this.t2, this.t3, this.t4);
		}

		public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, RecordCodecBuilder<O, Function4<T1, T2, T3, T4, R>> function)
		{
			return RecordCodecBuilder.combine(v -> ((Function4<T1, T2, T3, T4, R>) v[4]).apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]), this.t1, this.t2, this.t3, this.t4, function);
		}
	}
}
