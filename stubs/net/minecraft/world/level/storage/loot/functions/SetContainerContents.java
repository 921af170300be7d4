// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetContainerContents: fills the stack's container contents from entries, read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public class SetContainerContents extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "set_contents", new LootItemFunctionType(new SetContainerContents.Serializer()));
	private final BlockEntityType<?> type;
	private final List<LootPoolEntryContainer> entries;

	private SetContainerContents(LootItemCondition[] conditions, BlockEntityType<?> type, List<LootPoolEntryContainer> entries)
	{
		super(conditions);
		this.type = type;
		this.entries = entries;
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return TYPE;
	}

	@Override
	protected ItemStack m_7372_(ItemStack stack, LootContext context)
	{
		if (stack.m_41619_())
			return stack;
		NonNullList<ItemStack> items = NonNullList.m_122779_();
		// Stacks go into the list just as the entries make them; Minecraft sends them through a
		// splitter that breaks a count above the item's maximum stack size into several stacks.
		this.entries.forEach(entry -> entry.expand(context, choice -> choice.createItemStack(items::add, context)));
		CompoundTag contents = ContainerHelper.m_18973_(new CompoundTag(), items);
		// Only "Items" is written here; Minecraft also stores the block entity type's id in this
		// tag, while this stub keeps the type for JSON alone.
		stack.m_41698_("BlockEntityTag").m_128365_("Items", contents.m_128423_("Items"));
		return stack;
	}

	public static SetContainerContents.Builder m_193036_(BlockEntityType<?> type)
	{
		return new SetContainerContents.Builder(type);
	}

	public static class Builder extends LootItemConditionalFunction.Builder<SetContainerContents.Builder>
	{
		private final BlockEntityType<?> type;
		private final List<LootPoolEntryContainer> entries = new ArrayList<>();

		private Builder(BlockEntityType<?> type)
		{
			this.type = type;
		}

		public SetContainerContents.Builder m_80930_(LootPoolEntryContainer.Builder<?> entry)
		{
			this.entries.add(entry.m_7512_());
			return this;
		}

		@Override
		protected SetContainerContents.Builder m_6477_()
		{
			return this;
		}

		@Override
		public LootItemFunction m_7453_()
		{
			return new SetContainerContents(this.m_80699_(), this.type, this.entries);
		}
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<SetContainerContents>
	{
		@Override
		public void m_6170_(JsonObject json, SetContainerContents function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			json.addProperty("type", function.type.getRegistryName().toString());
			json.add("entries", context.serialize(function.entries));
		}

		@Override
		public SetContainerContents m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			return new SetContainerContents(conditions, ForgeRegistries.BLOCK_ENTITIES.getValue(new ResourceLocation(json.get("type").getAsString())), List.of(context.<LootPoolEntryContainer[]>deserialize(json.get("entries"), LootPoolEntryContainer[].class)));
		}
	}
}
