/*
 * Supplies the item set this smelting recipe book asks for, taken from the keys of the snowcap
 * oven freezing data, with a one-item set as the fallback when that data is empty.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.data.BlueSkiesData;

import java.util.Set;

import net.minecraft.client.gui.screens.recipebook.SmeltingRecipeBookComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class SnowcapOvenRecipeGui extends SmeltingRecipeBookComponent
{
	@Override
	protected Set<Item> m_7690_()
	{
		if (!BlueSkiesData.SNOWCAP_OVEN_FREEZING.getData().isEmpty())
			return BlueSkiesData.SNOWCAP_OVEN_FREEZING.getData().keySet();

		return ImmutableSet.of(Items.f_41852_);
	}
}
