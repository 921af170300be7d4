// Stand-in for Minecraft's net.minecraft.world.entity.monster.SpellcasterIllager: an illager that casts spells, casting while the time its spell takes, counted down in its server step, runs.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public abstract class SpellcasterIllager extends Raider
{
	protected int spellCastingTickCount;

	protected SpellcasterIllager(EntityType<? extends SpellcasterIllager> type, Level level)
	{
		super(type, level);
	}

	public boolean m_33736_()
	{
		return this.spellCastingTickCount > 0;
	}

	@Override
	protected void m_8024_()
	{
		super.m_8024_();
		if (this.spellCastingTickCount > 0)
			this.spellCastingTickCount--;
	}

	protected abstract SoundEvent m_7894_();

	public enum IllagerSpell
	{
		NONE,
		FANGS,
		BLINDNESS;
	}

	protected static class SpellcasterCastingSpellGoal extends Goal
	{
		private final SpellcasterIllager illager;

		public SpellcasterCastingSpellGoal(SpellcasterIllager illager)
		{
			this.illager = illager;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		/**
		 * Minecraft's casting goal also stops the illager's navigation and faces its target; this
		 * one only decides when to run.
		 */
		@Override
		public boolean m_8036_()
		{
			return this.illager.m_33736_();
		}
	}

	/**
	 * As the game's spell goal: at a living target, when no spell is being cast and the spell's
	 * interval has passed, it starts casting, and casts once its warm-up has run down.
	 */
	protected abstract static class SpellcasterUseSpellGoal extends Goal
	{
		private final SpellcasterIllager illager;
		private int attackWarmupDelay;
		private int nextAttackTickCount;

		protected SpellcasterUseSpellGoal(SpellcasterIllager illager)
		{
			this.illager = illager;
		}

		@Override
		public boolean m_8036_()
		{
			LivingEntity target = this.illager.m_5448_();
			return target != null && target.m_6084_() && !this.illager.m_33736_() && this.illager.f_19797_ >= this.nextAttackTickCount;
		}

		@Override
		public boolean m_8045_()
		{
			LivingEntity target = this.illager.m_5448_();
			return target != null && target.m_6084_() && this.attackWarmupDelay > 0;
		}

		@Override
		public void m_8056_()
		{
			// Fixed at 20 here; Minecraft's goal asks its cast warm-up time, plays the prepare
			// sound and sets the spell.
			this.attackWarmupDelay = this.adjustedTickDelay(20);
			this.illager.spellCastingTickCount = this.m_8089_();
			this.nextAttackTickCount = this.illager.f_19797_ + this.m_8067_();
		}

		@Override
		public void m_8037_()
		{
			if (--this.attackWarmupDelay == 0)
				this.m_8130_();
		}

		protected abstract void m_8130_();

		protected abstract int m_8089_();

		protected abstract int m_8067_();

		protected abstract SoundEvent m_7030_();

		protected abstract SpellcasterIllager.IllagerSpell m_7269_();
	}
}
