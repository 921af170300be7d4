// Stand-in for Forge's net.minecraftforge.client.event.RenderPlayerEvent: posted around drawing a player; cancelling Pre skips the drawing.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class RenderPlayerEvent extends PlayerEvent
{
	public RenderPlayerEvent(Player player)
	{
		super(player);
	}

	@Cancelable
	public static class Pre extends RenderPlayerEvent
	{
		public Pre(Player player)
		{
			super(player);
		}
	}
}
