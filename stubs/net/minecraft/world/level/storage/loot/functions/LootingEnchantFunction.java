// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootingEnchantFunction: adds to the count per level of looting, kept as given.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootingEnchantFunction extends LootItemConditionalFunction
{
	private final NumberProvider value;

	private LootingEnchantFunction(LootItemCondition[] conditions, NumberProvider value)
	{
		super(conditions);
		this.value = value;
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return null;
	}

	@Override
	protected ItemStack m_7372_(ItemStack stack, LootContext context)
	{
		return stack;
	}

	public static LootingEnchantFunction.Builder m_165229_(NumberProvider value)
	{
		return new LootingEnchantFunction.Builder(value);
	}

	public static class Builder extends LootItemConditionalFunction.Builder<LootingEnchantFunction.Builder>
	{
		private final NumberProvider value;

		public Builder(NumberProvider value)
		{
			this.value = value;
		}

		@Override
		protected LootingEnchantFunction.Builder m_6477_()
		{
			return this;
		}

		@Override
		public LootItemFunction m_7453_()
		{
			return new LootingEnchantFunction(this.m_80699_(), this.value);
		}
	}
}
