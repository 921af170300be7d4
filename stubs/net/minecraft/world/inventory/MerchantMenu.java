// Stand-in for Minecraft's net.minecraft.world.inventory.MerchantMenu: the trading menu: two payment slots and a result slot with the offer they satisfy; on the client, the offers the server sent.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

public class MerchantMenu extends AbstractContainerMenu
{
	// The merchant on the server; the client has none, only the offers sent to it.
	@Nullable
	private final AbstractVillager trader;
	private MerchantOffers offers = new MerchantOffers();
	private final Container payment = new SimpleContainer(2)
	{
		@Override
		public void m_6596_()
		{
			super.m_6596_();
			MerchantMenu.this.m_6199_(this);
		}
	};
	private final ResultContainer result = new ResultContainer();
	@Nullable
	private MerchantOffer activeOffer;

	public MerchantMenu(int containerId, Inventory inventory)
	{
		this(containerId, inventory, null);
	}

	public MerchantMenu(int containerId, Inventory inventory, @Nullable AbstractVillager trader)
	{
		super(MenuType.MERCHANT, containerId);
		this.trader = trader;
		this.m_38897_(new Slot(this.payment, 0, 136, 37));
		this.m_38897_(new Slot(this.payment, 1, 162, 37));
		this.m_38897_(new Slot(this.result, 0, 220, 37)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				return false;
			}

			@Override
			public void m_142406_(Player player, ItemStack stack)
			{
				MerchantMenu.this.trade();
				super.m_142406_(player, stack);
			}
		});
	}

	public MerchantOffers m_40075_()
	{
		return this.trader != null ? this.trader.m_6616_() : this.offers;
	}

	public void setOffers(MerchantOffers offers)
	{
		this.offers = offers;
	}

	/**
	 * As the game does when the payment changes: the result is that of the first offer in stock the
	 * payment satisfies.
	 */
	@Override
	public void m_6199_(Container container)
	{
		this.activeOffer = null;
		for (MerchantOffer offer : this.m_40075_())
			if (!offer.isOutOfStock() && offer.satisfiedBy(this.payment.m_8020_(0), this.payment.m_8020_(1)))
			{
				this.activeOffer = offer;
				break;
			}
		this.result.m_6836_(0, this.activeOffer == null ? ItemStack.f_41583_ : this.activeOffer.m_45368_().m_41777_());
		super.m_6199_(container);
	}

	/**
	 * As the game does when the result is taken: the payment is used and the merchant is told of
	 * the trade.
	 */
	private void trade()
	{
		if (this.activeOffer != null && this.activeOffer.take(this.payment.m_8020_(0), this.payment.m_8020_(1)))
		{
			if (this.trader != null)
				this.trader.notifyTrade(this.activeOffer);
			this.payment.m_6596_();
		}
	}

	/**
	 * As the game does when the menu closes: the merchant is free again and the payment goes back
	 * to the player.
	 */
	@Override
	public void m_6877_(Player player)
	{
		super.m_6877_(player);
		if (this.trader != null)
		{
			this.trader.m_7189_(null);
			this.m_150411_(player, this.payment);
		}
	}

	@Override
	public boolean m_6875_(Player player)
	{
		return true;
	}
}
