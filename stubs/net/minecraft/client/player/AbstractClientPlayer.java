// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer: a player as the client sees it, in the client's game mode.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public abstract class AbstractClientPlayer extends Player
{
	public AbstractClientPlayer(ClientLevel level, GameProfile profile)
	{
		super(level, BlockPos.f_121853_, 0.0F, profile);
	}

	@Override
	public boolean m_5833_()
	{
		return this.gameMode() == GameType.SPECTATOR;
	}

	@Override
	public boolean m_7500_()
	{
		return this.gameMode() == GameType.CREATIVE;
	}

	/**
	 * Every client player gets the client's own mode; Minecraft reads each player's mode from its
	 * player-list entry.
	 */
	private GameType gameMode()
	{
		MultiPlayerGameMode gameMode = Minecraft.m_91087_().f_91072_;
		return gameMode == null ? GameType.SURVIVAL : gameMode.getPlayerMode();
	}

	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}
}
