// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider: reads the tag of an object of the loot context, written as its target's name.
package net.minecraft.world.level.storage.loot.providers.nbt;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class ContextNbtProvider implements NbtProvider
{
	public static final ContextNbtProvider f_165562_ = new ContextNbtProvider("block_entity");
	private final String target;

	private ContextNbtProvider(String target)
	{
		this.target = target;
	}

	public static class InlineSerializer implements JsonSerializer<ContextNbtProvider>
	{
		@Override
		public JsonElement serialize(ContextNbtProvider provider, Type type, JsonSerializationContext context)
		{
			return new JsonPrimitive(provider.target);
		}
	}
}
