/*
 * Milk bucket that finishes its use in m_5922_. It cures potion effects and calls m_21219_ on the
 * server. A server player also gets a criterion and stat, and the stack shrinks for players
 * without f_35937_. Once the stack is used up, an empty Ventium bucket is returned in its place.
 */
package com.zalrovia.blue_skies.items.buckets;

import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MilkBucketItem;
import net.minecraft.world.level.Level;

public class VentiumMilkBucketItem extends MilkBucketItem
{

	public VentiumMilkBucketItem(Item.Properties builder)
	{
		super(builder);
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level worldIn, LivingEntity entityLiving)
	{
		// Runs only when f_46443_ is false, so effects are cured on one side.
		if (!worldIn.f_46443_)
			entityLiving.curePotionEffects(stack);

		if (entityLiving instanceof ServerPlayer)
		{
			ServerPlayer serverplayerentity = (ServerPlayer) entityLiving;
			CriteriaTriggers.f_10592_.m_23682_(serverplayerentity, stack);
			serverplayerentity.m_36246_(Stats.f_12982_.m_12902_(this));
		}

		// Non-player entities and players with f_35937_ keep the stack at its size.
		if (entityLiving instanceof Player && !((Player) entityLiving).m_150110_().f_35937_)
			stack.m_41774_(1);

		if (!worldIn.f_46443_)
			entityLiving.m_21219_();

		// For example, a stack of 1 shrinks to 0 and is replaced by a new ventium_bucket. A stack
		// of 3 shrinks to 2 and is returned as is.
		return stack.m_41619_() ? new ItemStack(SkiesItems.ventium_bucket) : stack;
	}

}
