// Stand-in for Minecraft's net.minecraft.world.item.TieredItem: an item made of a tool tier.
package net.minecraft.world.item;

public class TieredItem extends Item
{
	private final Tier tier;

	public TieredItem(Tier tier, Item.Properties properties)
	{
		super(properties.defaultDurability(tier.m_6609_()));
		this.tier = tier;
	}

	public Tier m_43314_()
	{
		return this.tier;
	}

	@Override
	public int m_6473_()
	{
		return this.tier.m_6601_();
	}
}
