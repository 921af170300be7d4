// Stand-in for Minecraft's net.minecraft.world.entity.ai.sensing.Sensing: a mob's line of sight, clear when no block it collides with stands between its eyes and the entity's.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class Sensing
{
	private final Mob mob;

	public Sensing(Mob mob)
	{
		this.mob = mob;
	}

	public boolean m_148306_(Entity entity)
	{
		if (entity.f_19853_ != this.mob.f_19853_)
			return false;
		Vec3 from = this.mob.m_146892_(), ray = entity.m_146892_().m_82546_(from);
		int steps = (int) Math.ceil(ray.m_82553_() * 4.0D);
		for (int i = 1; i < steps; i++)
		{
			BlockPos pos = new BlockPos(from.m_82549_(ray.m_82490_((double) i / steps)));
			if (!this.mob.f_19853_.m_8055_(pos).m_60812_(this.mob.f_19853_, pos).m_83281_())
				return false;
		}
		return true;
	}
}
