/*
 * Lets a schooling fish be caught only with the ventium water bucket, while a plain water bucket
 * is refused. The ventium bucket is used up and replaced by the subclass's filled bucket, which
 * goes into the hand, the inventory or a drop, before the fish is removed.
 */
package com.zalrovia.blue_skies.entities.util.base;

import com.zalrovia.blue_skies.entities.util.interfaces.IVentiumCatchable;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class SkySchoolingFishEntity extends AbstractSchoolingFish implements IVentiumCatchable
{
	public SkySchoolingFishEntity(EntityType<? extends SkySchoolingFishEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}

	@Override
	public ItemStack m_142563_()
	{
		return ItemStack.f_41583_;
	}

	@Override
	public void setFromVentiumBucket(boolean fromBucket)
	{
		// This calls through this rather than super, so a subclass override of m_142139_ also
		// applies here.
		this.m_142139_(fromBucket);
	}

	@Override
	public abstract ItemStack getVentiumBucket();

	/**
	 * The catch needs the fish to pass m_6084_. One held item is consumed, and the bucket stack is
	 * filled from this fish by m_142146_. The advancement trigger runs only on the server.
	 */
	@Override
	protected InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		ItemStack itemstack = player.m_21120_(hand);

		// an ordinary water bucket cannot catch this fish
		if (itemstack.m_41720_() == Items.f_42447_)
		{
			return InteractionResult.FAIL;
		}
		else if (itemstack.m_41720_() == SkiesItems.ventium_water_bucket && this.m_6084_())
		{
			this.m_5496_(SoundEvents.f_11782_, 1.0F, 1.0F);
			itemstack.m_41774_(1);

			ItemStack bucketItem = this.getVentiumBucket();
			this.m_142146_(bucketItem);

			if (!this.f_19853_.f_46443_)
				CriteriaTriggers.f_10576_.m_38772_((ServerPlayer) player, bucketItem);

			// The bucket replaces an emptied hand stack. Otherwise it goes into the inventory, or
			// is dropped when the inventory refuses it.
			if (itemstack.m_41619_())
				player.m_21008_(hand, bucketItem);
			else if (!player.m_150109_().m_36054_(bucketItem))
				player.m_36176_(bucketItem, false);

			this.m_146870_();
			return InteractionResult.m_19078_(this.f_19853_.f_46443_);
		}
		else
		{
			return super.m_6071_(player, hand);
		}
	}
}
