/*
 * Sends a villager with the nightwatcher profession through a two-phase routine during work time.
 * On start, it picks a random villager within a box 35 wide each side horizontally and 5
 * vertically. That villager must pass m_5803_ and must not already be in robbedVilagers. Each
 * update then walks to that villager (phase 0). On contact it records the villager's UUID and
 * plays a sound, then retreats (phase 1) to its job site or a random spot before clearing the
 * target. robbedVilagers is cleared whenever m_46461_ holds, so until then a recorded villager is
 * skipped by start.
 */
package com.zalrovia.blue_skies.entities.ai;

import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.registries.SkiesVillagers;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NightwatcherRobGoal extends Goal
{
	private final Villager villager;
	private final double speed;
	private Villager targetVillager;
	/**
	 * 0 means approach and 1 means retreat; m_8045_ also ends the goal once it reaches 2.
	 */
	private int taskID = 0;
	private Vec3 awayVec = null;
	
	private List<UUID> robbedVilagers = Lists.newArrayList();
	private int robbingDelay = 0;

	public NightwatcherRobGoal(Villager creatureIn, double speedIn)
	{
		this.speed = speedIn;
		this.villager = creatureIn;

		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Flag.LOOK));
	}

	@Override
	public void m_8056_()
	{
		AABB radiusCheck = new AABB(this.villager.m_142538_()).m_82377_(35D, 5D, 35D);
		List<Entity> entityList = this.villager.f_19853_.m_6249_(villager, radiusCheck, (entity) -> entity instanceof Villager && ((Villager) entity).m_5803_());

		if (!entityList.isEmpty() && this.robbingDelay <= 0)
		{			
			// The pick is uniform over all matches. If it lands on an already-recorded villager,
			// targetVillager keeps its previous value, which may be null, and m_8045_ then fails.
			Villager target = (Villager) entityList.get(villager.f_19853_.f_46441_.nextInt(entityList.size()));

			if (!this.robbedVilagers.contains(target.m_142081_()))
				this.targetVillager = target;
		}
	}

	public void m_8037_()
	{		
		if (this.robbingDelay > 0)
		{
			robbingDelay--;
		}
		
		if (villager.f_19853_.m_46461_() && !this.robbedVilagers.isEmpty())
		{
			this.robbedVilagers.clear();
		}
		
		// A target that fails m_6084_ resets all three fields, so the next start begins from phase
		// 0.
		if (this.targetVillager != null && !this.targetVillager.m_6084_())
		{
			this.targetVillager = null;
			this.awayVec = null;
			this.taskID = 0;
		}

		// Both phases advance only while the target still passes m_5803_; otherwise the update
		// does nothing further.
		if (this.targetVillager != null && this.targetVillager.m_5803_())
		{			
			if (this.taskID <= 0)
			{
				double distance = EntityUtil.getDistanceToPos(this.villager.m_142538_(), this.targetVillager.m_142538_());

				// Below 1.0 counts as contact; for example, standing in the same block gives 0.
				if (distance < 1.0D)
				{
					this.robbedVilagers.add(this.targetVillager.m_142081_());

					this.villager.m_5496_(SoundEvents.f_12019_, 1.0F, 1.0F);
					this.taskID = 1;
				}

				if (this.taskID <= 0)
				{
					// Within 3 the villager steers straight at the target; beyond that it builds a
					// path.
					if (distance < 3.0D)
						this.villager.m_21566_().m_6849_(this.targetVillager.m_20185_(), this.targetVillager.m_20186_(), this.targetVillager.m_20189_(), this.speed);
					else
					{
						this.villager.m_21573_().m_5624_(this.targetVillager, this.speed);
					}
					
					this.villager.m_21563_().m_24960_(this.targetVillager, 40F, 40F);
				}
			}
			else if (this.taskID == 1)
			{
				// awayVec is chosen once per retreat: the centre of the remembered job-site
				// position if that memory exists, otherwise a LandRandomPos spot away from the
				// target. If that yields null, the choice is simply retried next update.
				if (this.awayVec == null)
				{
					if (this.villager.m_6274_().m_21952_(MemoryModuleType.f_26360_).isPresent())
					{
						this.awayVec = Vec3.m_82512_(this.villager.m_6274_().m_21952_(MemoryModuleType.f_26360_).get().m_122646_());
					}
					else
					{
						this.awayVec = LandRandomPos.m_148521_(this.villager, 20, 7, targetVillager.m_20182_());
					}
				}
				else
				{
					// The villager moves at a fixed 0.7 rather than speed. On arrival, everything
					// resets, and the null target ends the goal through m_8045_.
					if (EntityUtil.getDistanceToPos(this.villager.m_142538_(), new BlockPos(this.awayVec)) > 1.0F)
					{
						this.villager.m_21573_().m_26519_(this.awayVec.f_82479_, this.awayVec.f_82480_, this.awayVec.f_82481_, 0.7F);
					}
					else
					{
						this.targetVillager = null;
						this.awayVec = null;
						this.taskID = 0;
					}
				}
			}
		}
	}
	
	public boolean m_8036_()
	{
		if (this.villager.m_7141_().m_35571_() != SkiesVillagers.NIGHTWATCHER)
			return false;
		else
			return EntityUtil.isVillagerWorkTime(this.villager);
	}

	@Override
	public boolean m_8045_()
	{
		return this.targetVillager != null && this.taskID < 2 && EntityUtil.isVillagerWorkTime(this.villager) && this.villager.m_7141_().m_35571_() == SkiesVillagers.NIGHTWATCHER && super.m_8045_();
	}

	public boolean m_183429_()
	{
		return true;
	}
}
