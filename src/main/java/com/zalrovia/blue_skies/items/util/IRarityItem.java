package com.zalrovia.blue_skies.items.util;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.util.random.Weight;
import net.minecraft.util.random.WeightedEntry;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IRarityItem
{
	/**
	 * Simple method to set the rarity of an ItemStack. This method isn't
	 * necessary to call unless your ItemStack's rarity will be dynamically
	 * changed.
	 * 
	 * @param stack  The Item Stack
	 * @param rarity The Rarity to set.
	 */
	default void setRarityTag(ItemStack stack, SkiesRarity rarity)
	{
		CompoundTag nbt = stack.m_41784_();
		// Saved as the numeric id, not the name. getFromId reads it back.
		nbt.m_128405_("Rarity", rarity.id);
	}

	/**
	 * Simple method to get the rarity of an ItemStack.
	 * 
	 * @param stack The Item Stack
	 * @return The Rarity
	 */
	default SkiesRarity getRarityTag(ItemStack stack)
	{
		CompoundTag nbt = stack.m_41784_();
		// Ids outside the enum's range come back as COMMON.
		return SkiesRarity.getFromId(nbt.m_128451_("Rarity"));
	}

	/**
	 * Simple method to fill an item category with all different rarity variants
	 * of an item.
	 * 
	 * @param group  The Item Group or Tab
	 * @param stacks The list of Item Stacks
	 * @param item   A custom item that implements IRarityItem
	 */
	default <T extends Item & IRarityItem> void fillItemCategoryWithRarity(CreativeModeTab group, NonNullList<ItemStack> stacks, T item)
	{
		// Adds one stack per rarity, in declaration order.
		for (SkiesRarity rarity : SkiesRarity.values())
		{
			ItemStack stack = new ItemStack(item);
			item.setRarityTag(stack, rarity);
			stacks.add(stack);
		}
	}

	/**
	 * Adds a rarity line text to an item's existing tooltip. Should be used after
	 * all of your other lines are added.
	 * 
	 * @param stack The Item Stack
	 * @param lore  The Item Stack's Tooltip
	 */
	default void addRarityText(ItemStack stack, List<Component> lore)
	{
		Component rarityLabel = new TranslatableComponent("gui.blue_skies.item.rarity").m_130940_(ChatFormatting.LIGHT_PURPLE);
		// The key ends in the numeric id, not the name. Example: RARE gives
		// gui.blue_skies.item.rarity.2.
		Component itemRarity = new TranslatableComponent(String.format("gui.blue_skies.item.rarity.%s", this.getRarityTag(stack).getId()));
		lore.add(new TranslatableComponent("%s: %s", rarityLabel, itemRarity));
	}

	/**
	 * Enumerator to enstate all available rarity types for your items.
	 * <p>
	 * It's worth noting that changing the order will cause old saved rarities to
	 * break. As such, it's recommended to add new entries to the end of this list.
	 */
	public enum SkiesRarity
	{
		/**
		 * getFromId indexes values() by id, so each id must equal the entry's position. Saved
		 * stacks hold these ids, so reordering changes what they load as.
		 */
		COMMON(0, "common"),
		UNCOMMON(1, "uncommon"),
		RARE(2, "rare");

		private final int id;
		private final String name;

		SkiesRarity(int id, String name)
		{
			this.id = id;
			this.name = name;
		}

		public int getId()
		{
			return this.id;
		}

		@Override
		public String toString()
		{
			return this.name;
		}

		/**
		 * Gets the rarity entry from the saved rarity ordinal value.
		 * 
		 * @param id The rarity ordinal
		 * @return The rarity of the given id, {@link #COMMON} if out of bounds
		 */
		public static SkiesRarity getFromId(int id)
		{
			// Covers both negative ids and ids past the last entry.
			if (id < 0 || id >= values().length)
			{
				return COMMON;
			}
			else
			{
				return SkiesRarity.values()[id];
			}
		}
	}

	/**
	 * Class created to store weighted ItemEntries for WeightedEntrys created using
	 * rarities.
	 */
	class WeightedSkiesRarity implements WeightedEntry
	{
		private final SkiesRarity rarity;
		private final Weight weight;

		public WeightedSkiesRarity(int itemWeight, SkiesRarity rarity)
		{
			this.weight = Weight.m_146282_(itemWeight);
			this.rarity = rarity;
		}

		public SkiesRarity getRarity()
		{
			return this.rarity;
		}

		@Override
		public Weight m_142631_()
		{
			return this.weight;
		}
	}

}
