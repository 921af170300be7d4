// Stand-in for Minecraft's net.minecraft.world.inventory.FurnaceMenu: the game's furnace's menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.crafting.RecipeType;

public class FurnaceMenu extends AbstractFurnaceMenu
{
	public FurnaceMenu(int containerId, Inventory inventory, Container container, ContainerData data)
	{
		// Passes null as the menu type, where the game passes its furnace menu type.
		super(null, RecipeType.f_44108_, RecipeBookType.FURNACE, containerId, inventory, container, data);
	}
}
