// Stand-in for Minecraft's net.minecraft.client.gui.Gui: the in-game overlay, holding its boss bar overlay, the chat messages it was sent and the message above the hotbar.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.network.chat.Component;

public class Gui extends GuiComponent
{
	private final Minecraft minecraft;
	private final BossHealthOverlay bossOverlay;
	// The game's chat component: the messages shown, oldest first.
	private final List<Component> chat = new ArrayList<>();
	private Component overlayMessageString;

	public Gui(Minecraft minecraft)
	{
		this.minecraft = minecraft;
		this.bossOverlay = new BossHealthOverlay(minecraft);
	}

	public BossHealthOverlay m_93090_()
	{
		return this.bossOverlay;
	}

	public void handleChat(Component message)
	{
		this.chat.add(message);
	}

	public void setOverlayMessage(Component message, boolean animateColor)
	{
		// animateColor is ignored; the game tints the message with it.
		this.overlayMessageString = message;
	}
}
