// Stand-in for Mojang's com.mojang.blaze3d.platform.Window: the game window, keeping its scaled size.
package com.mojang.blaze3d.platform;

public final class Window
{
	/**
	 * Fixed here; the game's follows the window.
	 */
	private int guiScaledWidth = 854;
	private int guiScaledHeight = 480;

	public int m_85445_()
	{
		return this.guiScaledWidth;
	}

	public int m_85446_()
	{
		return this.guiScaledHeight;
	}
}
