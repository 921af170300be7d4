/*
 * Lets SHOVELER and NIGHTWATCHER villagers keep wandering only for the f_26360_ memory type, and
 * only while their distance to that memory's stored position is under 30.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.registries.SkiesVillagers;
import com.zalrovia.blue_skies.util.EntityUtil;

import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;

public class SetWalkTargetFromBlockMemoryHooks
{
	public static boolean canContinueToWander(Villager villager, MemoryModuleType<GlobalPos> memoryModuleType)
	{
		if (villager.m_7141_().m_35571_() == SkiesVillagers.SHOVELER || villager.m_7141_().m_35571_() == SkiesVillagers.NIGHTWATCHER)
		{
			// With no stored f_26360_ entry the distance defaults to 0, which passes the under-30
			// test, so those professions still return true for that memory type.
			double jobPosDistance = villager.m_6274_().m_21952_(MemoryModuleType.f_26360_).isPresent() ? EntityUtil.getDistanceToPos(villager.m_142538_(), villager.m_6274_().m_21952_(MemoryModuleType.f_26360_).get().m_122646_()) : 0;

			// only let them wander around if they're not too far away from their workstation
			if (memoryModuleType == MemoryModuleType.f_26360_ && jobPosDistance < 30)
				return true;
		}

		return false;
	}
}
