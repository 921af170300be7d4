// Stand-in for Minecraft's net.minecraft.client.gui.screens.recipebook.SmeltingRecipeBookComponent: the furnace's recipe book panel; no fuel list here.
package net.minecraft.client.gui.screens.recipebook;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.item.Item;

public class SmeltingRecipeBookComponent extends AbstractFurnaceRecipeBookComponent
{
	@Override
	protected Set<Item> m_7690_()
	{
		return new HashSet<>();
	}
}
