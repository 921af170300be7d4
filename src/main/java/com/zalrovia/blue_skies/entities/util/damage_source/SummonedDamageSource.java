/*
 * A damage source that keeps a second, summoner entity beside the one handed to
 * EntityDamageSource, and builds its message from a translation key whose arguments are the
 * victim, the summoner and the inherited f_19391_ entity, in that order.
 */
package com.zalrovia.blue_skies.entities.util.damage_source;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SummonedDamageSource extends EntityDamageSource
{
	protected final Entity summonerEntity;

	public SummonedDamageSource(String damageTypeIn, Entity damageSourceEntityIn, Entity summonerEntityIn)
	{
		super(damageTypeIn, damageSourceEntityIn);
		// The summoner is stored as given, and m_6157_ calls m_5446_ on it with no null check, so
		// it must be non-null.
		this.summonerEntity = summonerEntityIn;
	}

	@Override
	public Component m_6157_(LivingEntity entityLivingBaseIn)
	{
		// The item comes only from a LivingEntity f_19391_; for any other entity the stack is
		// ItemStack.f_41583_.
		ItemStack itemstack = this.f_19391_ instanceof LivingEntity ? ((LivingEntity) this.f_19391_).m_21205_() : ItemStack.f_41583_;
		String s = "death.attack." + this.f_19326_;
		// With f_19326_ "x", a stack that is not m_41619_ and passes m_41788_ gives key
		// "death.attack.x.item" with four arguments, the item's m_41611_ last; any other stack
		// gives "death.attack.x" with three.
		return !itemstack.m_41619_() && itemstack.m_41788_() ? new TranslatableComponent(s + ".item", entityLivingBaseIn.m_5446_(), this.summonerEntity.m_5446_(), this.f_19391_.m_5446_(), itemstack.m_41611_()) : new TranslatableComponent(s, entityLivingBaseIn.m_5446_(), this.summonerEntity.m_5446_(), this.f_19391_.m_5446_());
	}
}
