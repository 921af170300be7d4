// Stand-in for Minecraft's net.minecraft.util.GsonHelper: reads typed members of JSON objects, with defaults or a syntax error.
package net.minecraft.util;

import java.io.Reader;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper
{
	private static JsonElement get(JsonObject json, String key, String expected, Predicate<JsonElement> test)
	{
		if (!json.has(key))
			throw new JsonSyntaxException("Missing " + key + ", expected to find " + expected);
		JsonElement element = json.get(key);
		// The error message here shows the element's JSON, whereas Minecraft's names the element's
		// kind, such as an array or a number.
		if (!test.test(element))
			throw new JsonSyntaxException("Expected " + key + " to be " + expected + ", was " + element);
		return element;
	}

	private static boolean isNumber(JsonElement element)
	{
		return element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber();
	}

	public static String m_13906_(JsonObject json, String key)
	{
		return get(json, key, "a string", JsonElement::isJsonPrimitive).getAsString();
	}

	@Nullable
	public static String m_13851_(JsonObject json, String key, @Nullable String fallback)
	{
		return json.has(key) ? m_13906_(json, key) : fallback;
	}

	public static int m_13927_(JsonObject json, String key)
	{
		return get(json, key, "an int", GsonHelper::isNumber).getAsInt();
	}

	public static int m_13824_(JsonObject json, String key, int fallback)
	{
		return json.has(key) ? m_13927_(json, key) : fallback;
	}

	public static float m_13915_(JsonObject json, String key)
	{
		return get(json, key, "a float", GsonHelper::isNumber).getAsFloat();
	}

	public static float m_13820_(JsonObject json, String key, float fallback)
	{
		return json.has(key) ? m_13915_(json, key) : fallback;
	}

	public static boolean m_13855_(JsonObject json, String key, boolean fallback)
	{
		return json.has(key) ? get(json, key, "a boolean", JsonElement::isJsonPrimitive).getAsBoolean() : fallback;
	}

	public static JsonObject m_13930_(JsonObject json, String key)
	{
		return get(json, key, "a JsonObject", JsonElement::isJsonObject).getAsJsonObject();
	}

	public static JsonObject m_13841_(JsonObject json, String key, JsonObject fallback)
	{
		return json.has(key) ? m_13930_(json, key) : fallback;
	}

	public static JsonArray m_13933_(JsonObject json, String key)
	{
		return get(json, key, "a JsonArray", JsonElement::isJsonArray).getAsJsonArray();
	}

	public static JsonArray m_13832_(JsonObject json, String key, JsonArray fallback)
	{
		return json.has(key) ? m_13933_(json, key) : fallback;
	}

	public static <T> T m_13776_(Gson gson, Reader reader, Class<T> type)
	{
		// Gson's own fromJson parses leniently, while Minecraft's reads with a strict JsonReader,
		// so malformed input that Minecraft rejects may be accepted here.
		return gson.fromJson(reader, type);
	}

	public static <T> T getAsObject(JsonObject json, String key, T fallback, JsonDeserializationContext context, Class<? extends T> type)
	{
		return json.has(key) ? context.deserialize(json.get(key), type) : fallback;
	}
}
