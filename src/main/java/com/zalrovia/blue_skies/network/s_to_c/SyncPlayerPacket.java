/*
 * Sends a whole CompoundTag from server to client and feeds it to SkiesPlayer.read on the client
 * player, so the client's copy takes whatever the tag holds. encoder writes the tag with the
 * buffer's tag method and decoder reads one back, the same single value in the same place.
 */
package com.zalrovia.blue_skies.network.s_to_c;

import com.zalrovia.blue_skies.capability.SkiesPlayer;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries the server's player capability, as written by writeAdditional, into the client's copy.
 */
public class SyncPlayerPacket
{
	private CompoundTag data;

	public SyncPlayerPacket(CompoundTag dataIn)
	{
		this.data = dataIn;
	}

	public static void encoder(SyncPlayerPacket packet, FriendlyByteBuf buff)
	{
		buff.m_130079_(packet.data);
	}

	public static SyncPlayerPacket decoder(FriendlyByteBuf buff)
	{
		return new SyncPlayerPacket(buff.m_130260_());
	}

	public static void handler(SyncPlayerPacket packet, Supplier<NetworkEvent.Context> context)
	{
		// Queued for the main thread, and run only on the client dist, where the client player
		// exists.
		context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handlePacket(packet)));
		context.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static void handlePacket(SyncPlayerPacket packet)
	{
		SkiesPlayer.ifPresent(Minecraft.m_91087_().f_91074_, skyPlayer -> skyPlayer.read(packet.data));
	}
}
