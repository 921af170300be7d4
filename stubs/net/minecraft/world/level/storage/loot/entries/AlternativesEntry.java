// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.AlternativesEntry: offers the choices of its first child that applies, read from and written as JSON.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AlternativesEntry extends LootPoolEntryContainer
{
	private final LootPoolEntryContainer[] children;

	private AlternativesEntry(LootPoolEntryContainer[] children, LootItemCondition[] conditions)
	{
		super(conditions);
		this.children = children;
	}

	@Override
	public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> choices)
	{
		if (this.canRun(context))
			for (LootPoolEntryContainer child : this.children)
				if (child.expand(context, choices))
					return true;
		return false;
	}

	public static AlternativesEntry.Builder alternatives(LootPoolEntryContainer.Builder<?>... children)
	{
		return new AlternativesEntry.Builder(children);
	}

	public static class Builder extends LootPoolEntryContainer.Builder<AlternativesEntry.Builder>
	{
		private final LootPoolEntryContainer.Builder<?>[] children;

		private Builder(LootPoolEntryContainer.Builder<?>[] children)
		{
			this.children = children;
		}

		@Override
		protected AlternativesEntry.Builder m_6897_()
		{
			return this;
		}

		@Override
		public LootPoolEntryContainer m_7512_()
		{
			LootPoolEntryContainer[] built = new LootPoolEntryContainer[this.children.length];
			for (int i = 0; i < built.length; i++)
				built[i] = this.children[i].m_7512_();
			return new AlternativesEntry(built, this.m_79651_());
		}
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<AlternativesEntry>
	{
		@Override
		public void m_6170_(JsonObject json, AlternativesEntry entry, JsonSerializationContext context)
		{
			if (entry.conditions.length > 0)
				json.add("conditions", context.serialize(entry.conditions));
			json.add("children", context.serialize(entry.children));
		}

		@Override
		public AlternativesEntry m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return new AlternativesEntry(context.deserialize(json.get("children"), LootPoolEntryContainer[].class), GsonHelper.getAsObject(json, "conditions", new LootItemCondition[0], context, LootItemCondition[].class));
		}
	}
}
