// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MoveToBlockGoal: the walk-to-a-block goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal
{
	protected int f_25600_;
	protected BlockPos f_25602_ = BlockPos.f_121853_;

	public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange)
	{
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
	}

	@Override
	public boolean m_8036_()
	{
		return false;
	}

	protected void m_25624_()
	{
	}

	public double m_8052_()
	{
		return 1.0D;
	}

	protected BlockPos m_6669_()
	{
		return this.f_25602_.m_7494_();
	}

	protected abstract boolean m_6465_(LevelReader level, BlockPos pos);
}
