// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffer: a trade's costs, result, uses and rewards.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer
{
	public ItemStack f_45310_;
	public ItemStack f_45311_;
	public ItemStack f_45312_;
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
}
