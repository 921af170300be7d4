// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener: the client's connection to the server on this machine; it joins the client to the player's level, makes the client's copy of each entity it is sent, and holds the advancements it was sent.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class ClientPacketListener
{
	private final Minecraft minecraft;
	private final ClientAdvancements advancements = new ClientAdvancements();
	// The server's end of the connection: the player it plays.
	private ServerPlayer player;

	public ClientPacketListener(Minecraft minecraft)
	{
		this.minecraft = minecraft;
	}

	public ClientAdvancements m_105145_()
	{
		return this.advancements;
	}

	public ServerPlayer player()
	{
		return this.player;
	}

	/**
	 * As the client does with the server's login packet, and with its respawn packet when the
	 * player respawns or goes to another level: a new own player with the player's profile, id and
	 * place joins a client level of that dimension (the same level if the connection stays in it).
	 * Logging in leaves the server the client was on: its screen closes and its boss bars go.
	 */
	public void join(ServerLevel level, ServerPlayer player)
	{
		this.player = player;
		LocalPlayer old = this.minecraft.f_91074_;
		boolean loggingIn = old == null || old.f_108617_ != this;
		ClientLevel clientLevel = this.minecraft.f_91073_;
		if (loggingIn || clientLevel.m_46472_() != level.m_46472_())
			clientLevel = new ClientLevel(level.m_46472_(), level.m_5962_(), level.m_7465_());
		else
			clientLevel.removeEntity(old);
		if (loggingIn)
		{
			this.minecraft.f_91072_ = new MultiPlayerGameMode();
			this.minecraft.m_91152_(null);
			this.minecraft.f_91065_.m_93090_().reset();
		}
		LocalPlayer local = new LocalPlayer(this.minecraft, clientLevel, this, player.m_36316_());
		local.setId(player.m_142049_());
		local.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
		this.minecraft.f_91073_ = clientLevel;
		this.minecraft.f_91074_ = local;
		clientLevel.m_7967_(local);
	}

	/**
	 * As the client does with the server's spawn packet: its level gets a copy of the entity, of
	 * the same type, id, UUID and place. Players come with a packet of their own, not read here.
	 */
	public void handleAddEntity(Entity entity)
	{
		ClientLevel level = this.minecraft.f_91073_;
		Entity copy = entity.m_6095_().m_20615_(level);
		if (copy == null)
			return;
		copy.setId(entity.m_142049_());
		copy.m_20084_(entity.m_142081_());
		copy.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
		level.m_7967_(copy);
	}
}
