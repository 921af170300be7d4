/*
 * Shared base for the mod's JEI categories. It builds the background from the top-left of a
 * texture and the icon from a block or item, and derives the title key from the subclass's getUid.
 */
package com.zalrovia.blue_skies.mod_compat.jei.category;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

abstract class SkiesCategory<T> implements IRecipeCategory<T>
{
	protected final IDrawableStatic background;
	protected final IDrawable icon;

	public SkiesCategory(IGuiHelper guiHelper, ItemLike icon, ResourceLocation texture, int width, int height)
	{
		// The background is the region from 0,0 of the given size, so subclasses can keep extra
		// sprites beyond it in the same texture.
		this.background = guiHelper.drawableBuilder(texture, 0, 0, width, height).build();
		this.icon = guiHelper.createDrawableIngredient(new ItemStack(icon));
	}

	@Override
	public Component getTitle()
	{
		// The key is gui.blue_skies.jei. followed by m_135815_ of getUid, so each subclass needs a
		// matching lang entry.
		return new TranslatableComponent("gui.blue_skies.jei." + getUid().m_135815_());
	}

	@Override
	public IDrawable getBackground()
	{
		return background;
	}

	@Override
	public IDrawable getIcon()
	{
		return icon;
	}
}
