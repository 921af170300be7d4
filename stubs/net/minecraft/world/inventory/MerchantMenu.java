// Stand-in for Minecraft's net.minecraft.world.inventory.MerchantMenu: the trading menu and the offers it shows.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffers;

public class MerchantMenu extends AbstractContainerMenu
{
	private final MerchantOffers offers = new MerchantOffers();

	public MerchantMenu(int containerId, Inventory inventory)
	{
		super(null, containerId);
	}

	public MerchantOffers m_40075_()
	{
		return this.offers;
	}

	@Override
	public boolean m_6875_(Player player)
	{
		return true;
	}
}
