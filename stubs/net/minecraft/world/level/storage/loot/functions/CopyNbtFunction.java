// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.CopyNbtFunction: copies tags from a source to paths of the stack's tag, read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider;
import net.minecraft.world.level.storage.loot.providers.nbt.NbtProvider;

public class CopyNbtFunction extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "copy_nbt", new LootItemFunctionType(new CopyNbtFunction.Serializer()));
	private final NbtProvider source;
	private final List<String[]> operations;

	private CopyNbtFunction(LootItemCondition[] conditions, NbtProvider source, List<String[]> operations)
	{
		super(conditions);
		this.source = source;
		this.operations = operations;
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return TYPE;
	}

	@Override
	protected ItemStack m_7372_(ItemStack stack, LootContext context)
	{
		CompoundTag source = this.source.get(context);
		// The source path is used whole and the target is split only on dots. Minecraft parses
		// both as NBT paths, which can also hold list indexes and filters.
		if (source != null)
			for (String[] operation : this.operations)
				if (source.m_128441_(operation[0]))
				{
					// The target path names nested tags, made where missing.
					String[] path = operation[1].split("\\.");
					CompoundTag target = stack.m_41784_();
					for (int i = 0; i < path.length - 1; i++)
					{
						if (!target.m_128425_(path[i], 10))
							target.m_128365_(path[i], new CompoundTag());
						target = target.m_128469_(path[i]);
					}
					target.m_128365_(path[path.length - 1], source.m_128423_(operation[0]).m_6426_());
				}
		return stack;
	}

	public static CopyNbtFunction.Builder m_165180_(NbtProvider source)
	{
		return new CopyNbtFunction.Builder(source);
	}

	public static class Builder extends LootItemConditionalFunction.Builder<CopyNbtFunction.Builder>
	{
		private final NbtProvider source;
		private final List<String[]> operations = new ArrayList<>();

		private Builder(NbtProvider source)
		{
			this.source = source;
		}

		public CopyNbtFunction.Builder m_80279_(String sourcePath, String targetPath)
		{
			this.operations.add(new String[] { sourcePath, targetPath });
			return this;
		}

		@Override
		protected CopyNbtFunction.Builder m_6477_()
		{
			return this;
		}

		@Override
		public LootItemFunction m_7453_()
		{
			return new CopyNbtFunction(this.m_80699_(), this.source, this.operations);
		}
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<CopyNbtFunction>
	{
		@Override
		public void m_6170_(JsonObject json, CopyNbtFunction function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			json.add("source", context.serialize(function.source));
			JsonArray ops = new JsonArray();
			for (String[] operation : function.operations)
			{
				JsonObject op = new JsonObject();
				op.addProperty("source", operation[0]);
				op.addProperty("target", operation[1]);
				// Every operation is written as replace, and the reader ignores "op", so merge and
				// append, which Minecraft supports, are read here as plain copies.
				op.addProperty("op", "replace");
				ops.add(op);
			}
			json.add("ops", ops);
		}

		@Override
		public CopyNbtFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			// The stand-in's only source is the block entity.
			List<String[]> operations = new ArrayList<>();
			for (JsonElement op : json.getAsJsonArray("ops"))
				operations.add(new String[] { op.getAsJsonObject().get("source").getAsString(), op.getAsJsonObject().get("target").getAsString() });
			return new CopyNbtFunction(conditions, ContextNbtProvider.f_165562_, operations);
		}
	}
}
