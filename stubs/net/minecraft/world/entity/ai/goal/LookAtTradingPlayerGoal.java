// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal: the look-at-trading-player goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;

public class LookAtTradingPlayerGoal extends LookAtPlayerGoal
{
	/**
	 * Inherits false, so it never looks at the trader.
	 */
	public LookAtTradingPlayerGoal(AbstractVillager mob)
	{
		super(mob, Player.class, 8.0F);
	}
}
