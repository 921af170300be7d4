/*
 * A smelting recipe book component whose fuel item set comes from the horizonite forge fuel data.
 * When that data is empty, it returns a one-item set of Items.f_41852_, so the set it returns is
 * never empty.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.data.BlueSkiesData;

import java.util.Set;

import net.minecraft.client.gui.screens.recipebook.SmeltingRecipeBookComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class HorizoniteForgeRecipeGui extends SmeltingRecipeBookComponent
{
	protected Set<Item> m_7690_()
	{
		if (!BlueSkiesData.HORIZONITE_FORGE_FUEL.getData().isEmpty())
			return BlueSkiesData.HORIZONITE_FORGE_FUEL.getData().keySet();

		return ImmutableSet.of(Items.f_41852_);
	}
}
