// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec: a mod's config, built as values that answer their default until set.
package net.minecraftforge.common;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec
{
	public static class Builder
	{
		public Builder comment(String... comment)
		{
			return this;
		}

		public Builder push(String path)
		{
			return this;
		}

		public Builder pop()
		{
			return this;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue)
		{
			// Path is ignored and no file is read; Forge's value answers from the loaded config
			// file.
			return new ConfigValue<>(defaultValue);
		}

		public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max)
		{
			// Min and max go unchecked here.
			return new ConfigValue<>(defaultValue);
		}

		public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator)
		{
			return new ConfigValue<>(defaultValue);
		}

		public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer)
		{
			T built = consumer.apply(this);
			return Pair.of(built, this.build());
		}

		public ForgeConfigSpec build()
		{
			return new ForgeConfigSpec();
		}
	}

	public static class ConfigValue<T> implements Supplier<T>
	{
		private T value;

		ConfigValue(T defaultValue)
		{
			this.value = defaultValue;
		}

		@Override
		public T get()
		{
			return this.value;
		}

		public void set(T value)
		{
			this.value = value;
		}
	}
}
