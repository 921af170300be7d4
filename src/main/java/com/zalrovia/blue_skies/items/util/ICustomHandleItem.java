/*
 * The default isHandleCompatible accepts only a TieredItem whose tier is a SkiesItemTier returning
 * true from isCompatWithHandle; any other stack gives false.
 */
package com.zalrovia.blue_skies.items.util;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;

public interface ICustomHandleItem
{
	default boolean isHandleCompatible(ItemStack stack)
	{
		if (stack.m_41720_() instanceof TieredItem)
		{
			final Tier tier = ((TieredItem) stack.m_41720_()).m_43314_();

			if (tier instanceof SkiesItemTier)
				return ((SkiesItemTier) tier).isCompatWithHandle();
			else
				return false;
		}
		return false;
	}
}
