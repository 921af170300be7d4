// Stand-in for Minecraft's net.minecraft.world.entity.AgeableMob: a mob with an age (baby or adult).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob
{
	private int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level)
	{
		super(type, level);
	}

	@Nullable
	public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob mate);

	/**
	 * Unlike the game, where a forced age-up also builds forced age and its particle timer, this
	 * stub ignores forced.
	 */
	public void m_146740_(int amount, boolean forced)
	{
		this.age = Math.min(0, this.age + amount * 20);
	}

	@Override
	public boolean m_6162_()
	{
		return this.age < 0;
	}

	@Override
	public void m_6863_(boolean baby)
	{
		this.age = baby ? -24000 : 0;
	}

	public static class AgeableMobGroupData implements SpawnGroupData
	{
		private final boolean shouldSpawnBaby;
		private final float babySpawnChance;

		public AgeableMobGroupData(boolean shouldSpawnBaby, float babySpawnChance)
		{
			this.shouldSpawnBaby = shouldSpawnBaby;
			this.babySpawnChance = babySpawnChance;
		}

		public AgeableMobGroupData(boolean shouldSpawnBaby)
		{
			this(shouldSpawnBaby, 0.05F);
		}

		public AgeableMobGroupData(float babySpawnChance)
		{
			this(true, babySpawnChance);
		}
	}
}
