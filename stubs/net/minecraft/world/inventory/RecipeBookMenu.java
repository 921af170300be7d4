// Stand-in for Minecraft's net.minecraft.world.inventory.RecipeBookMenu: a menu the recipe book can fill.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public abstract class RecipeBookMenu<C extends Container> extends AbstractContainerMenu
{
	public RecipeBookMenu(MenuType<?> menuType, int containerId)
	{
		super(menuType, containerId);
	}

	public abstract void m_6650_();

	public abstract int m_6653_();

	public abstract boolean m_142157_(int slot);
}
