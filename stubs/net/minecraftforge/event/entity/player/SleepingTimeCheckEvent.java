// Stand-in for Forge's net.minecraftforge.event.entity.player.SleepingTimeCheckEvent: asks whether a player may sleep now; its result overrides the time check.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class SleepingTimeCheckEvent extends PlayerEvent
{
	public SleepingTimeCheckEvent(Player player)
	{
		super(player);
	}
}
