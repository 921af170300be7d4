// Stand-in for Mojang's com.mojang.serialization.DynamicOps: one serialized form (JSON, NBT) that codecs write and read.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T>
{
	<U> U convertTo(DynamicOps<U> outOps, T input);

	T createNumeric(Number value);

	default T createByte(byte value)
	{
		return this.createNumeric(value);
	}

	default T createShort(short value)
	{
		return this.createNumeric(value);
	}

	default T createInt(int value)
	{
		return this.createNumeric(value);
	}

	default T createLong(long value)
	{
		return this.createNumeric(value);
	}

	default T createFloat(float value)
	{
		return this.createNumeric(value);
	}

	default T createDouble(double value)
	{
		return this.createNumeric(value);
	}

	default T createBoolean(boolean value)
	{
		return this.createByte((byte) (value ? 1 : 0));
	}

	T createString(String value);

	T createList(Stream<T> values);

	T createMap(Map<String, T> values);

	DataResult<Number> getNumberValue(T input);

	default DataResult<Boolean> getBooleanValue(T input)
	{
		return this.getNumberValue(input).map(number -> number.byteValue() != 0);
	}

	DataResult<String> getStringValue(T input);

	/**
	 * Keys come back as plain strings here; DataFixerUpper returns key-value pairs whose keys are
	 * in the ops' own type.
	 */
	DataResult<Map<String, T>> getMapValues(T input);
}
