/*
 * Carries one boolean from server to client and applies it with setUsedBlueLore on the client
 * player's SkiesPlayer data. It is written with writeBoolean and read with readBoolean, and it is
 * the packet's only field.
 */
package com.zalrovia.blue_skies.network.s_to_c;

import com.zalrovia.blue_skies.capability.SkiesPlayer;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent whenever the server sets whether the player has used the journal, so the client's
 * inventory tab and toasts follow it.
 */
public class UpdateBlueLorePacket
{
	private boolean used;

	public UpdateBlueLorePacket(boolean usedIn)
	{
		this.used = usedIn;
	}

	public static void encoder(UpdateBlueLorePacket packet, FriendlyByteBuf buff)
	{
		buff.writeBoolean(packet.used);
	}

	public static UpdateBlueLorePacket decoder(FriendlyByteBuf buff)
	{
		return new UpdateBlueLorePacket(buff.readBoolean());
	}

	public static void handler(UpdateBlueLorePacket packet, Supplier<NetworkEvent.Context> context)
	{
		// Handlers are called on the network thread, so the change is queued for the main thread;
		// DistExecutor keeps the client-only handlePacket from being reached on a server.
		context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handlePacket(packet)));
		context.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static void handlePacket(UpdateBlueLorePacket packet)
	{
		SkiesPlayer.ifPresent(Minecraft.m_91087_().f_91074_, skyPlayer -> skyPlayer.setUsedBlueLore(packet.used));
	}
}
