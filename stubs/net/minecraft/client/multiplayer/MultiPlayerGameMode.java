// Stand-in for Minecraft's net.minecraft.client.multiplayer.MultiPlayerGameMode: keeps the client's game mode; sends the player's menu button clicks to the server on this machine.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode
{
	private GameType localPlayerMode = GameType.SURVIVAL;

	public GameType getPlayerMode()
	{
		return this.localPlayerMode;
	}

	/**
	 * As the game does when the server tells the client its game mode.
	 */
	public void setLocalMode(GameType gameMode)
	{
		this.localPlayerMode = gameMode;
		gameMode.updatePlayerAbilities(Minecraft.m_91087_().f_91074_.m_150110_());
	}

	/**
	 * As the game does with a click on a menu's button: the server's menu of that id hears it.
	 */
	public void m_105208_(int containerId, int buttonId)
	{
		ServerPlayer player = Minecraft.m_91087_().f_91074_.f_108617_.player();
		if (player.f_36096_.f_38840_ == containerId && player.f_36096_.m_6366_(player, buttonId))
			player.f_36096_.m_38946_();
	}
}
