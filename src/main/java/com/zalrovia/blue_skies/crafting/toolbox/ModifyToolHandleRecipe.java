/*
 * Replaces the handle of a custom-handle tool with any item known to TOOL_HANDLE_TYPES through
 * ToolUtils.setStickType. It then applies the same limits as ModifySpearHandleRecipe: m_41773_()
 * is capped one below m_41776_(), and falsite uses are capped at their maximum.
 */
package com.zalrovia.blue_skies.crafting.toolbox;

import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.items.util.ICustomHandleItem;
import com.zalrovia.blue_skies.items.util.IFalsiteItem;
import com.zalrovia.blue_skies.items.util.ToolUtils;

import net.minecraft.world.item.ItemStack;

public class ModifyToolHandleRecipe extends ToolboxRecipe
{
	@Override
	public boolean matches(ItemStack inputItem, ItemStack modifierItem)
	{
		return inputItem.m_41720_() instanceof ICustomHandleItem handleItem && handleItem.isHandleCompatible(inputItem) && BlueSkiesData.TOOL_HANDLE_TYPES.hasHandle(modifierItem.m_41720_());
	}

	@Override
	public ItemStack getResult(ItemStack inputItem, ItemStack modifierItem)
	{
		// setStickType receives inputItem.m_41777_() rather than inputItem itself.
		ItemStack output = ToolUtils.setStickType(inputItem.m_41777_(), modifierItem.m_41720_());

		if (output.m_41773_() >= output.m_41776_() - 1)
			output.m_41721_(output.m_41776_() - 1);

		if (output.m_41720_() instanceof IFalsiteItem && IFalsiteItem.getFalsiteUses(output) > IFalsiteItem.getMaxFalsiteUses(output))
			IFalsiteItem.setFalsiteUses(output, IFalsiteItem.getMaxFalsiteUses(output));

		return output;
	}
}
