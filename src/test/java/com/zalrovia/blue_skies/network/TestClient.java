package com.zalrovia.blue_skies.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

/**
 * The client side of this machine: packets sent to a client land on whatever player and level
 * Minecraft holds, so a test joins a fresh one before it sends.
 */
public final class TestClient
{
	private TestClient()
	{
	}

	/**
	 * A fresh client level holding a fresh local player; a server player of the same name has the
	 * same UUID, as a client's copy of itself does.
	 */
	public static LocalPlayer join(String name)
	{
		Minecraft mc = Minecraft.m_91087_();
		mc.f_91073_ = com.zalrovia.blue_skies.client.TestClient.level(Level.f_46428_);
		mc.f_91074_ = new LocalPlayer(mc, mc.f_91073_, new ClientPacketListener(), new GameProfile(null, name));
		mc.f_91073_.m_7967_(mc.f_91074_);
		return mc.f_91074_;
	}
}
