// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetNbtFunction: merges its tag into the stack's, read from and written as JSON (the tag's text read as lenient JSON).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class SetNbtFunction extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "set_nbt", new LootItemFunctionType(new SetNbtFunction.Serializer()));
	private final CompoundTag tag;

	private SetNbtFunction(LootItemCondition[] conditions, CompoundTag tag)
	{
		super(conditions);
		this.tag = tag;
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return TYPE;
	}

	@Override
	protected ItemStack m_7372_(ItemStack stack, LootContext context)
	{
		// Each top-level key is replaced by a copy, so a nested compound overwrites the stack's
		// own; Minecraft merges compounds key by key.
		this.tag.m_128431_().forEach(key -> stack.m_41784_().m_128365_(key, this.tag.m_128423_(key).m_6426_()));
		return stack;
	}

	public static LootItemConditionalFunction.Builder<?> m_81187_(CompoundTag tag)
	{
		return m_80683_(conditions -> new SetNbtFunction(conditions, tag));
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<SetNbtFunction>
	{
		@Override
		public void m_6170_(JsonObject json, SetNbtFunction function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			json.addProperty("tag", function.tag.toString());
		}

		@Override
		public SetNbtFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			// Minecraft parses this text as SNBT, not as JSON.
			return new SetNbtFunction(conditions, (CompoundTag) JsonOps.INSTANCE.convertTo(NbtOps.f_128958_, JsonParser.parseString(json.get("tag").getAsString())));
		}
	}
}
