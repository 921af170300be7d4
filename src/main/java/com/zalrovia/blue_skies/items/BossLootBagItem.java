/*
 * Loot bag tied to a boss entity type. Its creative listings carry a loot table id built from the
 * boss's registry path and a rarity. For the f_40754_ tab it lists one stack per SkiesRarity
 * value. For other tabs accepted by m_41389_ it lists a single COMMON stack with its table, which
 * the base LootBagItem listing does not set.
 */
package com.zalrovia.blue_skies.items;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.items.util.IRarityItem;

import java.util.function.Supplier;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BossLootBagItem extends LootBagItem
{
	/**
	 * The supplier is only read when listings are built, never in the constructor.
	 */
	private final Supplier<EntityType<?>> boss;

	public BossLootBagItem(Properties properties, Supplier<EntityType<?>> boss)
	{
		super(properties);
		this.boss = boss;
	}

	@Override
	public <T extends Item & IRarityItem> void fillItemCategoryWithRarity(CreativeModeTab group, NonNullList<ItemStack> stacks, T item)
	{
		// Each id is "loot_bags/" plus the boss path, "/" and the rarity's string form, passed
		// through BlueSkies.locate. Enum order sets the listing order.
		String bossName = this.boss.get().getRegistryName().m_135815_();

		for (IRarityItem.SkiesRarity rarity : IRarityItem.SkiesRarity.values())
		{
			ItemStack stack = new ItemStack(item);
			((IRarityItem) item).setRarityTag(stack, rarity);
			this.setLootTable(stack, BlueSkies.locate("loot_bags/" + bossName + "/" + rarity));

			stacks.add(stack);
		}
	}

	@Override
	public void m_6787_(CreativeModeTab group, NonNullList<ItemStack> stacks)
	{
		if (group == CreativeModeTab.f_40754_)
		{
			this.fillItemCategoryWithRarity(group, stacks, this);
		}
		else if (this.m_41389_(group))
		{
			ItemStack stack = new ItemStack(this);
			String bossName = this.boss.get().getRegistryName().m_135815_();

			this.setRarityTag(stack, IRarityItem.SkiesRarity.COMMON);
			this.setLootTable(stack, BlueSkies.locate("loot_bags/" + bossName + "/" + IRarityItem.SkiesRarity.COMMON));
			stacks.add(stack);
		}
	}
}
