// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.UniformGenerator: a number drawn evenly from a range, read from and written as JSON.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.util.Mth;
import net.minecraft.world.level.storage.loot.LootContext;

public class UniformGenerator implements NumberProvider
{
	/**
	 * Plain float bounds here, where Minecraft's UniformGenerator holds a number provider for each
	 * bound and draws it on every call.
	 */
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

	@Override
	public float getFloat(LootContext context)
	{
		return this.min + context.m_78933_().nextFloat() * (this.max - this.min);
	}

	@Override
	public int getInt(LootContext context)
	{
		return Mth.m_14072_(context.m_78933_(), Math.round(this.min), Math.round(this.max));
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<UniformGenerator>
	{
		@Override
		public void m_6170_(JsonObject json, UniformGenerator generator, JsonSerializationContext context)
		{
			json.addProperty("min", generator.min);
			json.addProperty("max", generator.max);
		}

		@Override
		public UniformGenerator m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return m_165780_(json.get("min").getAsFloat(), json.get("max").getAsFloat());
		}
	}
}
