// Stand-in for Minecraft's net.minecraft.world.level.CollisionGetter: collision queries (nothing collides here).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface CollisionGetter extends BlockGetter
{
	default boolean m_45772_(AABB box)
	{
		return true;
	}

	default boolean m_45756_(Entity entity, AABB box)
	{
		return true;
	}
}
