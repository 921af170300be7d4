// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.ConstantValue: one fixed number, kept as given and written as a plain JSON number.
package net.minecraft.world.level.storage.loot.providers.number;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import net.minecraft.world.level.storage.loot.LootContext;

public class ConstantValue implements NumberProvider
{
	private final float value;

	private ConstantValue(float value)
	{
		this.value = value;
	}

	public static ConstantValue m_165692_(float value)
	{
		return new ConstantValue(value);
	}

	@Override
	public float getFloat(LootContext context)
	{
		return this.value;
	}

	public static class InlineSerializer implements JsonSerializer<ConstantValue>
	{
		@Override
		public JsonElement serialize(ConstantValue constant, Type type, JsonSerializationContext context)
		{
			return new JsonPrimitive(constant.value);
		}
	}
}
