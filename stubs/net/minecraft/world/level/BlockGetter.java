// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter: reads block states, fluids and block entities by position.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor
{
	@Nullable
	BlockEntity m_7702_(BlockPos pos);

	BlockState m_8055_(BlockPos pos);

	default FluidState m_6425_(BlockPos pos)
	{
		return this.m_8055_(pos).m_60819_();
	}

	default int m_7469_()
	{
		return 15;
	}

	/**
	 * As the game's clip: walks the ray block by block from its start and answers the first block
	 * the context stops at, with the face the ray entered it by, or a miss at the ray's end.
	 */
	default BlockHitResult clip(ClipContext context)
	{
		Vec3 from = context.getFrom();
		double[] start = { from.f_82479_, from.f_82480_, from.f_82481_ };
		double[] delta = { context.getTo().f_82479_ - start[0], context.getTo().f_82480_ - start[1], context.getTo().f_82481_ - start[2] };
		int[] cell = new int[3];
		double[] next = new double[3];
		double[] step = new double[3];
		for (int i = 0; i < 3; i++)
		{
			cell[i] = (int) Math.floor(start[i]);
			step[i] = delta[i] == 0.0D ? Double.POSITIVE_INFINITY : 1.0D / Math.abs(delta[i]);
			next[i] = delta[i] == 0.0D ? Double.POSITIVE_INFINITY : (delta[i] > 0.0D ? cell[i] + 1 - start[i] : start[i] - cell[i]) * step[i];
		}
		int axis = Math.abs(delta[0]) >= Math.abs(delta[1]) && Math.abs(delta[0]) >= Math.abs(delta[2]) ? 0 : Math.abs(delta[1]) >= Math.abs(delta[2]) ? 1 : 2;
		for (double t = 0.0D; t <= 1.0D; )
		{
			BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
			Direction face = Direction.getNearest(axis == 0 ? -Math.signum(delta[0]) : 0, axis == 1 ? -Math.signum(delta[1]) : 0, axis == 2 ? -Math.signum(delta[2]) : 0);
			// A stopping block is hit where the ray enters its cell; the game clips against the
			// block's own shape.
			if (context.stopsAt(this.m_8055_(pos), this, pos))
				return new BlockHitResult(new Vec3(start[0] + delta[0] * t, start[1] + delta[1] * t, start[2] + delta[2] * t), face, pos, false);
			axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
			t = next[axis];
			next[axis] += step[axis];
			cell[axis] += delta[axis] > 0.0D ? 1 : -1;
		}
		return BlockHitResult.m_82426_(context.getTo(), Direction.getNearest(delta[0], delta[1], delta[2]), new BlockPos(context.getTo()));
	}
}
