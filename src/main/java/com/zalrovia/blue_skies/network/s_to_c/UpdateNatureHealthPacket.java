/*
 * Sends the player's nature health as a float from server to client and passes it to
 * setNatureHealth on the client player's SkiesPlayer data. writeFloat and readFloat move the value
 * as four bytes, so it arrives bit for bit as sent.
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
 * Sent whenever the server sets the player's nature health, so the client's health bar shows it.
 */
public class UpdateNatureHealthPacket
{
	/**
	 * No range is checked on the way; the encoder writes whatever float the server passed in.
	 */
	private float natureHealth;

	public UpdateNatureHealthPacket(float natureHealthIn)
	{
		this.natureHealth = natureHealthIn;
	}

	public static void encoder(UpdateNatureHealthPacket packet, FriendlyByteBuf buff)
	{
		buff.writeFloat(packet.natureHealth);
	}

	public static UpdateNatureHealthPacket decoder(FriendlyByteBuf buff)
	{
		return new UpdateNatureHealthPacket(buff.readFloat());
	}

	public static void handler(UpdateNatureHealthPacket packet, Supplier<NetworkEvent.Context> context)
	{
		// Work is queued for the main thread and limited to the client dist.
		context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handlePacket(packet)));
		context.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static void handlePacket(UpdateNatureHealthPacket packet)
	{
		// The client clamps the value as the server did.
		SkiesPlayer.ifPresent(Minecraft.m_91087_().f_91074_, skyPlayer -> skyPlayer.setNatureHealth(packet.natureHealth));
	}
}
