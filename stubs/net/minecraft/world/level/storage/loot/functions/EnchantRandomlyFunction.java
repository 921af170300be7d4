// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction: enchants the stack with one of a list of enchantments, kept as given.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class EnchantRandomlyFunction extends LootItemConditionalFunction
{
	private final List<Enchantment> enchantments;

	private EnchantRandomlyFunction(LootItemCondition[] conditions, List<Enchantment> enchantments)
	{
		super(conditions);
		this.enchantments = enchantments;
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
}
