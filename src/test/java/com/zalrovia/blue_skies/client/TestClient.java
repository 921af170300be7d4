package com.zalrovia.blue_skies.client;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.zalrovia.blue_skies.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * Joins a fresh client player to a client level of the test world, as logging in does.
 */
public final class TestClient
{
	private TestClient()
	{
	}

	public static ClientLevel level(ResourceKey<Level> dimension)
	{
		ServerLevel overworld = TestGame.server().m_129880_(Level.f_46428_);
		return new ClientLevel(dimension, overworld.m_5962_(), overworld.m_7465_());
	}

	public static LocalPlayer join(ResourceKey<Level> dimension)
	{
		return join(level(dimension));
	}

	public static LocalPlayer join(ClientLevel level)
	{
		Minecraft mc = Minecraft.m_91087_();
		mc.m_91152_(null);
		mc.f_91073_ = level;
		mc.f_91074_ = new LocalPlayer(mc, level, new ClientPacketListener(), new GameProfile(UUID.randomUUID(), "client"));
		return mc.f_91074_;
	}
}
