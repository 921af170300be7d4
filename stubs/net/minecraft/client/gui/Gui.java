// Stand-in for Minecraft's net.minecraft.client.gui.Gui: the in-game overlay, holding its boss bar overlay.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;

public class Gui extends GuiComponent
{
	private final Minecraft minecraft;
	private final BossHealthOverlay bossOverlay;

	public Gui(Minecraft minecraft)
	{
		this.minecraft = minecraft;
		this.bossOverlay = new BossHealthOverlay(minecraft);
	}

	public BossHealthOverlay m_93090_()
	{
		return this.bossOverlay;
	}
}
