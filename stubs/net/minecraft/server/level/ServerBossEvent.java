// Stand-in for Minecraft's net.minecraft.server.level.ServerBossEvent: a boss bar and the players who see it; each player's client (if it is this machine's) is shown or no longer shown it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent
{
	private final List<ServerPlayer> players = new ArrayList<>();

	public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay)
	{
		super(UUID.randomUUID(), name, color, overlay);
	}

	public void m_6543_(ServerPlayer player)
	{
		if (!this.players.contains(player))
			this.players.add(player);
		// Shown even if not visible, unlike Minecraft.
		if (player.client() != null)
			Minecraft.m_91087_().f_91065_.m_93090_().update(this, true);
	}

	public void m_6539_(ServerPlayer player)
	{
		this.players.remove(player);
		if (player.client() != null)
			Minecraft.m_91087_().f_91065_.m_93090_().update(this, false);
	}
}
