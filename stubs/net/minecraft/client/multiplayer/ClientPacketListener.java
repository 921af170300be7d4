// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener: the client's connection to the server, holding the advancements it was sent.
package net.minecraft.client.multiplayer;

public class ClientPacketListener
{
	private final ClientAdvancements advancements = new ClientAdvancements();

	public ClientAdvancements m_105145_()
	{
		return this.advancements;
	}
}
