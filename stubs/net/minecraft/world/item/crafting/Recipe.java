// Stand-in for Minecraft's net.minecraft.world.item.crafting.Recipe: a recipe that matches a container and makes a result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Object & Container>
{
	boolean m_5818_(C container, Level level);

	ItemStack m_5874_(C container);

	@SuppressWarnings("unchecked")
	default ItemStack m_5874_(Container container)
	{
		return this.m_5874_((C) container);
	}

	ItemStack m_8043_();

	default NonNullList<Ingredient> m_7527_()
	{
		return NonNullList.m_122779_();
	}

	ResourceLocation m_6423_();

	RecipeSerializer<?> m_7707_();

	RecipeType<?> getType();
}
