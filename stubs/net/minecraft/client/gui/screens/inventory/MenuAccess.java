// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.MenuAccess: a screen that shows a menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuAccess<T extends AbstractContainerMenu>
{
	T m_6262_();
}
