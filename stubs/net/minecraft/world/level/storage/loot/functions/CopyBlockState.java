// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.CopyBlockState: copies the broken block's values of its properties onto the stack, read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public class CopyBlockState extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "copy_state", new LootItemFunctionType(new CopyBlockState.Serializer()));
	private final Block block;
	private final Set<Property<?>> properties;

	private CopyBlockState(LootItemCondition[] conditions, Block block, Set<Property<?>> properties)
	{
		super(conditions);
		this.block = block;
		this.properties = properties;
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return TYPE;
	}

	@Override
	protected ItemStack m_7372_(ItemStack stack, LootContext context)
	{
		BlockState state = context.getParamOrNull(LootContextParams.BLOCK_STATE);
		if (state != null)
		{
			CompoundTag values = stack.m_41698_("BlockStateTag");
			this.properties.forEach(property -> copy(values, state, property));
		}
		return stack;
	}

	private static <T extends Comparable<T>> void copy(CompoundTag values, BlockState state, Property<T> property)
	{
		if (state.m_61138_(property))
			values.m_128359_(property.m_61708_(), property.getName(state.m_61143_(property)));
	}

	public static CopyBlockState.Builder m_80062_(Block block)
	{
		return new CopyBlockState.Builder(block);
	}

	public static class Builder extends LootItemConditionalFunction.Builder<CopyBlockState.Builder>
	{
		private final Block block;
		private final Set<Property<?>> properties = new HashSet<>();

		private Builder(Block block)
		{
			this.block = block;
		}

		public CopyBlockState.Builder m_80084_(Property<?> property)
		{
			this.properties.add(property);
			return this;
		}

		@Override
		protected CopyBlockState.Builder m_6477_()
		{
			return this;
		}

		@Override
		public LootItemFunction m_7453_()
		{
			return new CopyBlockState(this.m_80699_(), this.block, this.properties);
		}
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<CopyBlockState>
	{
		@Override
		public void m_6170_(JsonObject json, CopyBlockState function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			json.addProperty("block", function.block.getRegistryName().toString());
			JsonArray properties = new JsonArray();
			function.properties.forEach(property -> properties.add(property.m_61708_()));
			json.add("properties", properties);
		}

		@Override
		public CopyBlockState m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(json.get("block").getAsString()));
			Set<Property<?>> properties = new HashSet<>();
			// An unknown property name adds null to the set instead of failing. Minecraft's reader
			// throws a JsonSyntaxException that names the block and the property.
			json.getAsJsonArray("properties").forEach(name -> properties.add(block.m_49965_().getProperty(name.getAsString())));
			return new CopyBlockState(conditions, block, properties);
		}
	}
}
