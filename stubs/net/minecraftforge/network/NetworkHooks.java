// Stand-in for Forge's net.minecraftforge.network.NetworkHooks: opens a menu for a player, with extra data for the client, and makes an entity's spawn packet (none here).
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;

public class NetworkHooks
{
	public static Packet<?> getEntitySpawningPacket(Entity entity)
	{
		// Gives null; Forge returns a spawn packet for the entity.
		return null;
	}

	public static void openGui(ServerPlayer player, MenuProvider containerSupplier)
	{
		player.m_5893_(containerSupplier);
	}

	public static void openGui(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter)
	{
		player.openMenu(containerSupplier, extraDataWriter);
	}
}
