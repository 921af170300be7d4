/*
 * Sends a dungeon type id as one byte from server to client. There SkiesDungeonType.getFromId
 * turns it back into a type, and setDungeonMusicId stores it on the client player's SkiesPlayer
 * data. The byte is the only thing written, and the decoder reads exactly that byte back.
 */
package com.zalrovia.blue_skies.network.s_to_c;

import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when the player enters or leaves a dungeon; the id is the dungeon's type, NONE when
 * outside one.
 */
public class DungeonMusicPacket
{
	private byte dungeonTypeId;

	public DungeonMusicPacket(byte dungeonTypeIdIn)
	{
		this.dungeonTypeId = dungeonTypeIdIn;
	}

	public static void encoder(DungeonMusicPacket packet, FriendlyByteBuf buff)
	{
		buff.writeByte(packet.dungeonTypeId);
	}

	public static DungeonMusicPacket decoder(FriendlyByteBuf buff)
	{
		return new DungeonMusicPacket(buff.readByte());
	}

	public static void handler(DungeonMusicPacket packet, Supplier<NetworkEvent.Context> context)
	{
		// The double lambda lets DistExecutor run the client-only handlePacket on the client
		// alone; setPacketHandled is called at once, before the queued work runs.
		context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handlePacket(packet)));
		context.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static void handlePacket(DungeonMusicPacket packet)
	{
		SkiesPlayer.ifPresent(Minecraft.m_91087_().f_91074_, skyPlayer -> skyPlayer.setDungeonMusicId(SkiesDungeonType.getFromId(packet.dungeonTypeId)));
	}
}
