/*
 * Flags two particle types for cancelling: BRISK_PETAL when level.m_45527_ is false for the block
 * at x, y, z, and SEARING_SMOKE whenever y exceeds 55, while every other particle gives false.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.registries.SkiesParticles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;

public class ClientLevelHooks
{
	public static boolean shouldCancelParticle(ParticleOptions particleData, double x, double y, double z, ClientLevel level)
	{
		if (particleData.equals(SkiesParticles.BRISK_PETAL) && !level.m_45527_(new BlockPos(x, y, z)))
			return true;
		else if (particleData.equals(SkiesParticles.SEARING_SMOKE) && y > 55)
			return true;

		return false;
	}
}
