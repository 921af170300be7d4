/*
 * Defines a small spider summon that behaves as a vanilla spider but has its own stats, sounds and
 * a fixed eye height. Its ally rule toward the arachnarch lets area checks that skip anything
 * allied to the caster or owner, such as the venom bomb's burst, pass over it. Its effect rule
 * keeps deadly venom off it.
 */
package com.zalrovia.blue_skies.entities.hostile.boss.summons;

import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBossMob;
import com.zalrovia.blue_skies.registries.SkiesEffects;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;

/**
 * A small spider hatched from the arachnarch's venom, and an ally of it. It climbs and fights as a
 * spider, and venom does not harm it.
 */
public class NestedSpiderEntity extends Spider implements ISkyBossMob
{
	public NestedSpiderEntity(EntityType<? extends NestedSpiderEntity> type, Level world)
	{
		super(type, world);
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Starts from the monster defaults and sets max health 8, movement speed 0.35 and attack
		// damage 2.
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22279_, 0.35D).m_22268_(Attributes.f_22281_, 2.0D);
	}

	@Override
	public boolean m_7301_(MobEffectInstance effect)
	{
		// Both named effects are refused outright, and any other effect still needs the spider's
		// own approval.
		return effect.m_19544_() != MobEffects.f_19614_ && effect.m_19544_() != SkiesEffects.DEADLY_VENOM && super.m_7301_(effect);
	}

	@Override
	public boolean m_7307_(Entity entityIn)
	{
		// Toward an arachnarch the team check is replaced: they are allied only when neither has a
		// team, so two on the same team are not allied here. Any other entity gets the normal team
		// check.
		return entityIn instanceof ArachnarchEntity ? this.m_5647_() == null && entityIn.m_5647_() == null : super.m_7307_(entityIn);
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		// The eye height is the same for every pose and size.
		return 0.35F;
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_NESTED_SPIDER_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_NESTED_SPIDER_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_NESTED_SPIDER_DEATH;
	}
}
