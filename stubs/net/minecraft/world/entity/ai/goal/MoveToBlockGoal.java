// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MoveToBlockGoal: the go-to-a-block goal, searching its range now and then for a block it takes, reached when the mob stands by it; it walks no path here.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal
{
	protected final PathfinderMob mob;
	private final int searchRange;
	protected int f_25600_;
	protected BlockPos f_25602_ = BlockPos.f_121853_;
	private int tryTicks;
	private int maxStayTicks;

	public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange)
	{
		this.mob = mob;
		this.searchRange = searchRange;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
	}

	@Override
	public boolean m_8036_()
	{
		if (this.f_25600_ > 0)
		{
			this.f_25600_--;
			return false;
		}
		this.f_25600_ = reducedTickDelay(200 + this.mob.m_21187_().nextInt(200));
		return this.findNearestBlock();
	}

	@Override
	public boolean m_8045_()
	{
		return this.tryTicks >= -this.maxStayTicks && this.tryTicks <= 1200 && this.m_6465_(this.mob.f_19853_, this.f_25602_);
	}

	@Override
	public void m_8056_()
	{
		this.tryTicks = 0;
		this.maxStayTicks = this.mob.m_21187_().nextInt(this.mob.m_21187_().nextInt(1200) + 1200) + 1200;
	}

	@Override
	public boolean m_183429_()
	{
		return true;
	}

	@Override
	public void m_8037_()
	{
		if (this.m_6669_().m_123306_(this.mob.m_20182_(), this.m_8052_()))
			this.tryTicks--;
		else
			this.tryTicks++;
	}

	/**
	 * Empty and never called here; the game's start calls it to walk the mob to the block.
	 */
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

	/**
	 * As the game searches: ring by ring out from the mob, on the level below its feet, then its
	 * feet's, then two below, the first block it takes within its restriction.
	 */
	private boolean findNearestBlock()
	{
		BlockPos origin = this.mob.m_142538_();
		for (int y = 0; y <= 1; y = y > 0 ? -y : 1 - y)
			for (int ring = 0; ring < this.searchRange; ring++)
				for (int x = 0; x <= ring; x = x > 0 ? -x : 1 - x)
					for (int z = x < ring && x > -ring ? ring : 0; z <= ring; z = z > 0 ? -z : 1 - z)
					{
						BlockPos pos = origin.m_142082_(x, y - 1, z);
						if (this.mob.m_21444_(pos) && this.m_6465_(this.mob.f_19853_, pos))
						{
							this.f_25602_ = pos;
							return true;
						}
					}
		return false;
	}

	protected abstract boolean m_6465_(LevelReader level, BlockPos pos);
}
