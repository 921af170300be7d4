/*
 * Look control for mobs that implement IStunnableMob: it ignores look requests while the mob is
 * stunned or while its m_20197_() collection is non-empty, and otherwise defers to LookControl.
 */
package com.zalrovia.blue_skies.entities.util;

import com.zalrovia.blue_skies.entities.util.interfaces.IStunnableMob;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.LookControl;

public class StunnableLookController extends LookControl
{

	public StunnableLookController(Mob mob)
	{
		super(mob);
	}
	
	@Override
	public void m_24950_(double x, double y, double z, float deltaYaw, float deltaPitch)
	{
		// The cast assumes the controlled mob implements IStunnableMob; any other mob throws
		// ClassCastException here.
		IStunnableMob boss = (IStunnableMob)f_24937_;
		
		if (boss.isStunned() || !f_24937_.m_20197_().isEmpty())
		{
			return;
		}
		
		super.m_24950_(x, y, z, deltaYaw, deltaPitch);
	}

}
