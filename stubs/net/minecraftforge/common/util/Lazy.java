// Stand-in for Forge's net.minecraftforge.common.util.Lazy: a supplier whose value is made once, on first use.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public interface Lazy<T> extends Supplier<T>
{
	static <T> Lazy<T> of(Supplier<T> supplier)
	{
		return new Fast<>(supplier);
	}

	final class Fast<T> implements Lazy<T>
	{
		private Supplier<T> supplier;
		private T instance;

		private Fast(Supplier<T> supplier)
		{
			this.supplier = supplier;
		}

		@Override
		public T get()
		{
			if (this.supplier != null)
			{
				this.instance = this.supplier.get();
				this.supplier = null;
			}
			return this.instance;
		}
	}
}
