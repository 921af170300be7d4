/*
 * Replaces the parent tempt goal's per-update step. Each update, the mob turns toward f_25925_ and
 * then does one of three things: it halts navigation when close, it steers straight at f_25925_
 * when m_148306_ holds and f_19862_ is false, or it otherwise paths toward it at speed.
 */
package com.zalrovia.blue_skies.entities.ai;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.item.crafting.Ingredient;

public class FollowDirectlyTemptGoal extends TemptGoal
{
	
	private final double speed;

	public FollowDirectlyTemptGoal(PathfinderMob creatureIn, double speedIn, Ingredient temptItemsIn)
	{
		super(creatureIn, speedIn, temptItemsIn, false);
		this.speed = speedIn;
	}

	public void m_8037_()
	{

    	// The turn limit is 20 more than the value from m_8085_, so the mob may turn wider than
    	// that base limit allows.
    	this.f_25924_.m_21563_().m_24960_(this.f_25925_, (float)(this.f_25924_.m_8085_() + 20), (float)this.f_25924_.m_8132_());
    	
        // 6.25 is 2.5 squared, so the threshold is compared against a squared quantity.
        if (this.f_25924_.m_20280_(this.f_25925_) < 6.25D)
        {
        	this.f_25924_.m_21573_().m_26573_();
        }
        else if (this.f_25924_.m_21574_().m_148306_(this.f_25925_) && !this.f_25924_.f_19862_)
        {
        	this.f_25924_.m_21566_().m_6849_(this.f_25925_.m_20185_(), this.f_25925_.m_20186_(), this.f_25925_.m_20189_(),this.speed);
        }
        else
        {
        	this.f_25924_.m_21573_().m_5624_(this.f_25925_, this.speed);
        }
		
	}
}
