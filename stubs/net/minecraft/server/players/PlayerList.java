// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the players on a server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList
{
	private final List<ServerPlayer> players = new ArrayList<>();

	public List<ServerPlayer> m_11314_()
	{
		return this.players;
	}
}
