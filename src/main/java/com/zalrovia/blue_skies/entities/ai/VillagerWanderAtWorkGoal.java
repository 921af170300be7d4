/*
 * Lets nightwatcher and shoveler villagers stroll randomly during work time via
 * WaterAvoidingRandomStrollGoal, with 0.1 passed to the parent. They do so only while within 30 of
 * their remembered job site. A villager with no job-site memory counts as distance 0, so that
 * limit never stops it. m_8036_ also requires m_24995_ to be false, which m_8045_ does not check.
 */
package com.zalrovia.blue_skies.entities.ai;

import com.zalrovia.blue_skies.registries.SkiesVillagers;
import com.zalrovia.blue_skies.util.EntityUtil;

import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;

public class VillagerWanderAtWorkGoal extends WaterAvoidingRandomStrollGoal
{
	private final Villager villager;

	public VillagerWanderAtWorkGoal(Villager creature, double speedIn)
	{
		super(creature, speedIn, 0.1F);
		this.villager = creature;
	}

	@Override
	public boolean m_8036_()
	{
		if (villager.m_7141_().m_35571_() != SkiesVillagers.NIGHTWATCHER && villager.m_7141_().m_35571_() != SkiesVillagers.SHOVELER)
			return false;
		else
		{
			// For example, a villager 31 from its job site can neither start nor keep wandering.
			double jobPosDistance = villager.m_6274_().m_21952_(MemoryModuleType.f_26360_).isPresent() ? EntityUtil.getDistanceToPos(this.villager.m_142538_(), villager.m_6274_().m_21952_(MemoryModuleType.f_26360_).get().m_122646_()) : 0D;
			if (jobPosDistance > 30D)
			{
				return false;
			}

			return this.isWorkTime() && !villager.m_21566_().m_24995_() && super.m_8036_();
		}
	}

	@Override
	public boolean m_8045_()
	{
		if (villager.m_7141_().m_35571_() != SkiesVillagers.NIGHTWATCHER && villager.m_7141_().m_35571_() != SkiesVillagers.SHOVELER)
			return false;
		else
		{
			double jobPosDistance = villager.m_6274_().m_21952_(MemoryModuleType.f_26360_).isPresent() ? EntityUtil.getDistanceToPos(this.villager.m_142538_(), villager.m_6274_().m_21952_(MemoryModuleType.f_26360_).get().m_122646_()) : 0D;
			if (jobPosDistance > 30D)
			{
				return false;
			}
		}

		return this.isWorkTime() && super.m_8045_();
	}

	private boolean isWorkTime()
	{
		return EntityUtil.isVillagerWorkTime(this.villager);
	}
}
