/*
 * The server sends an entity id and a block position. On the client, the handler looks the entity
 * up in f_91073_ by that id and, when it is found, calls m_6021_ with the position's three
 * coordinates.
 */
package com.zalrovia.blue_skies.network.s_to_c;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class IllagerTeleportPacket
{
	private int entityId;
	private BlockPos teleportingPos;

	public IllagerTeleportPacket(int entityIdIn, BlockPos teleportingPosIn)
	{
		this.entityId = entityIdIn;
		this.teleportingPos = teleportingPosIn;
	}

	/**
	 * The int id goes first and the position second; the decoder reads them in the same order.
	 */
	public static void encoder(IllagerTeleportPacket packet, FriendlyByteBuf buff)
	{
		buff.writeInt(packet.entityId);
		buff.m_130064_(packet.teleportingPos);
	}

	public static IllagerTeleportPacket decoder(FriendlyByteBuf buff)
	{
		return new IllagerTeleportPacket(buff.readInt(), buff.m_130135_());
	}

	public static void handler(IllagerTeleportPacket packet, Supplier<NetworkEvent.Context> context)
	{
		context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handlePacket(packet)));
		context.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static void handlePacket(IllagerTeleportPacket packet)
	{
		// When m_6815_ returns null for the id, the null check below drops the packet without
		// effect.
		Entity boss = Minecraft.m_91087_().f_91073_.m_6815_(packet.entityId);

		// The three int coordinates are widened to doubles as they are, with no half-block offset
		// added.
		if (boss != null)
			boss.m_6021_(packet.teleportingPos.m_123341_(), packet.teleportingPos.m_123342_(), packet.teleportingPos.m_123343_());
	}
}
