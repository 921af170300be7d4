// Stand-in for Minecraft's net.minecraft.world.entity.npc.AbstractVillager: a villager-like trader, opening its trading menu for a player and counting the trades taken.
package net.minecraft.world.entity.npc;

import java.util.LinkedHashSet;
import java.util.OptionalInt;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob
{
	private final SimpleContainer inventory = new SimpleContainer(8);
	@Nullable
	private MerchantOffers offers;
	@Nullable
	private Player tradingPlayer;

	public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level)
	{
		super(type, level);
	}

	public SimpleContainer m_141944_()
	{
		return this.inventory;
	}

	public MerchantOffers m_6616_()
	{
		if (this.offers == null)
		{
			this.offers = new MerchantOffers();
			this.m_7604_();
		}
		return this.offers;
	}

	public void m_7189_(@Nullable Player player)
	{
		this.tradingPlayer = player;
	}

	public boolean m_35306_()
	{
		return this.tradingPlayer != null;
	}

	/**
	 * As the game does: the player opens a trading menu of this merchant, and its client gets the
	 * offers.
	 */
	public void m_45302_(Player player, Component name, int level)
	{
		OptionalInt containerId = player.m_5893_(new SimpleMenuProvider((id, inventory, opener) -> new MerchantMenu(id, inventory, this), name));
		// The level argument goes unused here, while the game sends it to the client with the
		// offers.
		if (containerId.isPresent() && player instanceof ServerPlayer serverPlayer && !this.m_6616_().isEmpty())
			serverPlayer.sendMerchantOffers(containerId.getAsInt(), this.m_6616_());
	}

	/**
	 * As the game does when a player takes a trade: the offer counts a use and the merchant's own
	 * trade hook runs.
	 */
	public void notifyTrade(MerchantOffer offer)
	{
		// Unlike the game, this stub fires no trade criterion for the trading player.
		offer.increaseUses();
		this.m_8058_(offer);
	}

	protected void m_7604_()
	{
	}

	/**
	 * As the game does: that many of the listings, picked at random, each give an offer if it can.
	 */
	protected void addOffersFromItemListings(MerchantOffers offers, VillagerTrades.ItemListing[] listings, int count)
	{
		Set<Integer> picked = new LinkedHashSet<>();
		while (picked.size() < Math.min(count, listings.length))
			picked.add(listings.length > count ? this.f_19796_.nextInt(listings.length) : picked.size());
		for (int i : picked)
		{
			MerchantOffer offer = listings[i].m_5670_(this, this.f_19796_);
			if (offer != null)
				offers.add(offer);
		}
	}

	protected void m_8058_(MerchantOffer offer)
	{
	}

	public boolean m_7826_()
	{
		return true;
	}

	public SoundEvent m_7596_()
	{
		return null;
	}

	protected SoundEvent m_6068_(boolean getsOffer)
	{
		return null;
	}
}
