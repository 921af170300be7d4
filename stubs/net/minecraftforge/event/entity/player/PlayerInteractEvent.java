// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerInteractEvent: posted when a player uses a hand on an entity or a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent
{
	private final InteractionHand hand;
	private InteractionResult cancellationResult = InteractionResult.PASS;

	public PlayerInteractEvent(Player player, InteractionHand hand)
	{
		super(player);
		this.hand = hand;
	}

	public InteractionHand getHand()
	{
		return this.hand;
	}

	public InteractionResult getCancellationResult()
	{
		return this.cancellationResult;
	}

	public void setCancellationResult(InteractionResult result)
	{
		this.cancellationResult = result;
	}

	@Cancelable
	public static class EntityInteractSpecific extends PlayerInteractEvent
	{
		private final Entity target;

		public EntityInteractSpecific(Player player, InteractionHand hand, Entity target)
		{
			super(player, hand);
			this.target = target;
		}

		public Entity getTarget()
		{
			return this.target;
		}
	}

	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent
	{
		/**
		 * This stub keeps no block hit, unlike Forge's RightClickBlock, which holds it and lets
		 * listeners deny the block's or the item's use.
		 */
		public RightClickBlock(Player player, InteractionHand hand)
		{
			super(player, hand);
		}
	}
}
