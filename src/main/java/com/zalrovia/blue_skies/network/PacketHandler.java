/*
 * Builds the mod's Forge SimpleChannel, registers its packets and offers three send helpers. init
 * hands out numeric ids in call order, each with the class's encoder, decoder and handler, and the
 * receiving side looks packets up by that id. Both sides must therefore register the same classes
 * in the same order. The helpers only pick a PacketDistributor target, or the server connection,
 * and pass the packet to INSTANCE. init has to run before any of them is used.
 */
package com.zalrovia.blue_skies.network;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.network.c_to_s.ChangeTomePacket;
import com.zalrovia.blue_skies.network.c_to_s.GetClientMotionPacket;
import com.zalrovia.blue_skies.network.c_to_s.OpenInventoryPacket;
import com.zalrovia.blue_skies.network.c_to_s.OpenedLorePacket;
import com.zalrovia.blue_skies.network.c_to_s.SpawnSupporterPetPacket;
import com.zalrovia.blue_skies.network.s_to_c.BossTypePacket;
import com.zalrovia.blue_skies.network.s_to_c.DisplayToastPacket;
import com.zalrovia.blue_skies.network.s_to_c.DungeonMusicPacket;
import com.zalrovia.blue_skies.network.s_to_c.IllagerTeleportPacket;
import com.zalrovia.blue_skies.network.s_to_c.SetInvisiblePacket;
import com.zalrovia.blue_skies.network.s_to_c.SetMouseStackPacket;
import com.zalrovia.blue_skies.network.s_to_c.SpawnParticlePacket;
import com.zalrovia.blue_skies.network.s_to_c.SyncDataRegistryPacket;
import com.zalrovia.blue_skies.network.s_to_c.SyncPlayerPacket;
import com.zalrovia.blue_skies.network.s_to_c.UpdateBlueLorePacket;
import com.zalrovia.blue_skies.network.s_to_c.UpdateNatureHealthPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one network channel. Every packet is registered here by {@link #init()}, which the
 * start class calls once.
 */
public class PacketHandler
{
	// Client and server must hold the same version to connect.
	private static final String PROTOCOL_VERSION = "1";

	/**
	 * The version supplier and both acceptance checks use the same string, so a connection passes
	 * only when the other side reports exactly that string.
	 */
	public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(BlueSkies.locate("main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public static void init()
	{
		// Post-increment gives 0-based ids: SyncPlayerPacket gets 0, SpawnParticlePacket 10,
		// OpenedLorePacket 11 and OpenInventoryPacket.Arcs 17, the last of 18.
		int id = 0;

		// Server to client
		INSTANCE.registerMessage(id++, SyncPlayerPacket.class, SyncPlayerPacket::encoder, SyncPlayerPacket::decoder, SyncPlayerPacket::handler);
		INSTANCE.registerMessage(id++, SyncDataRegistryPacket.class, SyncDataRegistryPacket::encoder, SyncDataRegistryPacket::decoder, SyncDataRegistryPacket::handler);
		INSTANCE.registerMessage(id++, BossTypePacket.class, BossTypePacket::encoder, BossTypePacket::decoder, BossTypePacket::handler);
		INSTANCE.registerMessage(id++, DungeonMusicPacket.class, DungeonMusicPacket::encoder, DungeonMusicPacket::decoder, DungeonMusicPacket::handler);
		INSTANCE.registerMessage(id++, UpdateBlueLorePacket.class, UpdateBlueLorePacket::encoder, UpdateBlueLorePacket::decoder, UpdateBlueLorePacket::handler);
		INSTANCE.registerMessage(id++, UpdateNatureHealthPacket.class, UpdateNatureHealthPacket::encoder, UpdateNatureHealthPacket::decoder, UpdateNatureHealthPacket::handler);
		INSTANCE.registerMessage(id++, DisplayToastPacket.class, DisplayToastPacket::encoder, DisplayToastPacket::decoder, DisplayToastPacket::handler);
		INSTANCE.registerMessage(id++, IllagerTeleportPacket.class, IllagerTeleportPacket::encoder, IllagerTeleportPacket::decoder, IllagerTeleportPacket::handler);
		INSTANCE.registerMessage(id++, SetInvisiblePacket.class, SetInvisiblePacket::encoder, SetInvisiblePacket::decoder, SetInvisiblePacket::handler);
		INSTANCE.registerMessage(id++, SetMouseStackPacket.class, SetMouseStackPacket::encoder, SetMouseStackPacket::decoder, SetMouseStackPacket::handler);
		// Adding, removing or moving a line shifts the ids of every registration after it, and the
		// channel checks only the version string, so both sides must run the same list.
		INSTANCE.registerMessage(id++, SpawnParticlePacket.class, SpawnParticlePacket::encoder, SpawnParticlePacket::decoder, SpawnParticlePacket::handler);

		// Client to server
		INSTANCE.registerMessage(id++, OpenedLorePacket.class, OpenedLorePacket::encoder, OpenedLorePacket::decoder, OpenedLorePacket::handler);
		INSTANCE.registerMessage(id++, ChangeTomePacket.class, ChangeTomePacket::encoder, ChangeTomePacket::decoder, ChangeTomePacket::handler);
		INSTANCE.registerMessage(id++, GetClientMotionPacket.class, GetClientMotionPacket::encoder, GetClientMotionPacket::decoder, GetClientMotionPacket::handler);
		INSTANCE.registerMessage(id++, SpawnSupporterPetPacket.class, SpawnSupporterPetPacket::encoder, SpawnSupporterPetPacket::decoder, SpawnSupporterPetPacket::handler);
		// Each nested OpenInventoryPacket class is its own message, with its own id, encoder,
		// decoder and handler.
		INSTANCE.registerMessage(id++, OpenInventoryPacket.Vanilla.class, OpenInventoryPacket.Vanilla::encoder, OpenInventoryPacket.Vanilla::decoder, OpenInventoryPacket.Vanilla::handler);
		INSTANCE.registerMessage(id++, OpenInventoryPacket.Mount.class, OpenInventoryPacket.Mount::encoder, OpenInventoryPacket.Mount::decoder, OpenInventoryPacket.Mount::handler);
		INSTANCE.registerMessage(id++, OpenInventoryPacket.Arcs.class, OpenInventoryPacket.Arcs::encoder, OpenInventoryPacket.Arcs::decoder, OpenInventoryPacket.Arcs::handler);
	}

	/**
	 * Reaches only that player's connection; it needs a ServerPlayer, so it is a server-side call.
	 */
	public static <MSG> void sendToClient(MSG packet, ServerPlayer player)
	{
		// PLAYER.with takes a supplier, so the player is wrapped in a lambda.
		INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
	}

	/**
	 * Sends to every client in the level's dimension.
	 */
	public static <MSG> void sendToAllClients(MSG packet, Level level)
	{
		// Targets the level's dimension key, so players in other dimensions receive nothing.
		INSTANCE.send(PacketDistributor.DIMENSION.with(() -> level.m_46472_()), packet);
	}

	/**
	 * No target is given: the channel sends over the client's own connection to its server.
	 */
	public static <MSG> void sendToServer(MSG packet)
	{
		INSTANCE.sendToServer(packet);
	}
}
