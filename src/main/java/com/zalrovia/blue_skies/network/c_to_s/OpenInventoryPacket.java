/*
 * Three payload-free client requests that open a screen on the server. Vanilla opens the mount
 * container when the sender rides a SkiesMountEntity; otherwise it calls m_9230_ while the cursor
 * stack is held aside. Mount only opens the mount container. Arcs opens an ArcsMenuProvider screen
 * with the same cursor handling. Both cursor-handling paths finish by sending SetMouseStackPacket
 * and syncing SkiesPlayer data to the client.
 */
package com.zalrovia.blue_skies.network.c_to_s;

import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.client.gui.menu.ArcsMenuProvider;
import com.zalrovia.blue_skies.entities.util.base.SkiesMountEntity;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.s_to_c.SetMouseStackPacket;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class OpenInventoryPacket
{
	public static class Vanilla
	{
		/**
		 * Nothing is written, and the decoder builds a fresh instance without reading any bytes.
		 */
		public static void encoder(OpenInventoryPacket.Vanilla packet, FriendlyByteBuf buffer)
		{
		}

		public static OpenInventoryPacket.Vanilla decoder(FriendlyByteBuf buff)
		{
			return new OpenInventoryPacket.Vanilla();
		}

		public static void handler(OpenInventoryPacket.Vanilla packet, Supplier<NetworkEvent.Context> context)
		{
			context.get().enqueueWork(() -> {
				ServerPlayer player = context.get().getSender();
				if (player != null)
				{
					// A rider of a SkiesMountEntity gets the mount's container instead, and the
					// return skips all of the cursor handling below.
					if (player.m_20202_() != null && player.m_20202_() instanceof SkiesMountEntity)
					{
						SkiesMountEntity.openMountContainer(player, (SkiesMountEntity) player.m_20202_());
						return;
					}

					SkiesPlayer.ifPresent(player, skyPlayer -> {
						// The cursor stack from m_142621_ is copied with m_41777_, and f_36096_ is
						// set to empty before m_9230_. The copy is then set on f_36096_ as it
						// stands after that call.
						ItemStack mouseStack = player.f_36096_.m_142621_().m_41777_();
						player.f_36096_.m_142503_(ItemStack.f_41583_);
						player.m_9230_();
						player.f_36096_.m_142503_(mouseStack);
						// The client receives the same stack, so its cursor is set to match the
						// server's.
						PacketHandler.sendToClient(new SetMouseStackPacket(mouseStack), player);
						skyPlayer.syncDataToClient();
					});
				}
			});
			context.get().setPacketHandled(true);
		}
	}

	public static class Mount
	{
		public static void encoder(OpenInventoryPacket.Mount packet, FriendlyByteBuf buffer)
		{
		}

		public static OpenInventoryPacket.Mount decoder(FriendlyByteBuf buff)
		{
			return new OpenInventoryPacket.Mount();
		}

		public static void handler(OpenInventoryPacket.Mount packet, Supplier<NetworkEvent.Context> context)
		{
			context.get().enqueueWork(() -> {
				ServerPlayer player = context.get().getSender();
				// When the vehicle is absent or is not a SkiesMountEntity, the request is ignored.
				if (player != null && player.m_20202_() != null && player.m_20202_() instanceof SkiesMountEntity)
					SkiesMountEntity.openMountContainer(player, (SkiesMountEntity) player.m_20202_());
			});
			context.get().setPacketHandled(true);
		}
	}

	public static class Arcs
	{
		public static void encoder(OpenInventoryPacket.Arcs packet, FriendlyByteBuf buffer)
		{
		}

		public static OpenInventoryPacket.Arcs decoder(FriendlyByteBuf buff)
		{
			return new OpenInventoryPacket.Arcs();
		}

		public static void handler(OpenInventoryPacket.Arcs packet, Supplier<NetworkEvent.Context> context)
		{
			context.get().enqueueWork(() -> {
				ServerPlayer player = context.get().getSender();
				if (player != null)
				{
					SkiesPlayer.ifPresent(player, skyPlayer -> {
						// This follows the same order as Vanilla: copy the cursor stack, clear it,
						// open the Arcs screen, then set the copy on whatever f_36096_ holds after
						// openGui.
						ItemStack mouseStack = player.f_36096_.m_142621_().m_41777_();
						player.f_36096_.m_142503_(ItemStack.f_41583_);

						NetworkHooks.openGui(player, new ArcsMenuProvider());
						player.f_36096_.m_142503_(mouseStack);

						PacketHandler.sendToClient(new SetMouseStackPacket(mouseStack), player);
						skyPlayer.syncDataToClient();
					});
				}
			});

			context.get().setPacketHandled(true);
		}
	}
}
