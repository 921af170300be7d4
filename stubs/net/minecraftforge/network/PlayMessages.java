// Stand-in for Forge's net.minecraftforge.network.PlayMessages: the messages Forge sends in play, such as an entity's spawn data.
package net.minecraftforge.network;

public class PlayMessages
{
	/**
	 * Empty here; Forge's message carries the entity's spawn data.
	 */
	public static class SpawnEntity
	{
	}
}
