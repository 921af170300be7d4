/*
 * Toolbox recipe that adds one falsite application to a compatible item. It is allowed only while
 * the item's falsite uses are below its maximum and the modifier is in the SkiesItemTags.FALSITE
 * tag.
 */
package com.zalrovia.blue_skies.crafting.toolbox;

import com.zalrovia.blue_skies.data.objects.SkiesItemTags;
import com.zalrovia.blue_skies.items.util.IFalsiteItem;

import net.minecraft.world.item.ItemStack;

public class ApplyFalsiteRecipe extends ToolboxRecipe
{
	@Override
	public boolean matches(ItemStack inputItem, ItemStack modifierItem)
	{
		return inputItem.m_41720_() instanceof IFalsiteItem falsiteItem && falsiteItem.isFalsiteCompatible(inputItem) && modifierItem.m_150922_(SkiesItemTags.FALSITE) && IFalsiteItem.getFalsiteUses(inputItem) < IFalsiteItem.getMaxFalsiteUses(inputItem);
	}

	@Override
	public ItemStack getResult(ItemStack inputItem, ItemStack modifierItem)
	{
		// applyFalsite receives inputItem.m_41777_() rather than inputItem itself.
		return IFalsiteItem.applyFalsite(inputItem.m_41777_());
	}
}
