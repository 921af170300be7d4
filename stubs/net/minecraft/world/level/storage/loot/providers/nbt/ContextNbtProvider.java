// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider: reads the saved tag of the loot context's block entity, written as its target's name.
package net.minecraft.world.level.storage.loot.providers.nbt;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ContextNbtProvider implements NbtProvider
{
	public static final ContextNbtProvider f_165562_ = new ContextNbtProvider("block_entity");
	private final String target;

	private ContextNbtProvider(String target)
	{
		this.target = target;
	}

	@Override
	@Nullable
	public CompoundTag get(LootContext context)
	{
		// Ignores target and always reads LootContextParams.f_81462_, while Minecraft's provider
		// reads whichever context entry its target names.
		BlockEntity blockEntity = context.getParamOrNull(LootContextParams.f_81462_);
		return blockEntity == null ? null : blockEntity.serializeNBT();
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
