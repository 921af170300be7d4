// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.CopyNameFunction: copies the block entity's custom name onto the stack, read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import java.util.Locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class CopyNameFunction extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "copy_name", new LootItemFunctionType(new CopyNameFunction.Serializer()));
	private final NameSource source;

	private CopyNameFunction(LootItemCondition[] conditions, NameSource source)
	{
		super(conditions);
		this.source = source;
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return TYPE;
	}

	@Override
	protected ItemStack m_7372_(ItemStack stack, LootContext context)
	{
		// The source field is never read, so the name always comes from this one context
		// parameter, and only a BaseContainerBlockEntity counts. Minecraft reads the parameter its
		// source names and accepts any Nameable.
		if (context.getParamOrNull(LootContextParams.f_81462_) instanceof BaseContainerBlockEntity named && named.m_8077_())
			stack.m_41714_(named.m_7770_());
		return stack;
	}

	public static LootItemConditionalFunction.Builder<?> m_80187_(NameSource source)
	{
		return m_80683_(conditions -> new CopyNameFunction(conditions, source));
	}

	public static enum NameSource
	{
		BLOCK_ENTITY;
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<CopyNameFunction>
	{
		@Override
		public void m_6170_(JsonObject json, CopyNameFunction function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			json.addProperty("source", function.source.name().toLowerCase(Locale.ROOT));
		}

		@Override
		public CopyNameFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			return new CopyNameFunction(conditions, NameSource.valueOf(json.get("source").getAsString().toUpperCase(Locale.ROOT)));
		}
	}
}
