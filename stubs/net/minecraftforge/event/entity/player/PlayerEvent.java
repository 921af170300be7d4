// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerEvent: the base of the events about one player, and the player's life-cycle events.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
	private final Player player;

	public PlayerEvent(Player player)
	{
		super(player);
		this.player = player;
	}

	public Player getPlayer()
	{
		return this.player;
	}

	public static class HarvestCheck extends PlayerEvent
	{
		private final BlockState state;
		private boolean success;

		public HarvestCheck(Player player, BlockState state, boolean success)
		{
			super(player);
			this.state = state;
			this.success = success;
		}

		public BlockState getTargetBlock()
		{
			return this.state;
		}

		public boolean canHarvest()
		{
			return this.success;
		}

		public void setCanHarvest(boolean success)
		{
			this.success = success;
		}
	}

	public static class Clone extends PlayerEvent
	{
		private final Player original;
		private final boolean wasDeath;

		public Clone(Player newPlayer, Player oldPlayer, boolean wasDeath)
		{
			super(newPlayer);
			this.original = oldPlayer;
			this.wasDeath = wasDeath;
		}

		public Player getOriginal()
		{
			return this.original;
		}

		public boolean isWasDeath()
		{
			return this.wasDeath;
		}
	}

	public static class PlayerLoggedInEvent extends PlayerEvent
	{
		public PlayerLoggedInEvent(Player player)
		{
			super(player);
		}
	}

	public static class PlayerRespawnEvent extends PlayerEvent
	{
		/**
		 * This stub has no end-conquered flag, unlike Forge's respawn event, which takes one and
		 * gives it back.
		 */
		public PlayerRespawnEvent(Player player)
		{
			super(player);
		}
	}

	public static class PlayerChangedDimensionEvent extends PlayerEvent
	{
		/**
		 * This stub keeps neither dimension, unlike Forge's event, which takes the level keys left
		 * and entered and gives them back.
		 */
		public PlayerChangedDimensionEvent(Player player)
		{
			super(player);
		}
	}
}
