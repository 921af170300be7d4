// Stand-in for Minecraft's net.minecraft.world.inventory.MenuType: a kind of menu and the factory that builds it (the crafting table's and the merchant's among the game's), with Forge's extra data where its factory reads them.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MenuType<T extends AbstractContainerMenu> extends ForgeRegistryEntry<MenuType<?>>
{
	public static final MenuType<MerchantMenu> MERCHANT = new MenuType<>(MerchantMenu::new);
	public static final MenuType<CraftingMenu> CRAFTING = new MenuType<>(CraftingMenu::new);
	private final MenuType.MenuSupplier<T> constructor;

	public MenuType(MenuType.MenuSupplier<T> constructor)
	{
		this.constructor = constructor;
	}

	public T create(int containerId, Inventory inventory, FriendlyByteBuf extraData)
	{
		return this.constructor instanceof IContainerFactory<T> factory ? factory.create(containerId, inventory, extraData) : this.constructor.m_39994_(containerId, inventory);
	}

	public interface MenuSupplier<T extends AbstractContainerMenu>
	{
		T m_39994_(int containerId, Inventory inventory);
	}
}
