// Stand-in for Minecraft's net.minecraft.world.entity.monster.SpellcasterIllager: an illager that casts spells; casting does nothing.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public abstract class SpellcasterIllager extends Raider
{
	protected SpellcasterIllager(EntityType<? extends SpellcasterIllager> type, Level level)
	{
		super(type, level);
	}

	public boolean m_33736_()
	{
		return false;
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

		@Override
		public boolean m_8036_()
		{
			return this.illager.m_33736_();
		}
	}

	protected abstract static class SpellcasterUseSpellGoal extends Goal
	{
		private final SpellcasterIllager illager;

		protected SpellcasterUseSpellGoal(SpellcasterIllager illager)
		{
			this.illager = illager;
		}

		@Override
		public boolean m_8036_()
		{
			return false;
		}

		protected abstract void m_8130_();

		protected abstract int m_8089_();

		protected abstract int m_8067_();

		protected abstract SoundEvent m_7030_();

		protected abstract SpellcasterIllager.IllagerSpell m_7269_();
	}
}
