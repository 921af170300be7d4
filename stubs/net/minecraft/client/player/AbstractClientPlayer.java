// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer: a player as the client sees it; neither spectator nor creative here.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player
{
	public AbstractClientPlayer(ClientLevel level, GameProfile profile)
	{
		super(level, BlockPos.f_121853_, 0.0F, profile);
	}

	@Override
	public boolean m_5833_()
	{
		return false;
	}

	@Override
	public boolean m_7500_()
	{
		return false;
	}

	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}
}
