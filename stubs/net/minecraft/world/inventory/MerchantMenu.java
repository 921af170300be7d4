// Stand-in for Minecraft's net.minecraft.world.inventory.MerchantMenu: the trading menu: two payment slots and a result slot with the offer they satisfy (the one picked, if any), over the player's inventory; on the client, the offers the server sent.
package net.minecraft.world.inventory;

import java.util.List;
import java.util.Objects;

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
	private int selectionHint;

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
		this.addInventorySlots(inventory);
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
	 * As the game does when the player picks an offer: it is the offer the payment is tried for.
	 */
	public void setSelectionHint(int index)
	{
		this.selectionHint = index;
		this.m_6199_(this.payment);
	}

	/**
	 * As the game does when the player picks an offer: once the payment slots are emptied into the
	 * inventory, as many of each of the offer's costs as a stack holds move there from the
	 * inventory.
	 */
	public void tryMoveItems(int index)
	{
		if (index >= this.m_40075_().size())
			return;
		for (int slot = 0; slot < 2; slot++)
			if (!this.payment.m_8020_(slot).m_41619_() && !this.m_38903_(this.payment.m_8020_(slot), 3, 39, true))
				return;
		if (!this.payment.m_8020_(0).m_41619_() || !this.payment.m_8020_(1).m_41619_())
			return;
		for (int slot = 0; slot < 2; slot++)
		{
			ItemStack cost = slot == 0 ? this.m_40075_().get(index).m_45358_() : this.m_40075_().get(index).m_45364_();
			for (int i = 3; i < 39 && !cost.m_41619_() && this.payment.m_8020_(slot).m_41613_() < cost.m_41741_(); i++)
			{
				ItemStack stack = this.f_38839_.get(i).m_7993_(), paid = this.payment.m_8020_(slot);
				if (stack.m_41720_() != cost.m_41720_() || !Objects.equals(stack.m_41783_(), cost.m_41783_()))
					continue;
				int count = Math.min(cost.m_41741_() - paid.m_41613_(), stack.m_41613_()) + paid.m_41613_();
				ItemStack moved = stack.m_41777_();
				moved.m_41764_(count);
				stack.m_41774_(count - paid.m_41613_());
				this.payment.m_6836_(slot, moved);
			}
		}
		this.payment.m_6596_();
	}

	/**
	 * As the game does when the payment changes: the result is that of the offer the player picked,
	 * or, with the first or none picked, of the first offer in stock the payment satisfies.
	 */
	@Override
	public void m_6199_(Container container)
	{
		this.activeOffer = null;
		MerchantOffers offers = this.m_40075_();
		for (MerchantOffer offer : this.selectionHint > 0 && this.selectionHint < offers.size() ? List.of(offers.get(this.selectionHint)) : offers)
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
		// Unlike Minecraft, the player gets no trade statistic here.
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

	/**
	 * Always true here, while in Minecraft the menu stays open only while the player is the
	 * trader's trading player.
	 */
	@Override
	public boolean m_6875_(Player player)
	{
		return true;
	}
}
