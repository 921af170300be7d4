/*
 * Swaps a spear's handle by turning it into the spear variant that matches the given stick,
 * keeping the input's tag data and capping values the new item could exceed.
 */
package com.zalrovia.blue_skies.crafting.toolbox;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.zalrovia.blue_skies.items.util.IFalsiteItem;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.Util;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ModifySpearHandleRecipe extends ToolboxRecipe
{
	/**
	 * Maps each spear to its stick; as a BiMap, each stick belongs to exactly one spear, which the
	 * inverse lookup in getResult needs.
	 */
	private static BiMap<Item, Item> spearStickRegistry = Util.m_137469_(HashBiMap.create(), map ->
	{
		map.put(SkiesItems.bluebright_spear, SkiesItems.bluebright_stick);
		map.put(SkiesItems.starlit_spear, SkiesItems.starlit_stick);
		map.put(SkiesItems.frostbright_spear, SkiesItems.frostbright_stick);
		map.put(SkiesItems.lunar_spear, SkiesItems.lunar_stick);
		map.put(SkiesItems.dusk_spear, SkiesItems.dusk_stick);
		map.put(SkiesItems.maple_spear, SkiesItems.maple_stick);
		map.put(SkiesItems.cherry_spear, SkiesItems.cherry_stick);
	});

	@Override
	public boolean matches(ItemStack inputItem, ItemStack modifierItem)
	{
		// Any listed spear accepts any listed stick, not only its own.
		return spearStickRegistry.containsKey(inputItem.m_41720_()) && spearStickRegistry.containsValue(modifierItem.m_41720_());
	}

	@Override
	public ItemStack getResult(ItemStack inputItem, ItemStack modifierItem)
	{
		// The output item comes from the stick: maple_spear with cherry_stick yields cherry_spear,
		// carrying the input's m_41783_() over.
		ItemStack output = new ItemStack(spearStickRegistry.inverse().get(modifierItem.m_41720_()));
		output.m_41751_(inputItem.m_41783_());

		// Caps m_41773_() at one below m_41776_(); with m_41776_() at 100 and m_41773_() at 120,
		// it becomes 99.
		if (output.m_41773_() >= output.m_41776_() - 1)
			output.m_41721_(output.m_41776_() - 1);

		// Falsite uses carried over from the input are lowered to the new item's maximum.
		if (output.m_41720_() instanceof IFalsiteItem && IFalsiteItem.getFalsiteUses(output) > IFalsiteItem.getMaxFalsiteUses(output))
			IFalsiteItem.setFalsiteUses(output, IFalsiteItem.getMaxFalsiteUses(output));

		return output;
	}
}
