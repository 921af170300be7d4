// Stand-in for Minecraft's net.minecraft.client.multiplayer.MultiPlayerGameMode: sends the player's actions to the server, which does nothing here.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode
{
	public void m_105208_(int containerId, int buttonId)
	{
	}
}
