/*
 * Sends the client's X and Z motion as two doubles; once the queued task runs, the server stores
 * them in the sender's SkiesPlayer data.
 */
package com.zalrovia.blue_skies.network.c_to_s;

import com.zalrovia.blue_skies.capability.SkiesPlayer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class GetClientMotionPacket
{

	private double motionX;
	private double motionZ;

	public GetClientMotionPacket(double motionXIn, double motionZIn)
	{
		this.motionX = motionXIn;
		this.motionZ = motionZIn;
	}

	/**
	 * X is written before Z, and the decoder's two readDouble calls take them back in that order
	 * as constructor arguments.
	 */
	public static void encoder(GetClientMotionPacket packet, FriendlyByteBuf buff)
	{
		buff.writeDouble(packet.motionX);
		buff.writeDouble(packet.motionZ);
	}

	public static GetClientMotionPacket decoder(FriendlyByteBuf buff)
	{
		return new GetClientMotionPacket(buff.readDouble(), buff.readDouble());
	}

	public static void handler(GetClientMotionPacket packet, Supplier<NetworkEvent.Context> context)
	{
		context.get().enqueueWork(() -> handlePacket(packet, context.get().getSender()));
		context.get().setPacketHandled(true);
	}

	private static void handlePacket(GetClientMotionPacket packet, Player player)
	{
		// Only X and Z travel in the packet, so the vertical component is always saved as 0.
		SkiesPlayer.ifPresent(player, skyPlayer -> skyPlayer.setSavedClientMotion(packet.motionX, 0, packet.motionZ));
	}

}
