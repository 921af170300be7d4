/*
 * Carries one item stack from server to client, where it is set on the local player's f_36096_
 * through m_142503_. OpenInventoryPacket sends it after re-setting the cursor stack on the server.
 */
package com.zalrovia.blue_skies.network.s_to_c;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SetMouseStackPacket
{
	private final ItemStack stack;

	public SetMouseStackPacket(ItemStack stack)
	{
		this.stack = stack;
	}

	public static void encoder(SetMouseStackPacket packet, FriendlyByteBuf buff)
	{
		buff.m_130055_(packet.stack);
	}

	public static SetMouseStackPacket decoder(FriendlyByteBuf buff)
	{
		return new SetMouseStackPacket(buff.m_130267_());
	}

	public static void handler(SetMouseStackPacket packet, Supplier<NetworkEvent.Context> context)
	{
		// A copy made with m_41777_ is set, so the packet's own stack object is not put into the
		// menu. The null check covers the case where there is no local player.
		context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
			LocalPlayer player = Minecraft.m_91087_().f_91074_;
			if (player != null)
				player.f_36096_.m_142503_(packet.stack.m_41777_());
		}));
		context.get().setPacketHandled(true);
	}
}
