/*
 * Item whose m_5922_ override passes three effects to m_21195_ on the entity when worldIn.f_46443_
 * is false. Two of the effects come from MobEffects and one is SkiesEffects.DEADLY_VENOM.
 */
package com.zalrovia.blue_skies.items;

import com.zalrovia.blue_skies.registries.SkiesEffects;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlackBrewberryItem extends Item
{

	public BlackBrewberryItem(Properties properties)
	{
		super(properties);
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level worldIn, LivingEntity entityLiving)
	{
		if (!worldIn.f_46443_)
		{
			entityLiving.m_21195_(MobEffects.f_19614_);
			entityLiving.m_21195_(MobEffects.f_19615_);
			entityLiving.m_21195_(SkiesEffects.DEADLY_VENOM);
		}

		// The result is always the base Item's m_5922_, on both sides.
		return super.m_5922_(stack, worldIn, entityLiving);
	}

}
