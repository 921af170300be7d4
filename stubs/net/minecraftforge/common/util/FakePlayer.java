// Stand-in for Forge's net.minecraftforge.common.util.FakePlayer: a server player that no one plays, used by machines acting as players.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer
{
	/**
	 * None of Forge's overrides are here, so this acts as an ordinary server player.
	 */
	public FakePlayer(ServerLevel level, GameProfile name)
	{
		super(level.m_142572_(), level, name);
	}
}
