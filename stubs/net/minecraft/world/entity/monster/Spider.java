// Stand-in for Minecraft's net.minecraft.world.entity.monster.Spider: the spider, which takes as target whoever hurt it or the nearest player or iron golem it sees, and bites its target in reach.
package net.minecraft.world.entity.monster;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Spider extends Monster
{
	public Spider(EntityType<? extends Spider> type, Level level)
	{
		super(type, level);
	}

	/**
	 * The game's spider goals of taking a target and biting it: unridden, it bites within its
	 * reach of four blocks and the target's width.
	 */
	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true)
		{
			@Override
			public boolean m_8036_()
			{
				return super.m_8036_() && !this.f_25540_.m_20160_();
			}

			@Override
			protected double m_6639_(LivingEntity target)
			{
				return 4.0F + target.m_20205_();
			}
		});
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// Plain target goals here, unlike the game's spider, which ignores players and golems
		// while it stands in bright light.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	public static class SpiderEffectsGroupData implements SpawnGroupData
	{
		@Nullable
		public MobEffect f_33827_;

		public void m_33829_(Random random)
		{
		}
	}
}
