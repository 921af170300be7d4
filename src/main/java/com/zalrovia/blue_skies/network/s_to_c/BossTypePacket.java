/*
 * Moves a boss type id, one signed byte, from server to client and stores the matching
 * SkiesDungeonType on the client player's SkiesPlayer data through setBossType. encoder and
 * decoder write and read only that byte, so ids outside -128 to 127 cannot be sent.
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
 * Tells the client which kind of boss it has started to see, so the music ticker can play that
 * boss's track.
 */
public class BossTypePacket
{
	private byte bossTypeId;

	public BossTypePacket(byte bossTypeIdIn)
	{
		this.bossTypeId = bossTypeIdIn;
	}

	public static void encoder(BossTypePacket packet, FriendlyByteBuf buff)
	{
		buff.writeByte(packet.bossTypeId);
	}

	public static BossTypePacket decoder(FriendlyByteBuf buff)
	{
		return new BossTypePacket(buff.readByte());
	}

	public static void handler(BossTypePacket packet, Supplier<NetworkEvent.Context> context)
	{
		// enqueueWork moves the update off the network thread onto the main one, and DistExecutor
		// skips it on a dedicated server.
		context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handlePacket(packet)));
		context.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static void handlePacket(BossTypePacket packet)
	{
		SkiesPlayer.ifPresent(Minecraft.m_91087_().f_91074_, skyPlayer -> skyPlayer.setBossType(SkiesDungeonType.getFromId(packet.bossTypeId)));
	}
}
