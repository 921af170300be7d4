// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl: where a mob is asked to look; turns nothing.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl
{
	protected final Mob f_24937_;

	public LookControl(Mob mob)
	{
		this.f_24937_ = mob;
	}

	public void m_24964_(Vec3 pos)
	{
		this.m_24950_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 10.0F, 40.0F);
	}

	public void m_24960_(Entity entity, float deltaYaw, float deltaPitch)
	{
		this.m_24950_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.85D, entity.m_20189_(), deltaYaw, deltaPitch);
	}

	/**
	 * Does nothing here, so no head turns; Minecraft's stores the point and turns the head toward
	 * it each tick.
	 */
	public void m_24950_(double x, double y, double z, float deltaYaw, float deltaPitch)
	{
	}
}
