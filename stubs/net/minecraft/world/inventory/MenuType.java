// Stand-in for Minecraft's net.minecraft.world.inventory.MenuType: a kind of menu and the factory that builds it.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MenuType<T extends AbstractContainerMenu> extends ForgeRegistryEntry<MenuType<?>>
{
	private final MenuType.MenuSupplier<T> constructor;

	public MenuType(MenuType.MenuSupplier<T> constructor)
	{
		this.constructor = constructor;
	}

	public interface MenuSupplier<T extends AbstractContainerMenu>
	{
		T m_39994_(int containerId, Inventory inventory);
	}
}
