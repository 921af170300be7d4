// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.UniformGenerator: a number drawn evenly from a range, kept as given, written as JSON.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public class UniformGenerator implements NumberProvider
{
	private final float min;
	private final float max;

	private UniformGenerator(float min, float max)
	{
		this.min = min;
		this.max = max;
	}

	public static UniformGenerator m_165780_(float min, float max)
	{
		return new UniformGenerator(min, max);
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<UniformGenerator>
	{
		@Override
		public void m_6170_(JsonObject json, UniformGenerator generator, JsonSerializationContext context)
		{
			json.addProperty("min", generator.min);
			json.addProperty("max", generator.max);
		}
	}
}
