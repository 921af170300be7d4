// Stand-in for Forge's net.minecraftforge.common.util.LazyOptional: a value made on first use, that its owner can invalidate.
package net.minecraftforge.common.util;

import java.util.Optional;

import javax.annotation.Nullable;

public class LazyOptional<T>
{
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private final NonNullSupplier<T> supplier;
	private T resolved;
	private boolean isValid = true;

	private LazyOptional(@Nullable NonNullSupplier<T> supplier)
	{
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier)
	{
		return supplier == null ? empty() : new LazyOptional<>(supplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty()
	{
		return (LazyOptional<T>) EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast()
	{
		return (LazyOptional<X>) this;
	}

	@Nullable
	private T getValue()
	{
		if (!this.isValid || this.supplier == null)
			return null;
		if (this.resolved == null)
			this.resolved = this.supplier.get();
		return this.resolved;
	}

	public boolean isPresent()
	{
		return this.getValue() != null;
	}

	public void ifPresent(NonNullConsumer<? super T> consumer)
	{
		T value = this.getValue();
		if (value != null)
			consumer.accept(value);
	}

	public <U> LazyOptional<U> map(NonNullFunction<? super T, ? extends U> mapper)
	{
		T value = this.getValue();
		return value == null ? empty() : of(() -> mapper.apply(value));
	}

	public T orElse(T other)
	{
		T value = this.getValue();
		return value != null ? value : other;
	}

	public Optional<T> resolve()
	{
		return Optional.ofNullable(this.getValue());
	}

	public void invalidate()
	{
		// No invalidation listeners run here, unlike Forge's.
		if (this != EMPTY)
			this.isValid = false;
	}
}
