// Stand-in for Minecraft's net.minecraft.advancements.critereon.StatePropertiesPredicate: required block state property values, by name, matched against a state, read from and written as JSON.
package net.minecraft.advancements.critereon;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class StatePropertiesPredicate
{
	private final Map<String, String> matchers;

	private StatePropertiesPredicate(Map<String, String> matchers)
	{
		this.matchers = matchers;
	}

	public boolean matches(BlockState state)
	{
		for (Map.Entry<String, String> matcher : this.matchers.entrySet())
			if (!matcher.getValue().equals(valueName(state, state.m_60734_().m_49965_().getProperty(matcher.getKey()))))
				return false;
		return true;
	}

	@Nullable
	private static <T extends Comparable<T>> String valueName(BlockState state, @Nullable Property<T> property)
	{
		return property == null ? null : property.getName(state.m_61143_(property));
	}

	public static StatePropertiesPredicate fromJson(JsonObject json)
	{
		Map<String, String> matchers = new LinkedHashMap<>();
		// Only exact values are read; the game also accepts an object with min and max for a range
		// of values, which throws here because getAsString fails on an object.
		json.entrySet().forEach(matcher -> matchers.put(matcher.getKey(), matcher.getValue().getAsString()));
		return new StatePropertiesPredicate(matchers);
	}

	public JsonElement m_67666_()
	{
		JsonObject json = new JsonObject();
		this.matchers.forEach(json::addProperty);
		return json;
	}

	public static class Builder
	{
		private final Map<String, String> matchers = new LinkedHashMap<>();

		public static StatePropertiesPredicate.Builder m_67693_()
		{
			return new StatePropertiesPredicate.Builder();
		}

		public StatePropertiesPredicate.Builder m_67694_(Property<?> property, int value)
		{
			this.matchers.put(property.m_61708_(), Integer.toString(value));
			return this;
		}

		public <T extends Comparable<T> & StringRepresentable> StatePropertiesPredicate.Builder m_67697_(Property<T> property, T value)
		{
			this.matchers.put(property.m_61708_(), value.m_7912_());
			return this;
		}

		public StatePropertiesPredicate.Builder m_67703_(Property<?> property, boolean value)
		{
			this.matchers.put(property.m_61708_(), Boolean.toString(value));
			return this;
		}

		public StatePropertiesPredicate m_67706_()
		{
			return new StatePropertiesPredicate(Map.copyOf(this.matchers));
		}
	}
}
