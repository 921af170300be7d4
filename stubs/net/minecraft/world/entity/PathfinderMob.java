// Stand-in for Minecraft's net.minecraft.world.entity.PathfinderMob: a mob that walks by paths; path-finding does nothing.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;

public abstract class PathfinderMob extends Mob
{
	protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level)
	{
		super(type, level);
	}

	public boolean m_21691_()
	{
		return !this.m_21573_().m_26571_();
	}

	public float m_5610_(BlockPos pos, LevelReader level)
	{
		return 0.0F;
	}
}
