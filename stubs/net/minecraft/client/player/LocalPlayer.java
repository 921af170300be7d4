// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: the client's own player, with its connection and ambient sound handlers, showing the messages meant for it and closing its menu on the server too.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.resources.sounds.AmbientSoundHandler;
import net.minecraft.client.resources.sounds.BiomeAmbientSoundsHandler;
import net.minecraft.network.chat.Component;

public class LocalPlayer extends AbstractClientPlayer
{
	public final ClientPacketListener f_108617_;
	public final List<AmbientSoundHandler> f_108593_ = new ArrayList<>();
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, ClientPacketListener connection, GameProfile profile)
	{
		super(level, profile);
		this.minecraft = minecraft;
		this.f_108617_ = connection;
		// Only the biome handler; Minecraft's also adds the underwater and bubble column ones.
		this.f_108593_.add(new BiomeAmbientSoundsHandler());
	}

	/**
	 * As the client does when its player closes its menu: the server's player closes its own, as
	 * the container-close packet has it do, and the client's player closes its menu and screen.
	 */
	@Override
	public void m_6915_()
	{
		if (this.f_108617_.player() != null)
			this.f_108617_.player().m_9230_();
		super.m_6915_();
		this.minecraft.m_91152_(null);
	}

	// As the client shows a message for its own player: above the hotbar or in the chat.
	@Override
	public void m_5661_(Component message, boolean actionBar)
	{
		if (actionBar)
			this.minecraft.f_91065_.setOverlayMessage(message, false);
		else
			this.minecraft.f_91065_.handleChat(message);
	}
}
