// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffer: a trade's costs, result, uses and rewards; payment that satisfies it is taken and counts a use.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer
{
	public ItemStack f_45310_;
	public ItemStack f_45311_;
	public ItemStack f_45312_;
	private int uses;
	private final int maxUses;
	private final int xp;
	private final float priceMultiplier;

	public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier)
	{
		this(baseCostA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier);
	}

	public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier)
	{
		this.f_45310_ = baseCostA;
		this.f_45311_ = costB;
		this.f_45312_ = result;
		this.maxUses = maxUses;
		this.xp = xp;
		this.priceMultiplier = priceMultiplier;
	}

	public ItemStack m_45358_()
	{
		return this.f_45310_;
	}

	public ItemStack m_45364_()
	{
		return this.f_45311_;
	}

	public ItemStack m_45368_()
	{
		return this.f_45312_;
	}

	public int getUses()
	{
		return this.uses;
	}

	public void increaseUses()
	{
		this.uses++;
	}

	public boolean isOutOfStock()
	{
		return this.uses >= this.maxUses;
	}

	/**
	 * As the game does: each payment stack is of its cost's item, at least as many (an empty cost
	 * wants an empty slot).
	 */
	public boolean satisfiedBy(ItemStack paymentA, ItemStack paymentB)
	{
		// Compares items and counts only, unlike Minecraft, which also matches the cost's tag and
		// uses the price-adjusted first cost.
		return paymentA.m_41720_() == this.m_45358_().m_41720_() && paymentA.m_41613_() >= this.m_45358_().m_41613_() && paymentB.m_41720_() == this.m_45364_().m_41720_() && paymentB.m_41613_() >= this.m_45364_().m_41613_();
	}

	/**
	 * As the game does: payment that satisfies the offer gives up its costs.
	 */
	public boolean take(ItemStack paymentA, ItemStack paymentB)
	{
		if (!this.satisfiedBy(paymentA, paymentB))
			return false;
		paymentA.m_41774_(this.m_45358_().m_41613_());
		paymentB.m_41774_(this.m_45364_().m_41613_());
		return true;
	}
}
