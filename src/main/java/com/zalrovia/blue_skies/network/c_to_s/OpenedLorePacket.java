package com.zalrovia.blue_skies.network.c_to_s;

import com.zalrovia.blue_skies.capability.SkiesPlayer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when the client opens the journal from its inventory tab, so the server's copy of the
 * player also knows it has been opened.
 */
public class OpenedLorePacket
{
	public OpenedLorePacket()
	{
	}

	/**
	 * Nothing is written: the packet's id alone is the message.
	 */
	public static void encoder(OpenedLorePacket packet, FriendlyByteBuf buff)
	{
	}

	public static OpenedLorePacket decoder(FriendlyByteBuf buff)
	{
		return new OpenedLorePacket();
	}

	public static void handler(OpenedLorePacket packet, Supplier<NetworkEvent.Context> context)
	{
		// The work runs later on the server thread, where the sender is the player whose journal
		// flag is set.
		context.get().enqueueWork(() -> handlePacket(packet, context.get().getSender()));
		context.get().setPacketHandled(true);
	}

	private static void handlePacket(OpenedLorePacket packet, Player player)
	{
		SkiesPlayer.ifPresent(player, skyPlayer -> skyPlayer.setOpenedBlueLore(true));
	}
}
