/*
 * Two-step contract for toolbox recipes: matches tests an input and modifier pair, and getResult
 * builds the output, assuming matches passed.
 */
package com.zalrovia.blue_skies.crafting.toolbox;

import net.minecraft.world.item.ItemStack;

public abstract class ToolboxRecipe
{
	public abstract boolean matches(ItemStack inputItem, ItemStack modifierItem);

	public abstract ItemStack getResult(ItemStack inputItem, ItemStack modifierItem);
}
