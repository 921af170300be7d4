// Stand-in for Forge's net.minecraftforge.network.NetworkEvent: holds the Context handed to a message's handler.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event
{
	public static class Context
	{
		@Nullable
		private final ServerPlayer sender;

		public Context(@Nullable ServerPlayer sender)
		{
			this.sender = sender;
		}

		/**
		 * Runs the work at once on the calling thread, where Forge queues it for the main thread.
		 */
		public CompletableFuture<Void> enqueueWork(Runnable runnable)
		{
			runnable.run();
			return CompletableFuture.completedFuture(null);
		}

		public void setPacketHandled(boolean packetHandled)
		{
		}

		@Nullable
		public ServerPlayer getSender()
		{
			return this.sender;
		}
	}
}
