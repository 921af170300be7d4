// Stand-in for Minecraft's net.minecraft.client.multiplayer.MultiPlayerGameMode: keeps the client's game mode; sends the player's actions to the server, which does nothing here.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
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

	public void m_105208_(int containerId, int buttonId)
	{
	}
}
