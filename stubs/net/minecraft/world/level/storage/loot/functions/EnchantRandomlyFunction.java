// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction: enchants the stack with one of a list of enchantments at a level drawn up to its highest, read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantRandomlyFunction extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "enchant_randomly", new LootItemFunctionType(new EnchantRandomlyFunction.Serializer()));
	private final List<Enchantment> enchantments;

	private EnchantRandomlyFunction(LootItemCondition[] conditions, List<Enchantment> enchantments)
	{
		super(conditions);
		this.enchantments = enchantments;
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return TYPE;
	}

	@Override
	protected ItemStack m_7372_(ItemStack stack, LootContext context)
	{
		// An empty list leaves the stack unchanged. Minecraft instead picks among every
		// enchantment that can go on the item, and it also turns a plain book into an enchanted
		// book, which this stub never does.
		if (!this.enchantments.isEmpty())
		{
			Enchantment enchantment = this.enchantments.get(context.m_78933_().nextInt(this.enchantments.size()));
			stack.m_41663_(enchantment, Mth.m_14072_(context.m_78933_(), 1, enchantment.getMaxLevel()));
		}
		return stack;
	}

	public static class Builder extends LootItemConditionalFunction.Builder<EnchantRandomlyFunction.Builder>
	{
		private final List<Enchantment> enchantments = new ArrayList<>();

		public EnchantRandomlyFunction.Builder m_80444_(Enchantment enchantment)
		{
			this.enchantments.add(enchantment);
			return this;
		}

		@Override
		protected EnchantRandomlyFunction.Builder m_6477_()
		{
			return this;
		}

		@Override
		public LootItemFunction m_7453_()
		{
			return new EnchantRandomlyFunction(this.m_80699_(), this.enchantments);
		}
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<EnchantRandomlyFunction>
	{
		@Override
		public void m_6170_(JsonObject json, EnchantRandomlyFunction function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			JsonArray enchantments = new JsonArray();
			function.enchantments.forEach(enchantment -> enchantments.add(enchantment.getRegistryName().toString()));
			if (enchantments.size() > 0)
				json.add("enchantments", enchantments);
		}

		@Override
		public EnchantRandomlyFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			List<Enchantment> enchantments = new ArrayList<>();
			if (json.has("enchantments"))
				json.getAsJsonArray("enchantments").forEach(name -> enchantments.add(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(name.getAsString()))));
			return new EnchantRandomlyFunction(conditions, enchantments);
		}
	}
}
