// Stand-in for Minecraft's net.minecraft.world.level.CollisionGetter: collision queries: a box is free where no block in it has a collision shape that reaches into it.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface CollisionGetter extends BlockGetter
{
	default boolean m_45772_(AABB box)
	{
		return this.m_45756_(null, box);
	}

	/**
	 * Blocks only; the game also checks entities and world border.
	 */
	default boolean m_45756_(@Nullable Entity entity, AABB box)
	{
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_), Mth.m_14107_(box.f_82290_)), new BlockPos(Mth.m_14165_(box.f_82291_) - 1, Mth.m_14165_(box.f_82292_) - 1, Mth.m_14165_(box.f_82293_) - 1)))
			for (AABB shape : this.m_8055_(pos).m_60812_(this, pos).m_83299_())
				if (shape.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82381_(box))
					return false;
		return true;
	}
}
