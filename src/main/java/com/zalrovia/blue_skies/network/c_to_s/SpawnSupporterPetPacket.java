/*
 * The client sends its supporter pet settings: an id byte, enabled and audible flags, a name
 * string and a style byte. The server copies each value into the sender's SkiesPlayer data on the
 * game thread.
 */
package com.zalrovia.blue_skies.network.c_to_s;

import com.zalrovia.blue_skies.capability.SkiesPlayer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SpawnSupporterPetPacket
{

	private byte petID;
	private boolean petEnabled;
	private boolean petAudible;
	private String petName;
	private byte styleID;

	public SpawnSupporterPetPacket(byte petIdIn, boolean petEnabledIn, boolean petAudibleIn, String petNameIn, byte styleIdIn)
	{
		this.petID = petIdIn;
		this.petEnabled = petEnabledIn;
		this.petAudible = petAudibleIn;
		this.petName = petNameIn;
		this.styleID = styleIdIn;
	}

	/**
	 * The field order id, enabled, audible, name, style must match the decoder's reads one for
	 * one. The two booleans are told apart only by their position.
	 */
	public static void encoder(SpawnSupporterPetPacket packet, FriendlyByteBuf buff)
	{
		buff.writeByte(packet.petID);
		buff.writeBoolean(packet.petEnabled);
		buff.writeBoolean(packet.petAudible);
		buff.m_130070_(packet.petName);
		buff.writeByte(packet.styleID);
	}

	public static SpawnSupporterPetPacket decoder(FriendlyByteBuf buff)
	{
		// Java evaluates these arguments left to right, so the reads run in the constructor's
		// parameter order, which is the order the encoder wrote.
		return new SpawnSupporterPetPacket(buff.readByte(), buff.readBoolean(), buff.readBoolean(), buff.m_130136_(16), buff.readByte());
	}

	public static void handler(SpawnSupporterPetPacket packet, Supplier<NetworkEvent.Context> context)
	{
		context.get().enqueueWork(() -> handlePacket(packet, context.get().getSender()));
		context.get().setPacketHandled(true);
	}

	private static void handlePacket(SpawnSupporterPetPacket packet, Player player)
	{
		// All five setters run inside one ifPresent callback, so either every value is applied or
		// none is.
		SkiesPlayer.ifPresent(player, skyPlayer -> {
			skyPlayer.setSupporterPetID(packet.petID);
			skyPlayer.setSupporterPetEnabled(packet.petEnabled);
			skyPlayer.setSupporterPetAudible(packet.petAudible);
			skyPlayer.setSupporterPetName(packet.petName);
			skyPlayer.setSupporterStyleID(packet.styleID);
		});
	}

}
