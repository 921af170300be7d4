/*
 * Returns true exactly when the illager is a SkiesIllagerBossEntity, and false for every other
 * SpellcasterIllager.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.entities.util.base.SkiesIllagerBossEntity;

import net.minecraft.world.entity.monster.SpellcasterIllager;

public class SpellcasterIllagerHooks
{
	public static boolean shouldCancelParticles(SpellcasterIllager illager)
	{
		if (illager instanceof SkiesIllagerBossEntity)
			return true;
		else
			return false;
	}
}
