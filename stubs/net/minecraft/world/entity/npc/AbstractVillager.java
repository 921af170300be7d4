// Stand-in for Minecraft's net.minecraft.world.entity.npc.AbstractVillager: a villager-like trader.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob
{
	private final SimpleContainer inventory = new SimpleContainer(8);
	@Nullable
	private MerchantOffers offers;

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
			this.offers = new MerchantOffers();
		return this.offers;
	}
}
