// Stand-in for Mojang's com.mojang.serialization.JsonOps: JSON as a serialized form, converting to other forms as DataFixerUpper does.
package com.mojang.serialization;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class JsonOps implements DynamicOps<JsonElement>
{
	public static final JsonOps INSTANCE = new JsonOps();

	protected JsonOps()
	{
	}

	@SuppressWarnings("unchecked")
	@Override
	public <U> U convertTo(DynamicOps<U> outOps, JsonElement input)
	{
		if (outOps == this)
			return (U) input;
		if (input instanceof JsonObject object)
		{
			Map<String, U> map = new LinkedHashMap<>();
			object.entrySet().forEach(entry -> map.put(entry.getKey(), this.convertTo(outOps, entry.getValue())));
			map.values().removeIf(Objects::isNull);
			return outOps.createMap(map);
		}
		if (input instanceof JsonArray array)
			return outOps.createList(StreamSupport.stream(array.spliterator(), false).map(element -> this.convertTo(outOps, element)).filter(Objects::nonNull));
		// JSON null and any other non-primitive become null here, and the map and list branches
		// drop such entries; DataFixerUpper converts JSON null to the target's empty value
		// instead.
		if (!(input instanceof JsonPrimitive primitive))
			return null;
		if (primitive.isString())
			return outOps.createString(primitive.getAsString());
		if (primitive.isBoolean())
			return outOps.createBoolean(primitive.getAsBoolean());
		BigDecimal value = primitive.getAsBigDecimal();
		try
		{
			long l = value.longValueExact();
			return (byte) l == l ? outOps.createByte((byte) l) : (short) l == l ? outOps.createShort((short) l) : (int) l == l ? outOps.createInt((int) l) : outOps.createLong(l);
		}
		catch (ArithmeticException e)
		{
			double d = value.doubleValue();
			return (float) d == d ? outOps.createFloat((float) d) : outOps.createDouble(d);
		}
	}

	@Override
	public JsonElement createNumeric(Number value)
	{
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createBoolean(boolean value)
	{
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createString(String value)
	{
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createList(Stream<JsonElement> values)
	{
		JsonArray array = new JsonArray();
		values.forEach(array::add);
		return array;
	}

	@Override
	public JsonElement createMap(Map<String, JsonElement> values)
	{
		JsonObject object = new JsonObject();
		values.forEach(object::add);
		return object;
	}

	@Override
	public DataResult<Number> getNumberValue(JsonElement input)
	{
		// A JSON boolean is not a number here; DataFixerUpper reads it as 1 or 0.
		return input instanceof JsonPrimitive primitive && primitive.isNumber() ? DataResult.success(primitive.getAsNumber()) : DataResult.error("Not a number: " + input);
	}

	@Override
	public DataResult<Boolean> getBooleanValue(JsonElement input)
	{
		return input instanceof JsonPrimitive primitive && primitive.isBoolean() ? DataResult.success(primitive.getAsBoolean()) : this.getNumberValue(input).map(number -> number.byteValue() != 0);
	}

	@Override
	public DataResult<String> getStringValue(JsonElement input)
	{
		return input instanceof JsonPrimitive primitive && primitive.isString() ? DataResult.success(primitive.getAsString()) : DataResult.error("Not a string: " + input);
	}

	@Override
	public DataResult<Map<String, JsonElement>> getMapValues(JsonElement input)
	{
		if (!(input instanceof JsonObject object))
			return DataResult.error("Not a JSON object: " + input);
		Map<String, JsonElement> map = new LinkedHashMap<>();
		object.entrySet().forEach(entry -> map.put(entry.getKey(), entry.getValue()));
		return DataResult.success(map);
	}

	@Override
	public String toString()
	{
		return "JSON";
	}
}
