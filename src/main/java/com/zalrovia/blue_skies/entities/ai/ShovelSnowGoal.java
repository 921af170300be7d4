/*
 * Sends a villager with the shoveler profession, during work time and while m_46471_ is false, to
 * coarse turquoise dirt topped by a snow layer, found by MoveToBlockGoal's search with range 20.
 * Once close enough, it removes the snow layer. currentTask gates the block test: at -1 or 0,
 * m_6465_ may accept a block and sets it to 0. It is reset to -1 before each fresh search and
 * after each removal.
 */
package com.zalrovia.blue_skies.entities.ai;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesVillagers;
import com.zalrovia.blue_skies.util.EntityUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ForgeEventFactory;

public class ShovelSnowGoal extends MoveToBlockGoal
{
	private final Villager villager;
	private int currentTask;

	public ShovelSnowGoal(Villager villagerIn, double speedIn)
	{
		super(villagerIn, speedIn, 20);
		this.villager = villagerIn;
	}

	@Override
	public boolean m_8036_()
	{
		if (villager.m_7141_().m_35571_() == SkiesVillagers.SHOVELER && !villager.f_19853_.m_46471_())
		{
			// A new search is due once f_25600_ has run down; the Forge mob-griefing event must
			// allow it, or the goal won't start.
			if (this.f_25600_ <= 0)
			{
				if (!ForgeEventFactory.getMobGriefingEvent(this.villager.f_19853_, this.villager))
				{
					return false;
				}
				this.currentTask = -1;
			}
			return EntityUtil.isVillagerWorkTime(this.villager) && super.m_8036_();

		}
		return false;
	}

	@Override
	public boolean m_8045_()
	{
		return !villager.f_19853_.m_46471_() && EntityUtil.isVillagerWorkTime(this.villager) && villager.m_7141_().m_35571_() == SkiesVillagers.SHOVELER && super.m_8045_();
	}

	@Override
	public void m_8037_()
	{
		super.m_8037_();

		// Looks at the centre of the block one above f_25602_.
		this.villager.m_21563_().m_24950_((double) this.f_25602_.m_123341_() + 0.5D, this.f_25602_.m_123342_() + 1, (double) this.f_25602_.m_123343_() + 0.5D, 10F, this.villager.m_8132_());

		this.m_25624_();

		// Close enough means within 1 of m_6669_ offset by 0.5 on x and z, or m_123306_ holding
		// within m_8052_.
		if (EntityUtil.getDistanceToPos(this.villager.m_142538_(), m_6669_().m_142022_(0.5D, 0D, 0.5D)) <= 1D || this.m_6669_().m_123306_(this.villager.m_20182_(), this.m_8052_()))
		{
			Level world = this.villager.f_19853_;
			BlockPos blockpos = this.m_6669_();

			// Only a snow layer at m_6669_ is removed. Either way, f_25600_ is set to 20, which
			// holds off the next search.
			if (world.m_8055_(blockpos).m_60734_() instanceof SnowLayerBlock)
			{
				world.m_46961_(blockpos, false);
			}

			this.currentTask = -1;
			this.f_25600_ = 20;
		}
	}

	@Override
	public void m_8056_()
	{
		this.villager.m_21573_().m_26573_();
		super.m_8056_();
		this.villager.m_21563_().m_24950_((double) this.m_6669_().m_123341_() + 0.5D, this.m_6669_().m_123342_(), (double) this.m_6669_().m_123343_() + 0.5D, 10F, this.villager.m_8132_());
	}

	@Override
	public void m_8041_()
	{
		super.m_8041_();
	}

	@Override
	protected boolean m_6465_(LevelReader worldIn, BlockPos pos)
	{
		Block block = worldIn.m_8055_(pos).m_60734_();

		if (block == SkiesBlocks.coarse_turquoise_dirt)
		{
			// The snow must sit directly above the dirt; the shifted pos is used only inside this
			// check.
			pos = pos.m_7494_();

			BlockState iblockstate = worldIn.m_8055_(pos);
			block = iblockstate.m_60734_();

			if (block instanceof SnowLayerBlock && (currentTask == 0 || currentTask < 0))
			{
				currentTask = 0;
				return true;
			}
		}

		return false;
	}

}
